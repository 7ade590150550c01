/*
 * Wires the couch fragment's recycler view from an inflated view and clears it on unbind. The
 * constructor looks the view up by id and throws if it is missing or of another type. Unbind works
 * once; a second call throws.
 */
package morning.power.club.morningpower.view.welcome.fragment.couch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import morning.power.club.morningpower.R;

public class CouchFragment_ViewBinding implements Unbinder {
  private CouchFragment target;

  @UiThread
  public CouchFragment_ViewBinding(CouchFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.couch_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any later unbind fail the null check above instead of
    // silently doing nothing.
    this.target = null;

    target.recyclerView = null;
  }
}
