/*
 * Fills the view fields of a ViewUnlockFragment from its inflated layout and clears them again.
 * The constructor looks up each id in source through Utils.findRequiredViewAsType, which throws
 * when a view is missing or has the wrong type. unbind nulls the same ten fields. ButterKnife.bind
 * in the fragment creates this object, so the field names and ids must match the fragment's
 * @BindView declarations.
 */
package morning.power.club.morningpower.view.welcome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import morning.power.club.morningpower.R;

public class ViewUnlockFragment_ViewBinding implements Unbinder {
  private ViewUnlockFragment target;

  @UiThread
  public ViewUnlockFragment_ViewBinding(ViewUnlockFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the exception thrown when R.id.textTitle is absent from the
    // layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.costUnlock = Utils.findRequiredViewAsType(source, R.id.unlock_cost, "field 'costUnlock'", TextView.class);
    target.costAddTask = Utils.findRequiredViewAsType(source, R.id.add_task_cost, "field 'costAddTask'", TextView.class);
    target.unlock = Utils.findRequiredViewAsType(source, R.id.switch_unlock, "field 'unlock'", Switch.class);
    target.addTask = Utils.findRequiredViewAsType(source, R.id.switch_add_task, "field 'addTask'", Switch.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon_task, "field 'icon'", ImageView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'subtitle'", TextView.class);
    target.instruction = Utils.findRequiredViewAsType(source, R.id.instruction, "field 'instruction'", TextView.class);
    target.editTask = Utils.findRequiredViewAsType(source, R.id.edit_task, "field 'editTask'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewUnlockFragment target = this.target;
    // A second call to unbind throws, because the first call clears target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views of a layout it no longer shows.
    target.title = null;
    target.description = null;
    target.costUnlock = null;
    target.costAddTask = null;
    target.unlock = null;
    target.addTask = null;
    target.icon = null;
    target.subtitle = null;
    target.instruction = null;
    target.editTask = null;
  }
}
