/*
 * Shows Study records as cards in a RecyclerView and opens a detail screen when a card is tapped.
 * onCreateViewHolder inflates item_study into a StudyViewHolder. onBindViewHolder fills that
 * holder from the study at the given position, loads its image from the app assets, and sets a
 * click handler that swaps in a ViewStudyFragment for that study's uuid.
 */
package morning.power.club.morningpower.adapter.study;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.model.Study;
import morning.power.club.morningpower.view.welcome.activity.WelcomeActivity;
import morning.power.club.morningpower.view.welcome.fragment.ViewStudyFragment;

public class StudyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Study> studies;
    private LayoutInflater inflater;
    /**
     * Cast from the constructor's context, so the adapter must be created with a WelcomeActivity
     * or the constructor throws ClassCastException.
     */
    private WelcomeActivity activity;
    /**
     * Holds only the holder from the most recent bind; each onBindViewHolder call overwrites it.
     */
    private StudyViewHolder item;


    public StudyAdapter(List<Study> studies, Context context) {
        this.studies = studies;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        activity = (WelcomeActivity) context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_study, viewGroup, false);
        return new StudyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerViewHolder, int i) {
        // The listener below captures this final study, so each card opens the study it was bound
        // with, even though item is reassigned on later binds.
        final Study study = studies.get(i);
        item = (StudyViewHolder) recyclerViewHolder;
        String title = study.getTitle();
        String cost = context.getString(R.string.dollars, study.getCost());
        item.title.setText(title);
        item.cost.setText(cost);
        // The stored color has no leading hash, so "FF8800" becomes "#FF8800"; Color.parseColor
        // throws IllegalArgumentException on a value it cannot read.
        String color = "#" + study.getColor();
        boolean status = study.isBuy();
        item.color.setBackgroundColor(Color.parseColor(color));
        item.colorHr.setBackgroundColor(Color.parseColor(color));
        item.icAdd.setVisibility(status ? View.VISIBLE : View.GONE);
        // On IOException the trace is printed and the icon is not set in this bind.
        try {
            InputStream inputStream = context.getAssets().open(study.getImage());
            Drawable drawable = Drawable.createFromStream(inputStream, null);
            inputStream.close();
            item.icon.setImageDrawable(drawable);
        } catch (IOException e) {
            e.printStackTrace();
        }

        item.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding to the back stack lets Back return from the study detail to this list.
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                        .addToBackStack(null)
                        .replace(R.id.fragment_container, ViewStudyFragment.newInstance(study.getUuid()))
                        .commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return studies.size();
    }
}
