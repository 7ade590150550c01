/*
 * Robolectric tests for the analytics screen. The first test writes rows straight into the
 * analytics tables before launch, opens the screen and reads each chart back as
 * "day-of-year:value" strings, switching tabs by clicking. Values are combined per day. The second
 * test checks that returning from settings leaves exactly one fragment in the analytics container.
 */
package morning.power.club.morningpower;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import morning.power.club.morningpower.database.TaskDataBaseHelper;
import morning.power.club.morningpower.view.welcome.activity.WelcomeActivity;

import static morning.power.club.morningpower.TestSupport.click;
import static morning.power.club.morningpower.TestSupport.context;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Both dates are taken when the test instance is built; setUp then moves yesterday back one
     * day.
     */
    private final Calendar yesterday = Calendar.getInstance();
    private final Calendar today = Calendar.getInstance();
    private SQLiteDatabase database;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        yesterday.add(Calendar.DATE, -1);
        database = new TaskDataBaseHelper(context()).getWritableDatabase();
    }

    /**
     * Builds one row with a random uuid and the day's millis in data. Extra columns in more are
     * read as name/value pairs, so an odd count throws ArrayIndexOutOfBoundsException.
     */
    private void insert(String table, Calendar day, String column, String value, String... more) {
        ContentValues values = new ContentValues();
        values.put("uuid", UUID.randomUUID().toString());
        values.put("data", day.getTimeInMillis());
        values.put(column, value);
        for (int i = 0; i < more.length; i += 2)
            values.put(more[i], more[i + 1]);
        database.insert(table, null, values);
    }

    /**
     * Truncates x and y to ints: an entry at x 120.0 with y 15.0 becomes "120:15", the same shape
     * point() produces.
     */
    private static List<String> points(List<? extends Entry> entries) {
        List<String> points = new ArrayList<>();
        for (Entry entry : entries)
            points.add((int) entry.x + ":" + (int) entry.y);
        return points;
    }

    /**
     * Matches a chart x value to the calendar day-of-year of the given date.
     */
    private static String point(Calendar day, int value) {
        return day.get(Calendar.DAY_OF_YEAR) + ":" + value;
    }

    @Test
    public void chartsSumTheStoredRowsPerDay() throws Exception {
        insert("analytics_time", yesterday, "time", "5");
        insert("analytics_time", yesterday, "time", "10");
        insert("analytics_time", today, "time", "7");
        insert("analytics_transactions", yesterday, "cost", "20", "income", "0");
        insert("analytics_transactions", yesterday, "cost", "0", "income", "5");
        insert("analytics_transactions", today, "cost", "10", "income", "0");
        insert("analytics_summary", yesterday, "summary", "40");
        insert("analytics_summary", today, "summary", "35");
        // Launches only after the inserts so the screen loads the seeded rows.
        WelcomeActivity activity = TestSupport.launchAfterTips().get();

        TestSupport.open(activity, R.id.menu_analytics);
        BarChart time = activity.findViewById(R.id.bar_chart);
        // Yesterday's time rows 5 and 10 merge into 15, and today's single 7 stays as it is.
        assertEquals(List.of(point(yesterday, 15), point(today, 7)), points(time.data.dataSet.entries));

        click(activity.findViewById(R.id.transactions_btn));
        LineChart transactions = activity.findViewById(R.id.lineChart);
        // Data set 0 holds income and 1 holds cost: yesterday sums to 0+5 income and 20+0 cost,
        // today to 0 income and 10 cost.
        LineDataSet income = (LineDataSet) transactions.data.dataSets.get(0);
        LineDataSet cost = (LineDataSet) transactions.data.dataSets.get(1);
        assertEquals(List.of(point(yesterday, 5), point(today, 0)), points(income.entries));
        assertEquals(List.of(point(yesterday, 20), point(today, 10)), points(cost.entries));

        click(activity.findViewById(R.id.summary_btn));
        LineChart summary = activity.findViewById(R.id.lineChart);
        LineDataSet coins = (LineDataSet) summary.data.dataSets.get(0);
        assertEquals(List.of(point(yesterday, 40), point(today, 35)), points(coins.entries));
    }

    @Test
    public void analyticsBackFromTheBackStackHoldsOneTab() throws Exception {
        WelcomeActivity activity = TestSupport.launchAfterTips().get();
        TestSupport.open(activity, R.id.menu_analytics);
        click(activity.findViewById(R.id.settings_image));

        // Pops the settings screen off the back stack and counts the fragments placed in the
        // analytics container; a duplicate tab would make the count 2.
        activity.getSupportFragmentManager().popBackStackImmediate();
        TestSupport.idle();

        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getId() == R.id.fragment_container_one).count());
    }
}
