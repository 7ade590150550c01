/*
 * Shows couches in a RecyclerView, one item_couch row each, and opens a couch's detail screen when
 * its row is tapped. onCreateViewHolder inflates the row and wraps it in a CouchViewHolder.
 * onBindViewHolder fills the title, the formatted cost, the lock badge and an asset image, then
 * sets a click listener. That listener replaces the activity's fragment_container with a
 * ViewCouchFragment for that couch's uuid. The list is kept by reference, so a caller that changes
 * it must notify the adapter itself.
 */
package morning.power.club.morningpower.adapter.couch;

import android.content.Context;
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
import morning.power.club.morningpower.animation.Animation;
import morning.power.club.morningpower.model.Couch;
import morning.power.club.morningpower.view.welcome.activity.WelcomeActivity;
import morning.power.club.morningpower.view.welcome.fragment.couch.ViewCouchFragment;

public class CouchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<Couch> couches;
    private Context context;

    /**
     * The context must be a WelcomeActivity, because the click handler casts it to reach its
     * fragment manager; it also supplies the strings and assets.
     */
    public CouchAdapter(@NonNull List<Couch> couches, Context context) {
        this.couches = couches;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_couch, viewGroup, false);
        return new CouchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Couch couch = couches.get(position);
        CouchViewHolder item = (CouchViewHolder) holder;
        String cost = context.getString(R.string.dollars, couch.getCost());

        item.title.setText(couch.getTitle());
        item.cost.setText(cost);

        // The unlock_status badge is shown only for couches that are not open.
        item.status.setVisibility(couch.isOpen() ? View.GONE : View.VISIBLE);

        // The image path is relative to the app's assets; if opening fails, the stack trace is
        // printed and the icon keeps whatever it showed before.
        try {
            InputStream inputStream = context.getAssets().open(couch.getImage());
            Drawable drawable = Drawable.createFromStream(inputStream, null);
            inputStream.close();
            item.icon.setImageDrawable(drawable);
        } catch (IOException e) {
            e.printStackTrace();
        }

        item.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation.fadeAnimation(v, v);
                WelcomeActivity activity = (WelcomeActivity) context;
                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                // Putting the replace on the back stack lets the back button return to this list.
                fragmentTransaction
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                        .addToBackStack(null)
                        .replace(R.id.fragment_container, ViewCouchFragment.newInstance(couch.getUuid()))
                        .commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return couches.size();
    }
}
