/*
 * Holds the views of one task card, including an AdView; the constructor has ButterKnife fill each
 * annotated field with the view of that id from the card.
 */
package morning.power.club.morningpower.adapter.tasks;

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

public class TasksViewHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private so TasksViewHolder_ViewBinding can assign the fields and TasksAdapter can
     * read them.
     */
    @BindView(R.id.item_task)
    ConstraintLayout itemTask;
    @BindView(R.id.color_task)
    LinearLayout colorCategory;
    @BindView(R.id.icon_task)
    ImageView iconTask;
    @BindView(R.id.title_task)
    TextView titleTask;
    @BindView(R.id.time_task)
    TextView timeTask;
    @BindView(R.id.task_level)
    TextView taskLevel;
    @BindView(R.id.color_task_hor)
    LinearLayout bottomColor;
    @BindView(R.id.task_done_status)
    ImageView doneIcon;
    /**
     * Bound like the other fields, so the item_task layout must contain a view with id adView of
     * type AdView.
     */
    @BindView(R.id.adView)
    AdView adView;

    public TasksViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
