/*
 * Connects UnlocksFragment to its layout. The constructor stores the unlocks_recycler_view view in
 * the fragment's unlocksList, and unbind clears it.
 */
package morning.power.club.morningpower.view.welcome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import morning.power.club.morningpower.R;

public class UnlocksFragment_ViewBinding implements Unbinder {
  private UnlocksFragment target;

  @UiThread
  public UnlocksFragment_ViewBinding(UnlocksFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView, and names the field in the
    // message.
    target.unlocksList = Utils.findRequiredViewAsType(source, R.id.unlocks_recycler_view, "field 'unlocksList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlocksFragment target = this.target;
    // Unbinding twice fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unlocksList = null;
  }
}
