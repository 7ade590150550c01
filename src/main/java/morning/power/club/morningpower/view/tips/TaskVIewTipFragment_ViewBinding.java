/*
 * Wires TaskVIewTipFragment's seven view fields to the views of its inflated layout. Clicks on the
 * include view go to onNextClick through a debounced listener. That view is held in view2131230880
 * so unbind can remove its listener. unbind nulls the fragment's fields and throws if it runs a
 * second time.
 */
package morning.power.club.morningpower.view.tips;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import morning.power.club.morningpower.R;

public class TaskVIewTipFragment_ViewBinding implements Unbinder {
  private TaskVIewTipFragment target;

  private View view2131230880;

  @UiThread
  public TaskVIewTipFragment_ViewBinding(final TaskVIewTipFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, so a layout mismatch
    // surfaces when the fragment is created rather than on first use.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_task, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time_task, "field 'time'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.task_level, "field 'level'", TextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.color_task, "field 'color'", LinearLayout.class);
    target.colorHr = Utils.findRequiredViewAsType(source, R.id.color_task_hor, "field 'colorHr'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.icon_task, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.tips_text, "field 'text'", TextView.class);
    // The include view has no field in the fragment; it is looked up only so the click handler can
    // be attached.
    view = Utils.findRequiredView(source, R.id.include, "method 'onNextClick'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskVIewTipFragment target = this.target;
    // Guards against a repeated unbind, since target is set to null just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.level = null;
    target.color = null;
    target.colorHr = null;
    target.image = null;
    target.text = null;

    view2131230880.setOnClickListener(null);
    view2131230880 = null;
  }
}
