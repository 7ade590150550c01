/*
 * Draws a line chart of stored summary values, one point per summary, with day of year on x and
 * the summary value on y. onCreateView reads all summaries, and if there are none it returns with
 * only the no-data text set. Otherwise it builds a single styled data set, hides both y axes and
 * all grid lines, and labels x as day-month through formatter.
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
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.controllers.dbmanager.AnalyticsSummaryManager;
import morning.power.club.morningpower.model.analytics.Summary;

public class SummaryFragment extends Fragment {

    @BindView(R.id.lineChart)
    LineChart lineChart;

    public SummaryFragment() {
    }

    // X values are days of the current year; render them as day-month labels
    IAxisValueFormatter formatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The calendar starts from the current date, so the year of every label comes from
            // today rather than from the summary. A value of 32 gives 1 February and the label
            // "01-02".
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_YEAR, (int) value);
            // The pattern "dd-MM" uses the default locale, and a new formatter is built for each
            // label.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM");
            return simpleDateFormat.format(new Date(calendar.getTimeInMillis()));
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analytics_summary, container, false);
        ButterKnife.bind(this, view);

        // Chart points built from the summaries, in the order getSummaries returns them.
        List<Entry> data = new ArrayList<>();
        AnalyticsSummaryManager summaryManager = AnalyticsSummaryManager.get(getContext());
        List<Summary> summaries = summaryManager.getSummaries();

        // The no-data text is set before the empty check, so an empty list still shows it.
        lineChart.setNoDataText(getString(R.string.no_data_analytics));
        // The early return leaves the chart with no data and with the default axis settings.
        if (summaries.size() == 0) {
            return view;
        } else {
            for (Summary summary : summaries) {
                // The day of year runs from 1 to 366; a summary dated 1 February becomes the point
                // (32, value).
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(summary.getDate());
                int day = calendar.get(Calendar.DAY_OF_YEAR);
                int value = summary.getSummary();
                data.add(new Entry(day, value));
            }
        }

        // The summary_title string is the data set's label.
        LineDataSet set1 = new LineDataSet(data, getString(R.string.summary_title));
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setLineWidth(3f);
        set1.setDrawCircleHole(true);
        set1.setColor(Color.parseColor("#7C4DFF"));
        set1.setCircleColors(ColorTemplate.MATERIAL_COLORS);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setValueTextSize(14f);
        set1.setCircleRadius(10f);
        set1.setCircleHoleRadius(4f);

        List<ILineDataSet> iLineDataSets = new ArrayList<>();
        iLineDataSets.add(set1);
        LineData lineData = new LineData(iLineDataSets);
        // The axis settings below come after invalidate; animateY then redraws the chart over 1000
        // ms.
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
        // A granularity of 1 keeps x labels on whole days, so zooming does not repeat the same
        // date.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(formatter);
        // Adds 0.1 x units of padding before the first point and after the last, so the end points
        // sit inside the chart edges.
        xAxis.setSpaceMin(0.1f);
        xAxis.setSpaceMax(0.1f);
        return view;
    }
}
