/*
 * Finds each view of a task card by id and stores it in the matching TasksViewHolder field; unbind
 * later nulls each of those fields so the holder no longer refers to the views. A binding may be
 * cleared once only.
 */
package morning.power.club.morningpower.adapter.tasks;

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

public class TasksViewHolder_ViewBinding implements Unbinder {
  private TasksViewHolder target;

  @UiThread
  public TasksViewHolder_ViewBinding(TasksViewHolder target, View source) {
    this.target = target;

    // Throws when the id is missing from the card or the view has another type, naming the field
    // in the message, so all nine ids, adView included, must exist in the layout.
    target.colorCategory = Utils.findRequiredViewAsType(source, R.id.color_task, "field 'colorCategory'", LinearLayout.class);
    target.iconTask = Utils.findRequiredViewAsType(source, R.id.icon_task, "field 'iconTask'", ImageView.class);
    target.titleTask = Utils.findRequiredViewAsType(source, R.id.title_task, "field 'titleTask'", TextView.class);
    target.timeTask = Utils.findRequiredViewAsType(source, R.id.time_task, "field 'timeTask'", TextView.class);
    target.taskLevel = Utils.findRequiredViewAsType(source, R.id.task_level, "field 'taskLevel'", TextView.class);
    target.itemTask = Utils.findRequiredViewAsType(source, R.id.item_task, "field 'itemTask'", ConstraintLayout.class);
    target.bottomColor = Utils.findRequiredViewAsType(source, R.id.color_task_hor, "field 'bottomColor'", LinearLayout.class);
    target.doneIcon = Utils.findRequiredViewAsType(source, R.id.task_done_status, "field 'doneIcon'", ImageView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TasksViewHolder target = this.target;
    // Target is read, checked and nulled before the fields are cleared, so a second call throws
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorCategory = null;
    target.iconTask = null;
    target.titleTask = null;
    target.timeTask = null;
    target.taskLevel = null;
    target.itemTask = null;
    target.bottomColor = null;
    target.doneIcon = null;
    target.adView = null;
  }
}
