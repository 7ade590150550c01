/*
 * Holds the views of one couch row so the adapter can fill them without repeated lookups; the
 * constructor's ButterKnife.bind fills every @BindView field from the row view and fails if an id
 * is absent.
 */
package morning.power.club.morningpower.adapter.couch;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import morning.power.club.morningpower.R;

public class CouchViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.icon_couch)
    ImageView icon;
    @BindView(R.id.title_couch)
    TextView title;
    @BindView(R.id.couch_cost)
    TextView cost;
    @BindView(R.id.item_couch)
    ConstraintLayout item;
    @BindView(R.id.unlock_status)
    ImageView status;


    public CouchViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
