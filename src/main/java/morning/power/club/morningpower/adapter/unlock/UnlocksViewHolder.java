/*
 * Holds the views of one item_unlock row, filled by ButterKnife in the constructor so that
 * UnlocksAdapter can read them directly.
 */
package morning.power.club.morningpower.adapter.unlock;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;

import morning.power.club.morningpower.R;

public class UnlocksViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.color_task)
    LinearLayout colorCategory;
    @BindView(R.id.color_task_hor)
    LinearLayout bottomColor;
    @BindView(R.id.icon_task)
    ImageView iconTask;
    @BindView(R.id.unlock_status)
    ImageView unlockStatus;
    @BindView(R.id.title_task)
    TextView titleTask;
    @BindView(R.id.time_task)
    TextView timeTask;
    @BindView(R.id.task_cost)
    TextView taskCost;
    @BindView(R.id.sub_title)
    TextView subTitle;
    @BindView(R.id.item_unlock)
    ConstraintLayout itemUnlock;
    @BindView(R.id.adView)
    AdView adView;


    public UnlocksViewHolder(View itemView) {
        super(itemView);
        // Fills every @BindView field from this row's view; a missing id throws here, when the row
        // is first created.
        ButterKnife.bind(this, itemView);


    }
}
