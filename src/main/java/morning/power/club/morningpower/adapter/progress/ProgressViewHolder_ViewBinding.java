/*
 * Assigns a ProgressViewHolder's icon and status fields from the row's icon_task and task_status
 * views, and unbind sets both back to null. unbind also drops the stored target first, so calling
 * it twice throws IllegalStateException.
 */
package morning.power.club.morningpower.adapter.progress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import morning.power.club.morningpower.R;

public class ProgressViewHolder_ViewBinding implements Unbinder {
  private ProgressViewHolder target;

  @UiThread
  public ProgressViewHolder_ViewBinding(ProgressViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not an ImageView.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon_task, "field 'icon'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.task_status, "field 'status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.status = null;
  }
}
