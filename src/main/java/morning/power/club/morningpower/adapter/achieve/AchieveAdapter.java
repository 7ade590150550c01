package morning.power.club.morningpower.adapter.achieve;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tooltip.Tooltip;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.animation.Animation;
import morning.power.club.morningpower.controllers.achieve.TextConstructor;
import morning.power.club.morningpower.model.Achieve;

/**
 *
 * <h1>The list of achivy adapter</h1>
 *
 */

public class AchieveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * <p>List of {@link List<Achieve>}.</p>
     */
    private List<Achieve> achieves;


    /**
     * <p>{@link LayoutInflater inflater}.</p>
     */
    private LayoutInflater inflater;

    /**
     * <p>Activity context</p>
     */
    private Context context;

    private Tooltip tooltip;

    private AchieveViewHolder item;

    /**
     * <h1>The AchieveAdapter</h1>
     * <p>This constructor create a new adapter for achivy list.</p>
     *
     *
     * @param context
     */
    public AchieveAdapter(List<Achieve> achieves, Context context) {
        this.achieves = achieves;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * <h1>The onCreateViewHolder</h1>
     * <p>This constructor create a new holder for recyclerview.</p>
     *
     * {@link LayoutInflater} is use for inflater the adapter
     * @param parent
     * @param viewType
     * @return
     */
    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_achieve, parent ,false);
        return new AchieveViewHolder(view);
    }

    /**
     * <h1>The onBindViewHolder</h1>
     * <p>This constructor is use for bind the holder.</p>
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Achieve achieve = achieves.get(position);

        // Kept in a field so setEarned and setLevel can reach the holder being bound, so they must
        // run inside this same bind call.
        item = (AchieveViewHolder)holder;

        final String title = achieve.getTitle();

        final String description = achieve.getDescription();

        final boolean earned = achieve.isEarned();

        final String identifier = achieve.getIdentifier();

        final int level = achieve.getLevel();

        final String finalDescription;
        // Achievements with identifier "8" show their stored description as is; every other
        // identifier gets its text built by TextConstructor from earned, type, level and
        // description.
        if(!identifier.equals("8")) {
            TextConstructor constructorText = new TextConstructor(context);
            constructorText.setEarned(earned);
            constructorText.setType(identifier);
            constructorText.setLevel(level);
            constructorText.setDescription(description);
            finalDescription = constructorText.getDescription();
        }else{
            finalDescription = description;
        }

        item.title.setText(title);

        // The description is captured per item, so each click shows the text of the achievement
        // that was bound to this row.
        item.item.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Animation.fadeAnimation(v, v);
                // Dismisses any tooltip still open so that at most one tooltip is shown at a time.
                dismissTooltip();
                tooltip = new Tooltip.Builder(v)
                        .setCornerRadius(10f)
                        .setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark))
                        .setTextColor(context.getResources().getColor(R.color.colorWhite))
                        .setText(finalDescription)
                        .show();
            }
        });

        try {
            // The image value is read as a path inside the app assets; if it cannot be opened, the
            // error is only logged and the icon keeps whatever it already showed.
            InputStream inputStream = context.getAssets().open(achieve.getImage());
            Drawable d = Drawable.createFromStream(inputStream, null);
            inputStream.close();
            item.icon.setImageDrawable(d);
        } catch (IOException e) {
            e.printStackTrace();
        }

        setEarned(earned, level);
    }

    /**
     * Does nothing when no tooltip has been shown yet.
     */
    private void dismissTooltip() {
        if(tooltip != null){
            tooltip.dismiss();
        }
    }

    /**
     *
     * <h1>The getItemCount</h1>
     * <p>this constructor return count of all items.</p>
     * @return {@link Integer integer}
     */
    @Override
    public int getItemCount() {
        return  achieves.size();
    }

    /**
     * <h1>The setEarned</h1>
     * <p>this constructor is use for set not earned achievements color to grey</p>
     *
     * @param earned - this {@link Boolean boolean}
     */
    private void setEarned(boolean earned, int level) {
        // Not earned achievements are dimmed to 40% opacity and get no stars.
        // Earned ones are set back to full opacity, as a recycled row may have been dimmed.
        if(!earned){
            item.item.setAlpha(0.4f);
            setLevel(0, item.one, item.two, item.three, item.four, item.five, item.six);
        }else{
            item.item.setAlpha(1f);
            setLevel(level, item.one, item.two, item.three, item.four, item.five, item.six);
        }
    }

    /**
     * <h1>The setLevel</h1>
     * <p>this method fills as many stars as the achievement level</p>
     *
     * @param level - this {@link Integer level}
     */
    private void setLevel(int level, ImageView...images) {
        // One star drawable is shared by all filled level images.
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_star);
        // All images are emptied first: a recycled row still shows the stars it held before.
        for (ImageView image : images)
            image.setImageResource(R.drawable.ic_enable_false);
        // Fills the first level images in order, for example level 3 fills images[0], images[1]
        // and images[2]. Levels outside 1 to 6 fill nothing, and at most six images are used,
        // matching the six level views of the holder.
        if(level == 1){
            images[0].setImageDrawable(drawable);
        }else if(level == 2){
            images[0].setImageDrawable(drawable);
            images[1].setImageDrawable(drawable);
        }else if(level == 3){
            images[0].setImageDrawable(drawable);
            images[1].setImageDrawable(drawable);
            images[2].setImageDrawable(drawable);
        }else if(level == 4){
            images[0].setImageDrawable(drawable);
            images[1].setImageDrawable(drawable);
            images[2].setImageDrawable(drawable);
            images[3].setImageDrawable(drawable);
        }else if(level == 5){
            images[0].setImageDrawable(drawable);
            images[1].setImageDrawable(drawable);
            images[2].setImageDrawable(drawable);
            images[3].setImageDrawable(drawable);
            images[4].setImageDrawable(drawable);
        }else if(level == 6){
            images[0].setImageDrawable(drawable);
            images[1].setImageDrawable(drawable);
            images[2].setImageDrawable(drawable);
            images[3].setImageDrawable(drawable);
            images[4].setImageDrawable(drawable);
            images[5].setImageDrawable(drawable);
        }
    }
}
