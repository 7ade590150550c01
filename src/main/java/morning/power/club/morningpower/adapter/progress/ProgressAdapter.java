/*
 * Shows tasks in a RecyclerView as a task icon next to a status image. Each row is item_progress
 * held in a ProgressViewHolder. Binding picks the icon from the task's lock and premium flags and
 * takes the status drawable from a GetProgressRewards created for that task. The adapter keeps the
 * caller's list, so the row count is that list's current size.
 */
package morning.power.club.morningpower.adapter.progress;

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
import morning.power.club.morningpower.controllers.progress.GetProgressRewards;
import morning.power.club.morningpower.model.Task;

public class ProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Task> tasks;
    private LayoutInflater inflater;
    private Context context;

    public ProgressAdapter(List<Task> tasks, Context context) {
        this.tasks = tasks;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_progress, parent, false);
        return new ProgressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Task task = tasks.get(position);
        ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
        GetProgressRewards rewards = new GetProgressRewards(task, context);

        // Locked tasks get the lock icon, and unlocked ones load their asset image. A failed open
        // is only printed, which leaves the previous drawable in place.
        if (!task.isEnableUnlock()) {
            progressViewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_lock_task));
        } else {
            try {
                InputStream inputStream = context.getAssets().open(task.getImage());
                Drawable drawable = Drawable.createFromStream(inputStream, null);
                inputStream.close();
                progressViewHolder.icon.setImageDrawable(drawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // This check comes last, so a task whose isPremium() is false shows ic_prem whatever the
        // lock check set.
        if (!task.isPremium()) {
            progressViewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_prem));
        }

        // The status is set on every bind, so a recycled row does not keep an old status image.
        progressViewHolder.status.setImageDrawable(rewards.getRewards());
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }
}
