/*
 * Reads a task's Progress record once at construction, looking it up through ProgressManager by
 * the task's uuid, and serves its counters and medal image. When no record was found, each counter
 * returns 0 and getRewards returns null. The medal is decoded from an asset PNG named by the image
 * field, for example ic_gold_medal becomes ic_gold_medal.png.
 */
package morning.power.club.morningpower.controllers.progress;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import morning.power.club.morningpower.controllers.dbmanager.ProgressManager;
import morning.power.club.morningpower.model.Progress;
import morning.power.club.morningpower.model.Task;

public class GetProgressRewards {

    private Context context;
    /**
     * Fixed at construction, so later saves are not seen by this instance.
     */
    private Progress progress;
    private Task task;
    private UUID uuid;

    public GetProgressRewards(Task task, Context context) {
        this.task = task;
        this.context = context;
        uuid = task.getUuid();
        progress = ProgressManager.get(context).getProgress(uuid.toString());
    }

    public int getDay() {
        if (progress != null)
            return progress.getDay();
        return 0;
    }

    public int getWeek() {
        if (progress != null)
            return progress.getWeek();
        return 0;
    }

    public Drawable getRewards() {
        if (progress != null)
            return setImage(progress.getImage());
        return null;
    }

    public int getCount() {
        if (progress != null)
            return progress.getCount();
        return 0;
    }

    /**
     * Returns null when no image name is set or when the asset cannot be opened; the IOException
     * is only printed.
     */
    private Drawable setImage(String image) {
        if (image != null) {
            try {
                InputStream inputStream = context.getAssets().open(image + ".png");
                Drawable drawable = Drawable.createFromStream(inputStream, null);
                inputStream.close();
                return drawable;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
