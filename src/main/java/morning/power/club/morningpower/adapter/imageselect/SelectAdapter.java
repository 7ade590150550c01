/*
 * Lists asset image paths in a RecyclerView and reports which one the user taps. Each row is an
 * item_images layout held in a SelectViewHolder. Binding loads the image from the app's assets and
 * attaches a click listener that passes the row's path to the SelectImage callback given to the
 * constructor.
 */
package morning.power.club.morningpower.adapter.imageselect;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.interfaces.SelectImage;

public class SelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> images;
    private LayoutInflater inflater;
    private Context context;
    private SelectImage selectImage;

    public SelectAdapter(List<String> images, Context context, SelectImage selectImage) {
        this.images = images;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.selectImage = selectImage;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_images, parent, false);
        return new SelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The path is final so the anonymous listener below can capture it, and each listener
        // reports the path of the row it was bound with.
        final String image = images.get(position);
        SelectViewHolder selectViewHolder = (SelectViewHolder) holder;
        // An asset that cannot be opened is only logged, and the view keeps whatever drawable the
        // recycled row showed before.
        try {
            InputStream inputStream = context.getAssets().open(image);
            Drawable drawable = Drawable.createFromStream(inputStream, null);
            inputStream.close();
            selectViewHolder.image.setImageDrawable(drawable);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A new listener replaces the previous one on every bind, so a recycled row never reports
        // an old path.
        selectViewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage.selectImage(image);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
