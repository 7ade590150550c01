/*
 * Builds a bar chart of time totals per calendar day. onCreateView inflates the layout, binds the
 * chart, loads Time records from AnalyticsTimeManager and folds runs of adjacent records that
 * share a day-of-year into one bar whose height is the sum of their getTime() values. Each bar's x
 * value is that day-of-year, and the shared formatter turns it back into a "dd-MM" label. With no
 * records, no data is set and the chart shows its no-data text.
 */
package morning.power.club.morningpower.view.welcome.fragment.analytics;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.controllers.dbmanager.AnalyticsTimeManager;
import morning.power.club.morningpower.model.analytics.Time;

public class TimeFragment extends Fragment {


    @BindView(R.id.bar_chart)
    BarChart barChart;

    /**
     * Turns an x value (a day-of-year) back into a date label by setting DAY_OF_YEAR on a calendar
     * for now, so labels always use the current year; for example 32.0 becomes 1 February, shown
     * as "01-02".
     */
    IAxisValueFormatter formatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.DAY_OF_YEAR, (int) value);
            return new SimpleDateFormat("dd-MM").format(new Date(cal.getTimeInMillis()));
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_analytics_time, container, false);

        ButterKnife.bind(this, view);

        List<BarEntry> barEntries = new ArrayList<>();
        // Set before the size check so an empty list still leaves the chart with a readable
        // message.
        barChart.setNoDataText(getString(R.string.no_data_analytics));

        final List<Time> times = AnalyticsTimeManager.get(getContext()).getTimes();

        final int size = times.size();

        if (size != 0) {
            float countPoint = 0;
            int day = 0;
            float sumTime = 0;
            for (Time time : times) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(time.getDate());
                // DAY_OF_YEAR runs from 1 to 366, so 0 means no day seen yet and the first record
                // seeds the current bucket.
                if (day == 0) {
                    day = calendar.get(Calendar.DAY_OF_YEAR);
                }
                int rowDay = calendar.get(Calendar.DAY_OF_YEAR);
                // Only adjacent records merge, so the sums depend on list order. Records for one
                // day separated by another day give two bars with the same x. Dates in different
                // years with the same day-of-year also merge.
                if (day == rowDay) {
                    sumTime = sumTime + Integer.valueOf(time.getTime());
                } else {
                    // The day changed, so the finished bucket becomes a bar and the sum restarts
                    // from this record.
                    barEntries.add(new BarEntry(day, sumTime));
                    sumTime = Integer.valueOf(time.getTime());
                    day = rowDay;
                }
                countPoint++;
                // Flushes the last bucket, which no day change would ever emit. Days 10, 10, 11
                // with times 5, 3, 2 give (10, 8) at the change and (11, 2) here.
                if (countPoint == size) {
                    barEntries.add(new BarEntry(rowDay, sumTime));
                }
            }

            BarDataSet barDataSet = new BarDataSet(barEntries, getString(R.string.analytics_time_task));
            barDataSet.setColors(ColorTemplate.JOYFUL_COLORS);
            barDataSet.setValueTextSize(14f);
            BarData barData = new BarData(barDataSet);
            // Bars are 0.9 of the one-unit gap between consecutive days, which leaves a small
            // space between them.
            barData.setBarWidth(0.9f);

            barChart.setData(barData);
            barChart.setFitBars(true);

            barChart.invalidate();
            barChart.animateY(1000);

            barChart.setHighlightFullBarEnabled(false);

            barChart.getAxisLeft().setDrawGridLines(false);
            barChart.getAxisLeft().setEnabled(false);

            barChart.getAxisRight().setDrawGridLines(false);
            barChart.getAxisRight().setEnabled(false);

            barChart.getXAxis().setDrawGridLines(false);
            barChart.getDescription().setEnabled(false);

            XAxis xAxis = barChart.getXAxis();
            // One label per whole day. Fractional steps would be truncated by the formatter's int
            // cast and repeat the same date.
            xAxis.setGranularity(1f); // minimum axis-step (interval) is 1
            xAxis.setValueFormatter(formatter);

        }
        return view;
    }
}
