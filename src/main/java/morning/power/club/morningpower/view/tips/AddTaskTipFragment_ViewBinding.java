/*
 * Connects an AddTaskTipFragment to its layout by looking up each bound view by id and type and
 * storing it in the fragment. Only the step_next_btn layout gets a click handler, which calls
 * onCLickNext. The switches are stored here, but the fragment attaches their check listener
 * itself. unbind clears every field, removes that one listener and refuses to run twice.
 */
package morning.power.club.morningpower.view.tips;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import morning.power.club.morningpower.R;

public class AddTaskTipFragment_ViewBinding implements Unbinder {
  private AddTaskTipFragment target;

  private View view2131231003;

  @UiThread
  public AddTaskTipFragment_ViewBinding(final AddTaskTipFragment target, View source) {
    this.target = target;

    View view;
    // The LinearLayout is both stored as stepNext and given the click handler. A disabled view
    // does not deliver clicks, so when the fragment enables or disables stepNext it also controls
    // whether this handler runs.
    view = Utils.findRequiredView(source, R.id.step_next_btn, "field 'stepNext' and method 'onCLickNext'");
    target.stepNext = Utils.castView(view, R.id.step_next_btn, "field 'stepNext'", LinearLayout.class);
    view2131231003 = view;
    // Debouncing ignores a second click that arrives before the first is handled, so one tap
    // commits one fragment transaction.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickNext();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.task_title, "field 'title'", TextView.class);
    target.unlock = Utils.findRequiredViewAsType(source, R.id.cost_unlock, "field 'unlock'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.cost_add_task, "field 'add'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.addTask = Utils.findRequiredViewAsType(source, R.id.switch_add_task, "field 'addTask'", Switch.class);
    target.unlockTask = Utils.findRequiredViewAsType(source, R.id.switch_unlock, "field 'unlockTask'", Switch.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon_task, "field 'icon'", ImageView.class);
    // header_cash is stored under the field name textTip, and the error text names that field if
    // the view is missing.
    target.textTip = Utils.findRequiredViewAsType(source, R.id.header_cash, "field 'textTip'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTaskTipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.stepNext = null;
    target.title = null;
    target.unlock = null;
    target.add = null;
    target.description = null;
    target.addTask = null;
    target.unlockTask = null;
    target.icon = null;
    target.textTip = null;
    target.arrow = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener holds.
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
  }
}
