/*
 * Draws a two-line chart of daily income and cost from the records of
 * AnalyticsTransactionsManager. onCreateView makes two passes over the same list. Each pass folds
 * runs of adjacent records with the same day-of-year into one point, summing getCost() in the
 * first pass and getIncome() in the second. The two series share the left axis, and the x values
 * go back through the shared formatter as "dd-MM" labels. With no records nothing is plotted and
 * the no-data text shows.
 */
package morning.power.club.morningpower.view.welcome.fragment.analytics;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import morning.power.club.morningpower.model.analytics.Transactions;

public class TransactionsFragment extends Fragment {

    @BindView(R.id.lineChart)
    LineChart lineChart;

    /**
     * Maps a day-of-year x value to a date in the current year, so 32.0 is labelled "01-02".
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

        View view = inflater.inflate(R.layout.fragment_analytics_transactions, container, false);

        ButterKnife.bind(this, view);

        List<Entry> entriesCost = new ArrayList<>();
        List<Entry> entriesIncome = new ArrayList<>();
        // Set before the size check so the message covers an empty list.
        lineChart.setNoDataText(getString(R.string.no_data_analytics));

        final List<Transactions> transactions = AnalyticsTransactionsManager.get(getContext()).getTransactions();

        final int size = transactions.size();

        if (size != 0) {
            int day = 0;
            float countPoint = 0;
            float sumCost = 0;
            for (Transactions t : transactions) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(t.getDate());
                // 0 cannot be a DAY_OF_YEAR (1 to 366), so it marks that no bucket has started
                // yet.
                if (day == 0) {
                    day = calendar.get(Calendar.DAY_OF_YEAR);
                }
                int rowDay = calendar.get(Calendar.DAY_OF_YEAR);
                // Merging needs adjacent records. Equal days split by another day produce two
                // points at the same x, and equal days in different years merge.
                if (day == rowDay) {
                    sumCost = sumCost + t.getCost();
                } else {
                    // On a day change the previous day's total is emitted and the sum restarts
                    // with this record's cost.
                    entriesCost.add(new Entry(day, sumCost));
                    sumCost = t.getCost();
                    day = rowDay;
                }
                countPoint++;
                // Emits the last bucket after the final record. Costs 4, 6 on day 20 and 1 on day
                // 21 give (20, 10) and then (21, 1).
                if (countPoint == size) {
                    entriesCost.add(new Entry(rowDay, sumCost));
                }
            }

            // Resets the sentinel so the income pass reseeds from the first record. Left at the
            // last cost day, it would flush a bogus first income point whenever the first record's
            // day differs.
            day = 0;
            float countIncomePoint = 0;
            float sumIncome = 0;
            for (Transactions t : transactions) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(t.getDate());
                if (day == 0) {
                    day = calendar.get(Calendar.DAY_OF_YEAR);
                }
                int rowDay = calendar.get(Calendar.DAY_OF_YEAR);
                if (day == rowDay) {
                    sumIncome = sumIncome + t.getIncome();
                } else {
                    entriesIncome.add(new Entry(day, sumIncome));
                    sumIncome = t.getIncome();
                    day = rowDay;
                }
                countIncomePoint++;
                // Same final flush as the cost pass, using its own counter.
                if (countIncomePoint == size) {
                    entriesIncome.add(new Entry(rowDay, sumIncome));
                }

            }

            LineDataSet iData = new LineDataSet(entriesIncome, getString(R.string.text_title_income));
            iData.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            iData.setLineWidth(3f);
            iData.setDrawCircleHole(true);
            iData.setColor(Color.parseColor("#69F0AE"));
            iData.setCircleColors(new int[]{Color.parseColor("#69F0AE")});
            // Both series use the left axis so they share one scale, even though that axis is
            // later hidden.
            iData.setAxisDependency(YAxis.AxisDependency.LEFT);
            iData.setValueTextSize(14f);

            LineDataSet cData = new LineDataSet(entriesCost, getString(R.string.text_title_cost));
            cData.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            cData.setLineWidth(3f);
            cData.setDrawCircleHole(true);
            cData.setColor(Color.parseColor("#FF5252"));
            cData.setCircleColors(new int[]{Color.parseColor("#FF5252")});
            cData.setAxisDependency(YAxis.AxisDependency.LEFT);
            cData.setValueTextSize(14f);

            // Income is added first and cost second, which sets their order in the legend.
            List<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(iData);
            dataSets.add(cData);

            LineData lineData = new LineData(dataSets);
            lineChart.setData(lineData);
            lineChart.invalidate();

            lineChart.getAxisLeft().setDrawGridLines(false);
            lineChart.getAxisLeft().setEnabled(false);

            lineChart.getAxisRight().setDrawGridLines(false);
            lineChart.getAxisRight().setEnabled(false);
            lineChart.getXAxis().setDrawGridLines(false);
            lineChart.getDescription().setEnabled(false);
            lineChart.animateY(1000);

            XAxis xAxis = lineChart.getXAxis();
            xAxis.setGranularity(1f); // minimum axis-step (interval) is 1
            xAxis.setValueFormatter(formatter);
            // Pads each end of the x-axis by 0.1 units so the first and last points and their
            // value labels are not cut at the chart edges.
            xAxis.setSpaceMin(0.10f);
            xAxis.setSpaceMax(0.10f);
        }

        return view;
    }
}
