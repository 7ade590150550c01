/*
 * Fills the view fields of an UnlocksViewHolder from its row view by resource id and clears them
 * again on unbind, keeping the binder's own reference to the holder between the two.
 */
package morning.power.club.morningpower.adapter.unlock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import morning.power.club.morningpower.R;

public class UnlocksViewHolder_ViewBinding implements Unbinder {
  private UnlocksViewHolder target;

  /**
   * findRequiredViewAsType throws if an id is missing or the view has the wrong type; the quoted
   * field name is there only to name the field in that error message.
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
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlocksViewHolder target = this.target;
    // unbind works only once: the first call nulls target, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views once unbinding is done.
    target.colorCategory = null;
    target.iconTask = null;
    target.titleTask = null;
    target.timeTask = null;
    target.taskCost = null;
    target.itemUnlock = null;
    target.bottomColor = null;
    target.unlockStatus = null;
    target.subTitle = null;
    target.adView = null;
  }
}
