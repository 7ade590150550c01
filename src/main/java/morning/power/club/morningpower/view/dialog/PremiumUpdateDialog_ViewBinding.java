/*
 * Connects a PremiumUpdateDialog to its inflated layout. The constructor finds the progress bar,
 * title and promo-code field by id and stores them in the dialog's fields, and it sends clicks on
 * the send button to onClickPromoSend. unbind undoes all of this and can run only once for each
 * binding.
 */
package morning.power.club.morningpower.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import morning.power.club.morningpower.R;

public class PremiumUpdateDialog_ViewBinding implements Unbinder {
  private PremiumUpdateDialog target;

  /**
   * Kept only so that unbind can remove the click listener from the send button.
   */
  private View view2131230974;

  @UiThread
  public PremiumUpdateDialog_ViewBinding(final PremiumUpdateDialog target, View source) {
    this.target = target;

    View view;
    target.progressUpdate = Utils.findRequiredViewAsType(source, R.id.progress_update, "field 'progressUpdate'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_update, "field 'title'", TextView.class);
    target.promoCode = Utils.findRequiredViewAsType(source, R.id.promo_code_et, "field 'promoCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_promo_code, "method 'onClickPromoSend'");
    view2131230974 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so one tap leads to one onClickPromoSend call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPromoSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumUpdateDialog target = this.target;
    // A second unbind finds target already null and throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressUpdate = null;
    target.title = null;
    target.promoCode = null;

    view2131230974.setOnClickListener(null);
    view2131230974 = null;
  }
}
