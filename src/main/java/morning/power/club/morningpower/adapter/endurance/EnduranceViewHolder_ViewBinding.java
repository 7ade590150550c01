/*
 * Connects an EnduranceViewHolder's fields to the views in a row and later releases them. The
 * constructor looks up each id in the source view and assigns the typed view to the matching
 * field. unbind clears the same seven fields and the stored target, so it can run only once per
 * binding.
 */
package morning.power.club.morningpower.adapter.endurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import morning.power.club.morningpower.R;

public class EnduranceViewHolder_ViewBinding implements Unbinder {
  private EnduranceViewHolder target;

  @UiThread
  public EnduranceViewHolder_ViewBinding(EnduranceViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type,
    // and the quoted field label names the field in that error.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon_task, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_task, "field 'title'", TextView.class);
    target.sub = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'sub'", TextView.class);
    target.colorHr = Utils.findRequiredViewAsType(source, R.id.color_task_hor, "field 'colorHr'", LinearLayout.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.color_task, "field 'color'", LinearLayout.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.icon_day, "field 'day'", ImageView.class);
    target.week = Utils.findRequiredViewAsType(source, R.id.icon_week, "field 'week'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnduranceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.icon = null;
    target.title = null;
    target.sub = null;
    target.colorHr = null;
    target.color = null;
    target.day = null;
    target.week = null;
  }
}
