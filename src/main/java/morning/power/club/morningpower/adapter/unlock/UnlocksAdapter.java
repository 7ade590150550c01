/*
 * Binds a list of Task objects to item_unlock rows of a RecyclerView hosted by WelcomeActivity.
 * For each row, onBindViewHolder works out the title, cost and time text, the category colour, an
 * asset image and a status icon. It then attaches one click action: a premium dialog for
 * non-premium tasks, a lock-level dialog for tasks that cannot be unlocked, and otherwise a
 * ViewUnlockFragment for the task's uuid. setDrawable writes to the holder stored in the shared
 * field item, so it works only after onBindViewHolder has set that field.
 */
package morning.power.club.morningpower.adapter.unlock;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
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
import morning.power.club.morningpower.controllers.PremiumControl;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.view.dialog.LockLevelDialog;
import morning.power.club.morningpower.view.dialog.PremiumTaskDialog;
import morning.power.club.morningpower.view.welcome.activity.WelcomeActivity;
import morning.power.club.morningpower.view.welcome.fragment.ViewUnlockFragment;

public class UnlocksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private AdRequest adRequest;
    private List<Task> tasks;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Holder of the row being bound right now; setDrawable draws into it instead of taking the
     * holder as a parameter.
     */
    private UnlocksViewHolder item;
    private DialogFragment dialog;
    private WelcomeActivity activity;
    private PremiumControl control;

    public UnlocksAdapter(List<Task> tasks, Context context) {
        this.tasks = tasks;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // The context must be a WelcomeActivity or this cast throws ClassCastException; its
        // fragment manager is used for every dialog and for fragment navigation.
        this.activity = (WelcomeActivity) context;
        MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000");
        this.control = new PremiumControl(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_unlock, parent, false);

        return new UnlocksViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        Task task = tasks.get(position);

        item = (UnlocksViewHolder) holder;


        boolean premium = task.isPremium();
        boolean enableUnlock = task.isEnableUnlock();
        // The stored colour is used without its leading "#", so a task colour of FF8800 becomes
        // "#FF8800"; Color.parseColor below throws IllegalArgumentException for any value it
        // cannot parse.
        String color = "#" + task.getColor();
        String cost = "-";
        String time = "-";
        String title = "-";

        // Only premium tasks get a price and a duration; every other task keeps "-" for both.
        if (premium) {
            cost = context.getString(R.string.dollars, task.getCostUnlock());
            time = context.getString(R.string.min, task.getTime());
        }

        // Add-task rows are checked first, then locked ones, then enableUnlock decides. For
        // non-premium tasks this icon is replaced again when the click action is chosen.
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


        // A task that cannot be unlocked shows a lock message in place of its title, chosen by
        // whether it is premium. Its cost and time go back to "-" even if the premium branch above
        // filled them in.
        if (enableUnlock) {
            title = task.getTitle();
        } else {
            title = premium ? context.getString(R.string.lock_task_low_level) : context.getString(R.string.lock_task_no_premium);
            cost = "-";
            time = "-";
        }

        item.subTitle.setText(task.getSubTitle());
        // The subtitle is removed from the layout (GONE) for locked tasks, so it takes up no
        // space.
        item.subTitle.setVisibility(enableUnlock ? View.VISIBLE : View.GONE);
        item.titleTask.setText(title);
        item.taskCost.setText(cost);
        item.timeTask.setText(time);
        item.colorCategory.setBackgroundColor(Color.parseColor(color));
        item.bottomColor.setBackgroundColor(Color.parseColor(color));
        // The icon is read from the app assets at the path task.getImage() gives. On IOException
        // only the stack trace is printed, so a recycled row keeps the image of its previous task.
        try {
            InputStream inputStream = context.getAssets().open(task.getImage());
            Drawable draw = Drawable.createFromStream(inputStream, null);
            inputStream.close();
            item.iconTask.setImageDrawable(draw);
        } catch (IOException e) {
            e.printStackTrace();
        }


        // Premium is checked before enableUnlock, so a non-premium task always opens the premium
        // dialog. Each bind sets a new listener, replacing the one left on a recycled row.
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
                    // Swaps fragment_container to the task's detail fragment and adds it to the
                    // back stack, so Back returns to this list.
                    activity.getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE).addToBackStack(null).
                            replace(R.id.fragment_container, ViewUnlockFragment.newInstance(task.getUuid())).commit();
                }
            });
        }

    }


    /**
     * Maps 0 to the add-task icon, 1 to the enabled icon, 2 to the unlock icon, 3 to the disabled
     * icon and 4 to the premium icon; any other id sets a null drawable, clearing the status icon.
     */
    private void setDrawable(int id) {
        Drawable d = null;

        switch (id) {
            case 0:
                d = context.getResources().getDrawable(R.drawable.ic_add_task);
                break;

            case 1:
                d = context.getResources().getDrawable(R.drawable.ic_enable_true);
                break;

            case 2:
                d = context.getResources().getDrawable(R.drawable.ic_unlock_task);
                break;

            case 3:
                d = context.getResources().getDrawable(R.drawable.ic_enable_false);
                break;

            case 4:
                d = context.getResources().getDrawable(R.drawable.ic_prem);
                break;

            default:
                break;
        }

        item.unlockStatus.setImageDrawable(d);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }
}
