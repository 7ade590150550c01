/*
 * Wires TaskDoneTipFragment to the views of its inflated layout. The constructor looks up each
 * required view by id, casts it and stores it in the fragment's field. It also attaches debounced
 * click listeners that call onCLickNext and onClickDone. The two clickable views are kept in
 * fields so that unbind can later remove their listeners.
 */
package morning.power.club.morningpower.view.tips;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import morning.power.club.morningpower.R;

public class TaskDoneTipFragment_ViewBinding implements Unbinder {
  private TaskDoneTipFragment target;

  private View view2131231020;

  private View view2131231002;

  @UiThread
  public TaskDoneTipFragment_ViewBinding(final TaskDoneTipFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so the layout must contain
    // step_next, task_title, description and task_done.
    view = Utils.findRequiredView(source, R.id.step_next, "field 'stepNext' and method 'onCLickNext'");
    target.stepNext = Utils.castView(view, R.id.step_next, "field 'stepNext'", Button.class);
    view2131231002 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so one fast double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickNext();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.task_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.task_done, "field 'taskDone' and method 'onClickDone'");
    target.taskDone = Utils.castView(view, R.id.task_done, "field 'taskDone'", ImageView.class);
    view2131231020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The first unbind nulls target, so a second call hits the check below and throws instead of
    // clearing fields again.
    TaskDoneTipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepNext = null;
    target.title = null;
    target.description = null;
    target.taskDone = null;

    // Detaching the listeners here means the stored views no longer call back into the fragment
    // once it is unbound.
    view2131231002.setOnClickListener(null);
    view2131231002 = null;
    view2131231020.setOnClickListener(null);
    view2131231020 = null;
  }
}
