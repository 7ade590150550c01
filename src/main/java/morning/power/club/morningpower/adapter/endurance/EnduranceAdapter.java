/*
 * Shows a list of tasks in a RecyclerView, each row with the task's title, subtitle, two color
 * bars, an icon and two progress images. onCreateViewHolder inflates item_endurance into an
 * EnduranceViewHolder. onBindViewHolder fills that holder from the task at the position, plus the
 * day and week counts read from a GetProgressRewards built for that task. getProgress turns those
 * counts into drawables. The adapter keeps the caller's list as given, so the row count is that
 * list's current size.
 */
package morning.power.club.morningpower.adapter.endurance;

import android.content.Context;
import android.graphics.Color;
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

public class EnduranceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Task> tasks;
    private LayoutInflater inflater;
    private Context context;

    public EnduranceAdapter(List<Task> tasks, Context context) {
        this.tasks = tasks;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_endurance, parent, false);
        return new EnduranceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Task task = tasks.get(position);
        EnduranceViewHolder enduranceViewHolder = (EnduranceViewHolder) holder;
        GetProgressRewards rewards = new GetProgressRewards(task, context);

        String title = task.getTitle();
        String sub = task.getSubTitle();
        // Task colors are expected without the '#', so it is added here. A value such as "3F51B5"
        // becomes "#3F51B5", which Color.parseColor accepts, while text that is not a valid color
        // makes parseColor throw IllegalArgumentException.
        String color = "#" + task.getColor();
        int day = rewards.getDay();
        int week = rewards.getWeek();

        enduranceViewHolder.title.setText(title);
        enduranceViewHolder.sub.setText(sub);
        enduranceViewHolder.color.setBackgroundColor(Color.parseColor(color));
        enduranceViewHolder.colorHr.setBackgroundColor(Color.parseColor(color));

        getProgress(day, week, enduranceViewHolder);

        // Locked tasks show the lock icon, and unlocked ones load their image from the assets
        // folder using the task's image path. If the asset cannot be opened, the IOException is
        // only printed and the icon keeps the drawable the recycled view already had.
        if (!task.isEnableUnlock()) {
            enduranceViewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_lock_task));
        } else {
            try {
                InputStream inputStream = context.getAssets().open(task.getImage());
                Drawable drawable = Drawable.createFromStream(inputStream, null);
                inputStream.close();
                enduranceViewHolder.icon.setImageDrawable(drawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // This runs after the lock and asset step, so for a task whose isPremium() is false the
        // ic_prem drawable replaces whatever icon was set above.
        if (!task.isPremium()) {
            enduranceViewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_prem));
        }
    }

    /**
     * Day 0–6 and week 0–4 each map to their own image; day 3 with week 1, for example, gives
     * ic_three_day and ic_one_week. A value outside those ranges matches no case and leaves the
     * drawable null, which clears that ImageView.
     */
    private void getProgress(int day, int week, EnduranceViewHolder holder) {
        Drawable dayDr = null, weekDr = null;

        switch (day) {
            case 0:
                dayDr = context.getResources().getDrawable(R.drawable.ic_none_day);
                break;
            case 1:
                dayDr = context.getResources().getDrawable(R.drawable.ic_one_day);
                break;
            case 2:
                dayDr = context.getResources().getDrawable(R.drawable.ic_two_day);
                break;
            case 3:
                dayDr = context.getResources().getDrawable(R.drawable.ic_three_day);
                break;
            case 4:
                dayDr = context.getResources().getDrawable(R.drawable.ic_four_day);
                break;
            case 5:
                dayDr = context.getResources().getDrawable(R.drawable.ic_five_day);
                break;
            case 6:
                dayDr = context.getResources().getDrawable(R.drawable.ic_six_day);
                break;
        }

        switch (week) {
            case 0:
                weekDr = context.getResources().getDrawable(R.drawable.ic_none_week);
                break;
            case 1:
                weekDr = context.getResources().getDrawable(R.drawable.ic_one_week);
                break;
            case 2:
                weekDr = context.getResources().getDrawable(R.drawable.ic_two_week);
                break;
            case 3:
                weekDr = context.getResources().getDrawable(R.drawable.ic_three_week);
                break;
            case 4:
                weekDr = context.getResources().getDrawable(R.drawable.ic_four_week);
                break;
        }

        // Both images are set on every bind, even to null, so a recycled row never keeps another
        // task's progress images.
        holder.day.setImageDrawable(dayDr);
        holder.week.setImageDrawable(weekDr);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }
}
