/*
 * Sets the fragment's lineChart from the inflated layout on bind and clears it on unbind. A
 * missing or wrongly typed R.id.lineChart view throws during bind, and a second unbind throws
 * IllegalStateException.
 */
package morning.power.club.morningpower.view.welcome.fragment.analytics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import morning.power.club.morningpower.R;

public class SummaryFragment_ViewBinding implements Unbinder {
  private SummaryFragment target;

  @UiThread
  public SummaryFragment_ViewBinding(SummaryFragment target, View source) {
    this.target = target;

    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind call hit the check above.
    this.target = null;

    target.lineChart = null;
  }
}
