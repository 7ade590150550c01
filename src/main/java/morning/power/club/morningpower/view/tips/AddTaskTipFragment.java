/*
 * A tutorial step in which the user pays coins to add and to unlock the first task, each by
 * flipping its own switch once. initTask shows that task's icon from assets and its two prices.
 * onCheckedChanged locks the switch that moved, charges the matching cost through buyTask the
 * first time it is turned on, and enables the next button only when both switches are on. buyTask
 * subtracts the cost from the user's cash, saves the balance and the task, and refreshes the
 * activity's coin counter. onCLickNext then moves on to TaskVIewTipFragment.
 */
package morning.power.club.morningpower.view.tips;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.controllers.AddCoin;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.controllers.dbmanager.UserManager;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.model.User;

public class AddTaskTipFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Bound to header_cash but used as a hint that appears once both switches are on.
     */
    @BindView(R.id.header_cash)
    TextView textTip;

    @BindView(R.id.task_title)
    TextView title;

    @BindView(R.id.cost_unlock)
    TextView unlock;

    @BindView(R.id.cost_add_task)
    TextView add;

    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.switch_add_task)
    Switch addTask;

    @BindView(R.id.switch_unlock)
    Switch unlockTask;

    @BindView(R.id.icon_task)
    ImageView icon;

    @BindView(R.id.step_next_btn)
    LinearLayout stepNext;

    @BindView(R.id.arrow)
    ImageView arrow;

    /**
     * The shared coin counter from the host activity's layout, not from this fragment's.
     */
    TextView coinCount;

    private Task task;
    private User user;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tips_add_task, container, false);
        ButterKnife.bind(this, view);
        coinCount = Objects.requireNonNull(getActivity()).findViewById(R.id.coin_count);
        // One listener handles both switches; onCheckedChanged tells them apart by view id.
        addTask.setOnCheckedChangeListener(this);
        unlockTask.setOnCheckedChangeListener(this);
        user = UserManager.get(getActivity()).getUser();
        // The button starts disabled and at half opacity, and only onCheckedChanged turns it back
        // on.
        stepNext.setEnabled(false);
        stepNext.setAlpha(0.5f);
        initTask();
        return view;
    }

    private void initTask() {
        // The icon and both prices come from this one task, which is also the object buyTask later
        // saves.
        task = TaskManager.get(getActivity()).getFirstTask();
        Spanned text = Html.fromHtml(getString(R.string.third_tip_text));
        description.setText(text);
        try {
            // getImage is used as a path inside the app's assets. If opening it fails, the stack
            // trace is printed and no drawable is set on the icon here.
            InputStream inputStream = getActivity().getAssets().open(task.getImage());
            Drawable d = Drawable.createFromStream(inputStream, null);
            inputStream.close();
            icon.setImageDrawable(d);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Prices are shown with a § suffix, so a cost of 30 reads "30§".
        String unlockCost = task.getCostUnlock() + "§";
        unlock.setText(unlockCost);
        String addCost = task.getCostAdd() + "§";
        add.setText(addCost);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.switch_add_task:
                // The switch is made unclickable and dimmed as soon as it changes, whether on or
                // off, so the user gets a single toggle per switch.
                addTask.setClickable(false);
                addTask.setAlpha(0.5f);
                // Only the first switch-on pays; turning it off, or a restored checked state, pays
                // nothing again.
                if (!isChecked || task.isAddTask())
                    break;
                // The flag is set on the in-memory task before buyTask, because buyTask saves the
                // task object as it stands.
                task.setAddTask(true);
                buyTask(task.getCostAdd(), task);
                AddCoin.musicActivate(getContext());
                break;
            case R.id.switch_unlock:
                unlockTask.setClickable(false);
                unlockTask.setAlpha(0.5f);
                // Unlocking follows the same rule: only the first switch-on pays getCostUnlock and
                // plays the opening sound.
                if (!isChecked || task.isLock())
                    break;
                task.setLock(true);
                buyTask(task.getCostUnlock(), task);
                AddCoin.musicOpening(getContext());
                break;
        }

        // This runs after either case, so the button always matches both switches. For example,
        // add on and unlock off leaves the button disabled at 0.5 alpha.
        if (addTask.isChecked() && unlockTask.isChecked()) {
            stepNext.setEnabled(true);
            stepNext.setAlpha(1.0f);
            textTip.setVisibility(View.VISIBLE);
            arrow.setVisibility(View.VISIBLE);
        } else {
            stepNext.setEnabled(false);
            stepNext.setAlpha(0.5f);
        }


    }

    private void buyTask(int cost, Task task) {
        // The result is the full new balance, not a change. For example, cash of 200 and a cost of
        // 30 give 170, which updateCash saves.
        int cash = user.getCash() - cost;
        UserManager.get(getContext()).updateCash(user, cash);
        coinCount.setText(user.getCash().toString());
        // The task is saved after the cash, carrying the flag set in onCheckedChanged.
        TaskManager.get(getContext()).updateTask(task);
    }

    @OnClick(R.id.step_next_btn)
    void onCLickNext() {
        // Replaces this step in fragment_container without a back-stack entry.
        getFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .replace(R.id.fragment_container, new TaskVIewTipFragment())
                .commit();
    }

}
