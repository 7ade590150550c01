/*
 * Assigns a SelectViewHolder's image field from the row's select_image view and clears it again on
 * unbind. A second unbind throws because the stored target is already null.
 */
package morning.power.club.morningpower.adapter.imageselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import morning.power.club.morningpower.R;

public class SelectViewHolder_ViewBinding implements Unbinder {
  private SelectViewHolder target;

  @UiThread
  public SelectViewHolder_ViewBinding(SelectViewHolder target, View source) {
    this.target = target;

    // This throws if select_image is absent or is not an ImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.select_image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
