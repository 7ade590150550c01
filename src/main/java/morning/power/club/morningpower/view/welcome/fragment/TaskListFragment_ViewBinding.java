/*
 * Connects TaskListFragment to its layout. The constructor finds the tasks_recycler_view view in
 * the inflated source and stores it in the fragment's tasksList, and unbind clears that field
 * again.
 */
package morning.power.club.morningpower.view.welcome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import morning.power.club.morningpower.R;

public class TaskListFragment_ViewBinding implements Unbinder {
  private TaskListFragment target;

  @UiThread
  public TaskListFragment_ViewBinding(TaskListFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a RecyclerView; the quoted field name goes into that
    // error message.
    target.tasksList = Utils.findRequiredViewAsType(source, R.id.tasks_recycler_view, "field 'tasksList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tasksList = null;
  }
}
