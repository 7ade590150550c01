/*
 * Binds TimeFragment's barChart field to the bar_chart view and clears it on unbind. The stored
 * target doubles as a flag, so a second unbind throws.
 */
package morning.power.club.morningpower.view.welcome.fragment.analytics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import morning.power.club.morningpower.R;

public class TimeFragment_ViewBinding implements Unbinder {
  private TimeFragment target;

  @UiThread
  public TimeFragment_ViewBinding(TimeFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a BarChart.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barChart = null;
  }
}
