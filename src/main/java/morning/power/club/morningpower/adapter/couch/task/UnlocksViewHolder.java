/*
 * Holds the views of one task row so the adapter can fill them without repeated lookups, including
 * two separate strips that both show the task's category colour. The constructor's
 * ButterKnife.bind fills each @BindView field from the row view. The fields are package-private,
 * so UnlocksAdapter and the binding class in the same package can use them directly.
 */
package morning.power.club.morningpower.adapter.couch.task;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import morning.power.club.morningpower.R;

public class UnlocksViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_unlock)
    ConstraintLayout itemUnlock;
    @BindView(R.id.icon_task)
    ImageView iconTask;
    @BindView(R.id.task_cost)
    TextView taskCost;
    @BindView(R.id.time_task)
    TextView timeTask;
    @BindView(R.id.title_task)
    TextView titleTask;

    @BindView(R.id.color_task)
    LinearLayout colorCategory;
    @BindView(R.id.color_task_hor)
    LinearLayout bottomColor;

    @BindView(R.id.unlock_status)
    ImageView unlockStatus;
    @BindView(R.id.sub_title)
    TextView subTitle;
    @BindView(R.id.text_description)
    TextView description;

    public UnlocksViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
