/*
 * Wires UnlockVIewTipFragment's eight view fields to the views of its inflated layout. The
 * constructor finds and casts each required view and stores it in the fragment. It attaches a
 * debounced listener that sends clicks on the include view to onNextClick. unbind nulls every
 * field, detaches that listener and can run only once.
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

public class UnlockVIewTipFragment_ViewBinding implements Unbinder {
  private UnlockVIewTipFragment target;

  private View view2131230880;

  @UiThread
  public UnlockVIewTipFragment_ViewBinding(final UnlockVIewTipFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws here, so the layout must provide all eight
    // views plus include.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_task, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time_task, "field 'time'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.task_cost, "field 'cost'", TextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.color_task, "field 'color'", LinearLayout.class);
    target.colorHr = Utils.findRequiredViewAsType(source, R.id.color_task_hor, "field 'colorHr'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.icon_task, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.tips_text, "field 'text'", TextView.class);
    // Only the click handler uses the include view, so it is stored here and not in the fragment.
    view = Utils.findRequiredView(source, R.id.include, "method 'onNextClick'");
    view2131230880 = view;
    // The debounced listener ignores a rapid second tap, so onNextClick does not start two replace
    // transactions.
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
    UnlockVIewTipFragment target = this.target;
    // target is nulled on the first call, so calling unbind again throws rather than clearing
    // already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.time = null;
    target.cost = null;
    target.color = null;
    target.colorHr = null;
    target.image = null;
    target.text = null;

    view2131230880.setOnClickListener(null);
    view2131230880 = null;
  }
}
