/*
 * Connects ViewStudyFragment to its layout. The constructor finds seven views by id and writes
 * them into the fragment's fields. It also routes clicks on study_buy to onClickBuy through a
 * DebouncingOnClickListener. unbind nulls those fields and removes the click listener.
 */
package morning.power.club.morningpower.view.welcome.fragment;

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

public class ViewStudyFragment_ViewBinding implements Unbinder {
  private ViewStudyFragment target;

  private View studyBuyView;

  @UiThread
  public ViewStudyFragment_ViewBinding(final ViewStudyFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview_description, "field 'preview'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.full_description, "field 'description'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon_study, "field 'icon'", ImageView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", LinearLayout.class);
    // Looked up as a plain View first, so the same object can be cast into studyBuy and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.study_buy, "field 'studyBuy' and method 'onClickBuy'");
    target.studyBuy = Utils.castView(view, R.id.study_buy, "field 'studyBuy'", ImageView.class);
    // Kept so that unbind can detach the listener after the fragment's fields are cleared.
    studyBuyView = view;
    // The debouncing listener drops a second click that arrives before the main thread has run
    // again, so a quick double tap calls onClickBuy only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuy(p0);
      }
    });
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewStudyFragment target = this.target;
    // Unbinding twice fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.preview = null;
    target.description = null;
    target.icon = null;
    target.color = null;
    target.studyBuy = null;
    target.subtitle = null;

    studyBuyView.setOnClickListener(null);
    studyBuyView = null;
  }
}
