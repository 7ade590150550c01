/*
 * Binds the three tab buttons of an AnalyticsFragment and routes their clicks to onClickTime,
 * onClickTransactions and onClickSummary. For each id the constructor finds the view, casts it
 * into the field, keeps it for unbind and attaches a DebouncingOnClickListener. unbind nulls the
 * fields and removes the listeners, so the views stop calling into the fragment.
 */
package morning.power.club.morningpower.view.welcome.fragment.analytics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import morning.power.club.morningpower.R;

public class AnalyticsFragment_ViewBinding implements Unbinder {
  private AnalyticsFragment target;

  /**
   * The button views are kept here because unbind clears the target's fields but still has to
   * detach these listeners.
   */
  private View timeButtonView;

  private View transactionsButtonView;

  private View summaryButtonView;

  @UiThread
  public AnalyticsFragment_ViewBinding(final AnalyticsFragment target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the click method, for the exception thrown when
    // R.id.time_btn is missing.
    view = Utils.findRequiredView(source, R.id.time_btn, "field 'time' and method 'onClickTime'");
    target.time = Utils.castView(view, R.id.time_btn, "field 'time'", LinearLayout.class);
    timeButtonView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTime(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.transactions_btn, "field 'transactions' and method 'onClickTransactions'");
    target.transactions = Utils.castView(view, R.id.transactions_btn, "field 'transactions'", LinearLayout.class);
    transactionsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTransactions(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_btn, "field 'summary' and method 'onClickSummary'");
    target.summary = Utils.castView(view, R.id.summary_btn, "field 'summary'", LinearLayout.class);
    summaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSummary(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalyticsFragment target = this.target;
    // A second call to unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.transactions = null;
    target.summary = null;

    // Each listener is removed before its view reference is dropped.
    timeButtonView.setOnClickListener(null);
    timeButtonView = null;
    transactionsButtonView.setOnClickListener(null);
    transactionsButtonView = null;
    summaryButtonView.setOnClickListener(null);
    summaryButtonView = null;
  }
}
