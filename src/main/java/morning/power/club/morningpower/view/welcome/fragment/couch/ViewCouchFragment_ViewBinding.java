/*
 * Binds ViewCouchFragment's seven views and routes clicks on the buy switch to onClickBuy. unbind
 * nulls those fields and detaches the click listener.
 */
package morning.power.club.morningpower.view.welcome.fragment.couch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import morning.power.club.morningpower.R;

public class ViewCouchFragment_ViewBinding implements Unbinder {
  private ViewCouchFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View buyView;

  @UiThread
  public ViewCouchFragment_ViewBinding(final ViewCouchFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview_description, "field 'preview'", TextView.class);
    target.fullDescription = Utils.findRequiredViewAsType(source, R.id.full_description, "field 'fullDescription'", TextView.class);
    // Looked up once as a plain View because it feeds both the buy field and the click handler;
    // castView then checks it is a Switch.
    view = Utils.findRequiredView(source, R.id.switch_buy, "field 'buy' and method 'onClickBuy'");
    target.buy = Utils.castView(view, R.id.switch_buy, "field 'buy'", Switch.class);
    buyView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, so a quick
    // double tap calls onClickBuy only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuy();
      }
    });
    target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", TextView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.taskList = Utils.findRequiredViewAsType(source, R.id.task_list, "field 'taskList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewCouchFragment target = this.target;
    // The target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.preview = null;
    target.fullDescription = null;
    target.buy = null;
    target.cost = null;
    target.llBuy = null;
    target.taskList = null;

    // Detaching the listener stops the switch from keeping a reference to the fragment through the
    // anonymous class.
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
