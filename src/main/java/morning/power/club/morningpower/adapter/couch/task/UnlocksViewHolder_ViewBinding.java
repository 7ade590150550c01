/*
 * Fills and clears the UnlocksViewHolder's ten view fields for ButterKnife. The constructor looks
 * up each id in the row view and assigns the view to the matching field. unbind drops the target
 * reference and nulls every field, so the holder no longer refers to the row's views.
 */
package morning.power.club.morningpower.adapter.couch.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import morning.power.club.morningpower.R;

public class UnlocksViewHolder_ViewBinding implements Unbinder {
  private UnlocksViewHolder target;

  /**
   * Must run on the UI thread. Each lookup throws if the id is absent or the view has another
   * type, and the message names the field. A layout that lacks one of these ids therefore fails
   * when the holder is created, not later when the adapter binds data.
   */
  @UiThread
  public UnlocksViewHolder_ViewBinding(UnlocksViewHolder target, View source) {
    this.target = target;

    target.colorCategory = Utils.findRequiredViewAsType(source, R.id.color_task, "field 'colorCategory'", LinearLayout.class);
    target.iconTask = Utils.findRequiredViewAsType(source, R.id.icon_task, "field 'iconTask'", ImageView.class);
    target.titleTask = Utils.findRequiredViewAsType(source, R.id.title_task, "field 'titleTask'", TextView.class);
    target.timeTask = Utils.findRequiredViewAsType(source, R.id.time_task, "field 'timeTask'", TextView.class);
    target.taskCost = Utils.findRequiredViewAsType(source, R.id.task_cost, "field 'taskCost'", TextView.class);
    target.itemUnlock = Utils.findRequiredViewAsType(source, R.id.item_unlock, "field 'itemUnlock'", ConstraintLayout.class);
    target.bottomColor = Utils.findRequiredViewAsType(source, R.id.color_task_hor, "field 'bottomColor'", LinearLayout.class);
    target.unlockStatus = Utils.findRequiredViewAsType(source, R.id.unlock_status, "field 'unlockStatus'", ImageView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlocksViewHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorCategory = null;
    target.iconTask = null;
    target.titleTask = null;
    target.timeTask = null;
    target.taskCost = null;
    target.itemUnlock = null;
    target.bottomColor = null;
    target.unlockStatus = null;
    target.subTitle = null;
    target.description = null;
  }
}
