/*
 * Connects ViewTaskFragment to its layout. The constructor writes seven views into the fragment's
 * fields and routes clicks on task_done to onClickDone through a DebouncingOnClickListener. unbind
 * nulls the fields and detaches that listener. The edit button gets no listener here, because the
 * fragment sets its own in initView.
 */
package morning.power.club.morningpower.view.welcome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import morning.power.club.morningpower.R;

public class ViewTaskFragment_ViewBinding implements Unbinder {
  private ViewTaskFragment target;

  private View taskDoneView;

  @UiThread
  public ViewTaskFragment_ViewBinding(final ViewTaskFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // Found as a plain View, so the same object can be cast into taskDone and also receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.task_done, "field 'taskDone' and method 'onClickDone'");
    target.taskDone = Utils.castView(view, R.id.task_done, "field 'taskDone'", ImageView.class);
    // Kept only so that unbind can remove the listener.
    taskDoneView = view;
    // Repeat taps that arrive before the main thread runs again are dropped, so a quick double tap
    // calls onClickDone only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone(p0);
      }
    });
    target.coinAdd = Utils.findRequiredViewAsType(source, R.id.coin_add, "field 'coinAdd'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon_task, "field 'icon'", ImageView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'subtitle'", TextView.class);
    target.editTask = Utils.findRequiredViewAsType(source, R.id.edit_task, "field 'editTask'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewTaskFragment target = this.target;
    // Unbinding twice fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.taskDone = null;
    target.coinAdd = null;
    target.icon = null;
    target.subtitle = null;
    target.editTask = null;

    taskDoneView.setOnClickListener(null);
    taskDoneView = null;
  }
}
