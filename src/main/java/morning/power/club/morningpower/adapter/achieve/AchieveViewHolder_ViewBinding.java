/*
 * Connects each view field of AchieveViewHolder to the view with the matching id inside a row's
 * layout, and releases them later. The constructor fills all nine fields in one pass. unbind drops
 * the stored holder first and then nulls every field, so it works only once per binding.
 */
package morning.power.club.morningpower.adapter.achieve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import morning.power.club.morningpower.R;

public class AchieveViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private AchieveViewHolder target;

    @UiThread
    public AchieveViewHolder_ViewBinding(AchieveViewHolder target, View source) {
        this.target = target;

        // Each lookup requires the id to exist under source with the given type; otherwise the
        // quoted field name labels the error.
        target.item = Utils.findRequiredViewAsType(source, R.id.item_achieve, "field 'item'", LinearLayout.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon_achieve, "field 'icon'", ImageView.class);
        target.one = Utils.findRequiredViewAsType(source, R.id.one_level, "field 'one'", ImageView.class);
        target.two = Utils.findRequiredViewAsType(source, R.id.two_level, "field 'two'", ImageView.class);
        target.three = Utils.findRequiredViewAsType(source, R.id.three_level, "field 'three'", ImageView.class);
        target.four = Utils.findRequiredViewAsType(source, R.id.four_level, "field 'four'", ImageView.class);
        target.five = Utils.findRequiredViewAsType(source, R.id.five_level, "field 'five'", ImageView.class);
        target.six = Utils.findRequiredViewAsType(source, R.id.six_level, "field 'six'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper public void unbind() {
        AchieveViewHolder target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the holder from referring to the row's views.
        target.item = null;
        target.icon = null;
        target.one = null;
        target.two = null;
        target.three = null;
        target.four = null;
        target.five = null;
        target.six = null;
        target.title = null;
    }
}
