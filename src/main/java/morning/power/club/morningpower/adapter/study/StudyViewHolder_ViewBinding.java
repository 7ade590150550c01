/*
 * Looks up each view of a study card by id and stores it in the matching StudyViewHolder field,
 * and unbind clears those fields again. The constructor and unbind form a pair: a binding can be
 * cleared once, after which any further unbind call throws.
 */
package morning.power.club.morningpower.adapter.study;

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

public class StudyViewHolder_ViewBinding implements Unbinder {
  private StudyViewHolder target;

  @UiThread
  public StudyViewHolder_ViewBinding(StudyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the given class, and the
    // quoted field name is used in that error message.
    target.color = Utils.findRequiredViewAsType(source, R.id.color_study, "field 'color'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon_study, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_study, "field 'title'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.cost_study, "field 'cost'", TextView.class);
    target.colorHr = Utils.findRequiredViewAsType(source, R.id.color_study_hor, "field 'colorHr'", LinearLayout.class);
    target.icAdd = Utils.findRequiredViewAsType(source, R.id.study_buy_status, "field 'icAdd'", ImageView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.item_study, "field 'view'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyViewHolder target = this.target;
    // Guards against a second unbind; target is nulled before the fields, so the check fires on
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.color = null;
    target.icon = null;
    target.title = null;
    target.cost = null;
    target.colorHr = null;
    target.icAdd = null;
    target.view = null;
  }
}
