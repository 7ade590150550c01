/*
 * Assigns and clears the CouchViewHolder's view fields for ButterKnife: the constructor looks up
 * each of the five ids in the row view, and unbind sets the fields back to null.
 */
package morning.power.club.morningpower.adapter.couch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import morning.power.club.morningpower.R;

public class CouchViewHolder_ViewBinding implements Unbinder {
  private CouchViewHolder target;

  /**
   * Each lookup throws if the id is missing or the view is not of the stated type, and the quoted
   * field name goes into that error message.
   */
  @UiThread
  public CouchViewHolder_ViewBinding(CouchViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon_couch, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_couch, "field 'title'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.couch_cost, "field 'cost'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item_couch, "field 'item'", ConstraintLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.unlock_status, "field 'status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouchViewHolder target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.cost = null;
    target.item = null;
    target.status = null;
  }
}
