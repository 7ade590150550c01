/*
 * Shows one task, looked up by the UUID given to newInstance, and lets the user unlock it and then
 * add it, each with a switch. onCreateView binds the views, writes the coin count into the
 * activity's coin_count text, loads the task and fills the views. switchStatus sets both switch
 * states before it attaches the listener. onCheckedChanged sends both switches through the shared
 * TaskTransaction, refreshes the coin text and, for premium users, updates achievement counters.
 * Custom tasks get an edit button; its dialog result reloads the task and redraws the view.
 */
package morning.power.club.morningpower.view.welcome.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.UUID;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.controllers.AddCoin;
import morning.power.club.morningpower.controllers.PremiumControl;
import morning.power.club.morningpower.controllers.achieve.Career;
import morning.power.club.morningpower.controllers.achieve.Climber;
import morning.power.club.morningpower.controllers.achieve.Juggler;
import morning.power.club.morningpower.controllers.achieve.Strategist;
import morning.power.club.morningpower.controllers.achieve.Worker;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.controllers.transaction.TaskTransaction;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.view.dialog.AddCustomDialog;

public class ViewUnlockFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Argument key for the task UUID; newInstance writes it and initTask reads it back.
     */
    private static final String ARG_TASK_ID = "task_id";

    @BindView(R.id.textTitle)
    TextView title;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.unlock_cost)
    TextView costUnlock;
    @BindView(R.id.add_task_cost)
    TextView costAddTask;
    @BindView(R.id.switch_unlock)
    Switch unlock;
    @BindView(R.id.switch_add_task)
    Switch addTask;
    @BindView(R.id.icon_task)
    ImageView icon;
    @BindView(R.id.text_subtitle)
    TextView subtitle;
    @BindView(R.id.instruction)
    TextView instruction;
    @BindView(R.id.edit_task)
    ImageView editTask;

    /**
     * The task on screen; replaced with a fresh copy from TaskManager after the edit dialog
     * returns RESULT_OK.
     */
    Task task;
    UUID taskId;
    /**
     * Belongs to the host activity's layout, not this fragment's, so it is found through
     * getActivity in onCreateView.
     */
    TextView coinCount;
    /**
     * Created in onCreateView and used for coin reads, unlock state and both switch actions, so
     * nothing here may touch it before onCreateView.
     */
    TaskTransaction transaction;

    /**
     * Request code the edit dialog reports back through setTargetFragment; onActivityResult
     * reloads only for this code.
     */
    private static final int REQUEST_CHANGE = 1;

    public ViewUnlockFragment() {
    }

    /**
     * Keeping the id in the arguments bundle lets the fragment be recreated with the same task;
     * initTask reads it back under ARG_TASK_ID.
     */
    public static ViewUnlockFragment newInstance(UUID id) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_TASK_ID, id);

        ViewUnlockFragment fragment = new ViewUnlockFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_unlock, container, false);
        ButterKnife.bind(this, view);

        // requireNonNull throws if the fragment is not attached to an activity.
        coinCount = Objects.requireNonNull(getActivity()).findViewById(R.id.coin_count);
        transaction = new TaskTransaction(getContext());
        coinCount.setText(transaction.getCoin());

        // initTask must run before initView, which dereferences task throughout.
        initTask();
        initView();
        return view;
    }

    private void initTask() {
        taskId = (UUID) getArguments().getSerializable(ARG_TASK_ID);
        task = TaskManager.get(getActivity()).getTask(taskId);
    }

    private void initView() {

        try {
            // The task image is an asset path; on IOException the error is only logged and the
            // icon keeps its layout image.
            InputStream inputStream = getContext().getAssets().open(task.getImage());
            Drawable imageDrawable = Drawable.createFromStream(inputStream, null);
            inputStream.close();
            icon.setImageDrawable(imageDrawable);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // Only tasks of type "Custom" show the edit button; for any other type the button keeps
        // the visibility set in the layout.
        if (task.getType().equals("Custom")) {
            editTask.setVisibility(View.VISIBLE);
            editTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddCustomDialog dialog = AddCustomDialog.newInstance(taskId);
                    // The target fragment lets the dialog's result arrive in onActivityResult with
                    // REQUEST_CHANGE.
                    dialog.setTargetFragment(ViewUnlockFragment.this, REQUEST_CHANGE);
                    dialog.show(getFragmentManager(), dialog.getClass().getName());
                }
            });
        }

        title.setText(task.getTitle());
        subtitle.setText(task.getSubTitle());
        // Description and instruction are stored as HTML and shown as styled text.
        Spanned fromDescription = Html.fromHtml(task.getDescription());
        Spanned fromInstruction = Html.fromHtml(task.getInstruction());
        description.setText(fromDescription);
        instruction.setText(fromInstruction);

        // Costs are shown as the number followed by "§"; a cost of 50 shows "50§".
        String costUnlockTask = task.getCostUnlock() + "§";
        String costAddTasks = task.getCostAdd() + "§";
        costUnlock.setText(costUnlockTask);
        costAddTask.setText(costAddTasks);

        switchStatus();
    }

    /**
     * When isEnableLock allows it, an unlocked task gets an enabled add switch and a checked,
     * disabled, half-transparent unlock switch, while a locked task gets a disabled add switch and
     * an enabled, opaque unlock switch. Otherwise both switches are disabled and their checked
     * states stay as in the layout.
     */
    private void switchStatus() {
        boolean taskStatus = transaction.isUnlockTask(task);
        boolean unlockIsEnabled = transaction.isEnableLock(task);
        if (unlockIsEnabled) {
            addTask.setEnabled(taskStatus);
            addTask.setChecked(task.isAddTask());
            unlock.setEnabled(!taskStatus);
            unlock.setAlpha(taskStatus ? 0.5f : 1);
            unlock.setChecked(taskStatus);
        } else {
            unlock.setEnabled(false);
            addTask.setEnabled(false);
        }

        // Listeners are attached after the setChecked calls above, so the initial setup does not
        // pass through onCheckedChanged on first display.
        addTask.setOnCheckedChangeListener(this);
        unlock.setOnCheckedChangeListener(this);
    }

    private boolean isPremium() {
        return new PremiumControl(getContext()).isPremium();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only switching unlock on while it is enabled does anything. The switch is handed to
        // unlockTask and read again afterwards, and the follow-up steps run only while it is still
        // checked.
        if (buttonView.getId() == R.id.switch_unlock && unlock.isEnabled() && isChecked) {
            transaction.unlockTask(task, unlock, getView());
            if (unlock.isChecked()) {
                addTask.setEnabled(true);
                unlock.setEnabled(false);
                unlock.setAlpha(0.5f);
                coinCount.setText(transaction.getCoin());
                AddCoin.musicOpening(getContext());

                if (isPremium()) {
                    Climber.update(getContext(), task.getType());

                    // Career is updated only for tasks whose level is not 1.
                    int level = task.getLevel();
                    if (level != 1) {
                        Career.update(getContext(), level);
                    }
                    // Worker is updated on every unlock by a premium user, whatever the task's
                    // level.
                    Worker.update(getContext());
                }

            }
        }

        // If the task is not yet added, addToTask runs, and the sound, coin refresh and
        // achievements follow only while the switch is still checked. Strategist also needs
        // task.isAddTask to be true after the call. For a task that is already added, any toggle
        // clears the flag and saves the task, with no coin change.
        if (buttonView.getId() == R.id.switch_add_task && addTask.isEnabled()) {
            if (!task.isAddTask()) {
                transaction.addToTask(task, addTask);
                if (addTask.isChecked()) {
                    AddCoin.musicActivate(getContext());
                    coinCount.setText(transaction.getCoin());
                    if (isPremium()) {
                        Juggler.update(getContext());
                        if (task.isAddTask()) {
                            Strategist.update(getContext());
                        }
                    }
                }

            } else {
                task.setAddTask(false);
                TaskManager.get(getContext()).updateTask(task);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed dialog leaves the screen as it is.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == REQUEST_CHANGE) {
            task = TaskManager.get(getActivity()).getTask(taskId);
            initView();
        }
    }
}
