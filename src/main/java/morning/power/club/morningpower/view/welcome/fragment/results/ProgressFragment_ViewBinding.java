/*
 * Fills and clears the four RecyclerView fields of a ProgressFragment by view id. The constructor
 * looks up each id in the inflated source view and assigns the result to the matching field.
 * unbind sets those fields to null and drops its target reference.
 */
package morning.power.club.morningpower.view.welcome.fragment.results;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import morning.power.club.morningpower.R;

public class ProgressFragment_ViewBinding implements Unbinder {
    private ProgressFragment target;

    @UiThread
    public ProgressFragment_ViewBinding(ProgressFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view is not a
        // RecyclerView; the quoted field name is used in that error message.
        target.spiritList = Utils.findRequiredViewAsType(source, R.id.spirit_list, "field 'spiritList'", RecyclerView.class);
        target.energyList = Utils.findRequiredViewAsType(source, R.id.energy_list, "field 'energyList'", RecyclerView.class);
        target.purityList = Utils.findRequiredViewAsType(source, R.id.purity_list, "field 'purityList'", RecyclerView.class);
        target.healthList = Utils.findRequiredViewAsType(source, R.id.health_list, "field 'healthList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgressFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields are nulled makes a second unbind call fail the
        // check above.
        this.target = null;

        target.spiritList = null;
        target.energyList = null;
        target.purityList = null;
        target.healthList = null;
    }
}
