/*
 * Connects an AddCoinTipsFragment to its layout. Each bound field is looked up by id and type.
 * taskDone and stepNext each get both a field and a click handler, which call onClickDone and
 * onCLickNext. The two clicked views are kept in fields so unbind can remove their listeners;
 * unbind also clears the fragment's fields and throws if it is run twice.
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

public class AddCoinTipsFragment_ViewBinding implements Unbinder {
  private AddCoinTipsFragment target;

  private View view2131231020;

  private View view2131231002;

  @UiThread
  public AddCoinTipsFragment_ViewBinding(final AddCoinTipsFragment target, View source) {
    this.target = target;

    View view;
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.headerCash = Utils.findRequiredViewAsType(source, R.id.header_cash, "field 'headerCash'", TextView.class);
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is an ImageView; a missing or wrongly typed view fails here with a message naming the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.task_done, "field 'taskDone' and method 'onClickDone'");
    target.taskDone = Utils.castView(view, R.id.task_done, "field 'taskDone'", ImageView.class);
    view2131231020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, which is why onClickDone can disable exactly the
        // view that was tapped.
        target.onClickDone(p0);
      }
    });
    target.coinAdd = Utils.findRequiredViewAsType(source, R.id.coin_add, "field 'coinAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.step_next, "field 'stepNext' and method 'onCLickNext'");
    // The same lookup-then-cast pattern applies here, and the view must be a Button.
    target.stepNext = Utils.castView(view, R.id.step_next, "field 'stepNext'", Button.class);
    view2131231002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickNext();
      }
    });
    target.text = Utils.findRequiredViewAsType(source, R.id.tips_text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCoinTipsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so any later unbind hits the null check above.
    this.target = null;

    target.arrow = null;
    target.headerCash = null;
    target.taskDone = null;
    target.coinAdd = null;
    target.stepNext = null;
    target.text = null;

    // Removing both listeners drops the references to the fragment that the anonymous listeners
    // hold.
    view2131231020.setOnClickListener(null);
    view2131231020 = null;
    view2131231002.setOnClickListener(null);
    view2131231002 = null;
  }
}
