/*
 * Sends clicks on step_next in the congratulations layout to
 * CongratulationsTipFragment.onCLickNext. The fragment has no bound fields, so unbind only removes
 * that listener, after checking that it has not already run.
 */
package morning.power.club.morningpower.view.tips;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import morning.power.club.morningpower.R;

public class CongratulationsTipFragment_ViewBinding implements Unbinder {
  private CongratulationsTipFragment target;

  private View view2131231002;

  @UiThread
  public CongratulationsTipFragment_ViewBinding(final CongratulationsTipFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.step_next, "method 'onCLickNext'");
    // Kept only so unbind can remove the listener later.
    view2131231002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the listener is removed, so a second unbind throws at the check above.
    target = null;

    view2131231002.setOnClickListener(null);
    view2131231002 = null;
  }
}
