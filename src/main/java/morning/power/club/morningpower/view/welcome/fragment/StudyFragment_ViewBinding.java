/*
 * Connects a StudyFragment to its layout by finding the required recycler view and storing it in
 * studyList; unbind clears that field and throws if the bindings were already cleared.
 */
package morning.power.club.morningpower.view.welcome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import morning.power.club.morningpower.R;

public class StudyFragment_ViewBinding implements Unbinder {
  private StudyFragment target;

  @UiThread
  public StudyFragment_ViewBinding(StudyFragment target, View source) {
    this.target = target;

    target.studyList = Utils.findRequiredViewAsType(source, R.id.study_recycler_view, "field 'studyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled first, so a second call fails instead of clearing twice.
    StudyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studyList = null;
  }
}
