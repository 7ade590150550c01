package morning.power.club.morningpower.adapter.achieve;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import morning.power.club.morningpower.R;

/**
 *
 * <h1>The holder for achieve list</h1>
 *
 */

public class AchieveViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each field is filled by ButterKnife in the constructor, so the ids must exist in the
     * item_achieve layout.
     */
    @BindView(R.id.item_achieve)
    LinearLayout item;

    @BindView(R.id.icon_achieve)
    ImageView icon;

    @BindView(R.id.one_level)
    ImageView one;

    @BindView(R.id.two_level)
    ImageView two;

    @BindView(R.id.three_level)
    ImageView three;

    @BindView(R.id.four_level)
    ImageView four;

    @BindView(R.id.five_level)
    ImageView five;

    @BindView(R.id.six_level)
    ImageView six;

    @BindView(R.id.title)
    TextView title;

    /**
     * <h1>AchieveViewHolder</h1>
     * <p>Create a AchieveViewHolder with view.</p>
     *
     * This constructor bind view with data.
     *
     * {@link ButterKnife} is api for bind view.
     * @param view
     */

    public AchieveViewHolder(View view) {
        super(view);
        // Must run after super so the fields are set before the adapter binds data to this holder.
        ButterKnife.bind(this, view);
    }
}
