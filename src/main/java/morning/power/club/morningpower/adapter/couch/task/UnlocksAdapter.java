/*
 * Lists tasks as item_couch_task rows and routes taps by the task's state. onBindViewHolder stores
 * the holder in the shared item field and picks a status icon through setDrawable, which writes to
 * that field. It then fills the title, subtitle, cost, time, category colours, HTML description
 * and asset image, and sets a row click listener. A non-premium task opens PremiumTaskDialog, and
 * a premium task that cannot be unlocked opens LockLevelDialog. Any other task replaces
 * fragment_container with a ViewUnlockFragment for its uuid. The context must be a
 * WelcomeActivity, because the constructor casts it.
 */
package morning.power.club.morningpower.adapter.couch.task;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.view.dialog.LockLevelDialog;
import morning.power.club.morningpower.view.dialog.PremiumTaskDialog;
import morning.power.club.morningpower.view.welcome.activity.WelcomeActivity;
import morning.power.club.morningpower.view.welcome.fragment.ViewUnlockFragment;

public class UnlocksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<Task> tasks;
    private Context context;
    private WelcomeActivity activity;
    /**
     * The holder being bound right now; setDrawable reads it, so onBindViewHolder must assign it
     * before its first setDrawable call.
     */
    private UnlocksViewHolder item;
    /**
     * The dialog from the most recent click; each click creates a new one.
     */
    private DialogFragment dialog;

    public UnlocksAdapter(@NonNull List<Task> tasks, Context context) {
        this.tasks = tasks;
        inflater = LayoutInflater.from(context);
        this.context = context;
        activity = (WelcomeActivity) context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_couch_task, viewGroup, false);
        return new UnlocksViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        final Task task = tasks.get(i);
        item = (UnlocksViewHolder) holder;
        // Cost and time default to a dash and are replaced by formatted values only for premium
        // tasks.
        String title, cost = "-", time = "-";
        boolean isPremium = task.isPremium(), isEnableUnlock = task.isEnableUnlock();
        // The task colour has no leading hash, so it is added here: for example FF8800 becomes
        // #FF8800. Color.parseColor below throws on a malformed value.
        String colorCategory = "#" + task.getColor();
        Spanned description = Html.fromHtml(task.getCouchDescription());

        if (isPremium) {
            cost = context.getString(R.string.dollars, task.getCostUnlock());
            time = context.getString(R.string.min, task.getTime());
        }

        // The first matching state wins. An add task gets the add icon even if it is locked, and a
        // task that is neither an add task nor locked gets the unlock or the disabled icon,
        // depending on isEnableUnlock.
        if (task.isAddTask()) {
            setDrawable(0);
        } else if (task.isLock()) {
            setDrawable(1);
        } else if (task.isEnableUnlock()) {
            setDrawable(2);
        } else if (!task.isEnableUnlock()) {
            setDrawable(3);
        } else if (!task.isPremium()) {
            setDrawable(4);
        }

        // A task that cannot be unlocked hides its real title. A premium task shows the low-level
        // message, a non-premium task shows the no-premium message, and cost and time fall back to
        // dashes.
        if (isEnableUnlock) {
            title = task.getTitle();
        } else {
            title = isPremium ? context.getString(R.string.lock_task_low_level) :
                    context.getString(R.string.lock_task_no_premium);
            cost = "-";
            time = "-";
        }

        item.subTitle.setText(task.getSubTitle());
        // For locked tasks the subtitle is hidden rather than cleared.
        item.subTitle.setVisibility(isEnableUnlock ? View.VISIBLE : View.GONE);
        item.titleTask.setText(title);
        item.taskCost.setText(cost);
        item.timeTask.setText(time);
        item.colorCategory.setBackgroundColor(Color.parseColor(colorCategory));
        item.bottomColor.setBackgroundColor(Color.parseColor(colorCategory));
        item.description.setText(description);

        try {
            InputStream inputStream = context.getAssets().open(task.getImage());
            Drawable drawable = Drawable.createFromStream(inputStream, null);
            inputStream.close();
            item.iconTask.setImageDrawable(drawable);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A non-premium task always ends up with the premium icon, which overrides whatever the
        // chain above chose.
        if (!task.isPremium()) {
            setDrawable(4);
            item.itemUnlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog = new PremiumTaskDialog();
                    dialog.show(activity.getSupportFragmentManager(), null);
                }
            });
        } else if (!task.isEnableUnlock()) {
            item.itemUnlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog = new LockLevelDialog();
                    dialog.show(activity.getSupportFragmentManager(), null);
                }
            });

        } else {
            item.itemUnlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                            .addToBackStack(null)
                            .replace(R.id.fragment_container, ViewUnlockFragment.newInstance(task.getUuid()))
                            .commit();
                }
            });
        }
    }


    // Sets the status icon of the current item: 0 add, 1 lock, 2 unlock, 3 disabled, 4 premium.
    private void setDrawable(int type) {
        // An unknown type leaves the drawable null, which clears the status icon.
        Drawable drawable = null;
        switch (type) {
            case 0:
                drawable = context.getResources().getDrawable(R.drawable.ic_add_task);
                break;
            case 1:
                drawable = context.getResources().getDrawable(R.drawable.ic_enable_true);
                break;
            case 2:
                drawable = context.getResources().getDrawable(R.drawable.ic_unlock_task);
                break;
            case 3:
                drawable = context.getResources().getDrawable(R.drawable.ic_enable_false);
                break;
            case 4:
                drawable = context.getResources().getDrawable(R.drawable.ic_prem);
                break;
        }
        item.unlockStatus.setImageDrawable(drawable);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }
}
