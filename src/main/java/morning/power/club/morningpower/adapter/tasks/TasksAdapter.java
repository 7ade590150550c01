/*
 * Shows Task records as cards in a RecyclerView and opens a task detail screen when a card is
 * tapped. The constructor also starts the Mobile Ads SDK and builds a PremiumControl for the
 * context. onBindViewHolder formats level and minutes through string resources, shows the done
 * icon for day tasks, tints the two color strips, and loads the task image from assets. It then
 * sets a click handler that plays a fade on the card and replaces the fragment container with a
 * ViewTaskFragment for the task's uuid.
 */
package morning.power.club.morningpower.adapter.tasks;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.animation.Animation;
import morning.power.club.morningpower.controllers.PremiumControl;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.view.welcome.activity.WelcomeActivity;
import morning.power.club.morningpower.view.welcome.fragment.ViewTaskFragment;

public class TasksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Task> tasks;
    private Context context;
    private LayoutInflater inflater;
    private AdRequest adRequest;
    private PremiumControl control;

    public TasksAdapter(List<Task> tasks, Context context) {
        this.tasks = tasks;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // Runs on every construction of the adapter, before any binding.
        MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000");
        control = new PremiumControl(context);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_task, viewGroup, false);
        return new TasksViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        final Task task = tasks.get(i);
        TasksViewHolder taskHolder = (TasksViewHolder) holder;
        // R.string.lvl and R.string.min are format resources filled with the task's level and time
        // as arguments.
        String level = context.getString(R.string.lvl, task.getLevel());
        String time = context.getString(R.string.min, task.getTime());
        taskHolder.titleTask.setText(task.getTitle());
        taskHolder.timeTask.setText(time);
        taskHolder.taskLevel.setText(level);
        taskHolder.doneIcon.setVisibility(task.isDayTask() ? View.VISIBLE : View.GONE);
        // As in the study list, the stored color has no hash, so "3366CC" becomes "#3366CC" before
        // parsing.
        String color = "#" + task.getColor();
        taskHolder.colorCategory.setBackgroundColor(Color.parseColor(color));
        taskHolder.bottomColor.setBackgroundColor(Color.parseColor(color));
        try {
            InputStream inputStream = context.getAssets().open(task.getImage());
            Drawable drawable = Drawable.createFromStream(inputStream, null);
            inputStream.close();
            taskHolder.iconTask.setImageDrawable(drawable);
        } catch (IOException e) {
            e.printStackTrace();
        }

        taskHolder.itemTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fade runs on the tapped card. The context is cast to WelcomeActivity only at
                // tap time, so any other kind of context fails with ClassCastException here rather
                // than at construction.
                Animation.fadeAnimation(view, view);
                ((WelcomeActivity) context).getSupportFragmentManager()
                        .beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                        .addToBackStack(null)
                        .replace(R.id.fragment_container, ViewTaskFragment.newInstance(task.getUuid()))
                        .commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    /**
     * Only swaps the list reference; getItemCount and later binds read from newTasks from then on.
     */
    public void updateList(List<Task> newTasks) {
        this.tasks = newTasks;
    }
}
