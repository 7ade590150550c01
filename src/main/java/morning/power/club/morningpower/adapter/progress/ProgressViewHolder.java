/*
 * Holds one progress row's task icon and status image. Both are bound by id from the inflated item
 * when the holder is created, so the adapter can fill them on each bind.
 */
package morning.power.club.morningpower.adapter.progress;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import morning.power.club.morningpower.R;

public class ProgressViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.icon_task)
    ImageView icon;
    @BindView(R.id.task_status)
    ImageView status;

    public ProgressViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
