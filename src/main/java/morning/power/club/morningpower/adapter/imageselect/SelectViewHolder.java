/*
 * Holds the single image view of a selectable row, bound by id when the holder is built so the
 * adapter can load into it and listen for taps.
 */
package morning.power.club.morningpower.adapter.imageselect;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import morning.power.club.morningpower.R;

public class SelectViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.select_image)
    ImageView image;

    public SelectViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
