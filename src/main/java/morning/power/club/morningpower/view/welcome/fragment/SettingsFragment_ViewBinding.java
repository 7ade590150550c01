/*
 * Connects a SettingsFragment to its inflated layout: the constructor finds each view by id,
 * stores it in the fragment's fields and attaches click listeners that forward to the fragment's
 * handler methods, and unbind undoes all of it. Every lookup is required, so a layout missing any
 * of these ids fails at bind time instead of later. The views that get click listeners are also
 * kept in this object's own fields, because unbind needs them to detach the listeners after the
 * fragment's fields have been cleared.
 */
package morning.power.club.morningpower.view.welcome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import morning.power.club.morningpower.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the bindings as already cleared.
   */
  private SettingsFragment target;

  /**
   * This and the eight fields below each keep one view that was given a click listener, so unbind
   * can remove it; for the sign-out, rating, privacy, backup and update buttons this is the only
   * reference, since the fragment has no field for them.
   */
  private View view2131230854;

  private View view2131231016;

  private View view2131230777;

  private View view2131230982;

  private View view2131230946;

  private View view2131230945;

  private View view2131230773;

  private View view2131230767;

  private View view2131230775;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the fragment's field where one exists,
    // remembered in its own field, then given a listener.
    View view;
    target.soundSwitch = Utils.findRequiredViewAsType(source, R.id.on_sound_switch, "field 'soundSwitch'", Switch.class);
    target.premLayout = Utils.findRequiredViewAsType(source, R.id.buy_premium_layout, "field 'premLayout'", ConstraintLayout.class);
    target.singLayout = Utils.findRequiredViewAsType(source, R.id.sing_layout, "field 'singLayout'", ConstraintLayout.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", ConstraintLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'userName'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.account_email, "field 'userEmail'", TextView.class);
    target.titleLogin = Utils.findRequiredViewAsType(source, R.id.title_login, "field 'titleLogin'", TextView.class);
    target.descLogin = Utils.findRequiredViewAsType(source, R.id.desc_login, "field 'descLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.google_btn, "field 'googleBtn' and method 'onClickGoogle'");
    target.googleBtn = Utils.castView(view, R.id.google_btn, "field 'googleBtn'", Button.class);
    view2131230854 = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before the previous one has
    // been handled, so a quick double tap runs onClickGoogle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoogle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sync_now_btn, "field 'suncNow' and method 'onClickSync'");
    target.suncNow = Utils.castView(view, R.id.sync_now_btn, "field 'suncNow'", Button.class);
    view2131231016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSync(p0);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progress'", ProgressBar.class);
    target.bacupInfoTv = Utils.findRequiredViewAsType(source, R.id.backup_info_text, "field 'bacupInfoTv'", TextView.class);
    // The fragment later replaces this listener in getAlertDialog once product details load, after
    // which onClickPremium no longer receives clicks; unbind still clears whichever listener is
    // set then.
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onClickPremium'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", Button.class);
    view2131230777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPremium(p0);
      }
    });
    // Only the handler is bound for this button, so the view is held just in view2131230982.
    view = Utils.findRequiredView(source, R.id.sing_out_btn, "method 'onClickSignOut'");
    view2131230982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignOut(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_good_btn, "method 'onClickRateGood'");
    view2131230946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRateGood(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_bed_btn, "method 'onClickRateBed'");
    view2131230945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRateBed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_private_police, "method 'onClickPrivatePolice'");
    view2131230773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickPrivatePolice takes no parameter, so the clicked view is not passed on.
        target.onClickPrivatePolice();
      }
    });
    view = Utils.findRequiredView(source, R.id.backup_now_btn, "method 'onClickBackup'");
    view2131230767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackup(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_task, "method 'onCLickUpdate'");
    view2131230775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickUpdate(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before anything else, so a second call throws; the fragment's view fields
    // are then set to null so they no longer refer to the old layout.
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.soundSwitch = null;
    target.premLayout = null;
    target.singLayout = null;
    target.loginLayout = null;
    target.userName = null;
    target.userEmail = null;
    target.titleLogin = null;
    target.descLogin = null;
    target.googleBtn = null;
    target.suncNow = null;
    target.progress = null;
    target.bacupInfoTv = null;
    target.buyBtn = null;

    // Each kept view loses its listener, which refers to the fragment, before the reference to the
    // view is dropped.
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131231016.setOnClickListener(null);
    view2131231016 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131230982.setOnClickListener(null);
    view2131230982 = null;
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
  }
}
