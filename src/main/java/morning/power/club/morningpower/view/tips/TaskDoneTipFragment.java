/*
 * Shows the tip screen where the user marks a task as done and collects its reward. newInstance
 * stores the task id in the arguments. onCreateView binds the views, finds the activity's coin
 * counter and loads the task. A click on task_done pays out task.getReward() and enables stepNext.
 * A click on stepNext then swaps CongratulationsTipFragment into the activity's fragment
 * container. The fragment must be created through newInstance so that initTask finds its id.
 */
package morning.power.club.morningpower.view.tips;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Objects;
import java.util.UUID;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.animation.Animation;
import morning.power.club.morningpower.controllers.AddCoin;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.controllers.dbmanager.UserManager;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.model.User;

public class TaskDoneTipFragment extends Fragment {
    /**
     * Bundle key that newInstance writes the task id under and initTask reads it back from.
     */
    private static final String ARG_TASK_ID = "task_id";
    UUID taskId;
    Task task;

    /**
     * Belongs to the hosting activity's layout, not this fragment's view, so the counter outside
     * the fragment updates when the reward is paid.
     */
    TextView coinCount;
    private User user;

    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.task_title)
    TextView title;
    @BindView(R.id.task_done)
    ImageView taskDone;
    @BindView(R.id.step_next)
    Button stepNext;

    public static TaskDoneTipFragment newInstance(UUID id) {

        Bundle args = new Bundle();
        // UUID is Serializable, so it can travel in the arguments Bundle, which the framework
        // keeps when it recreates the fragment.
        args.putSerializable(ARG_TASK_ID, id);
        TaskDoneTipFragment fragment = new TaskDoneTipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tips_task_done, container, false);
        // Binding must come before setView, which writes into the bound description view.
        ButterKnife.bind(this, view);
        // requireNonNull throws at once if the fragment has no activity at this point.
        coinCount = Objects.requireNonNull(getActivity()).findViewById(R.id.coin_count);
        user = UserManager.get(getActivity()).getUser();
        initTask();
        setView();
        return view;
    }

    private void initTask() {
        // Depends on the arguments set by newInstance; getArguments() returns null for a fragment
        // built any other way.
        taskId = (UUID) getArguments().getSerializable(ARG_TASK_ID);
        task = TaskManager.get(getActivity()).getTask(taskId);
    }

    private void setView() {
        Spanned textDescription = Html.fromHtml(getString(R.string.fifth_tip_text));
        description.setText(textDescription);
    }

    @OnClick(R.id.task_done)
    void onClickDone(View view) {
        // Disabling the tapped view first stops a second tap from crediting the reward twice.
        view.setEnabled(false);
        stepNext.setEnabled(true);
        Animation.fadeAnimation(view, view);
        taskDone.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_task));
        // Credits the task's reward through AddCoin and writes the text of the returned value into
        // the activity's coin counter.
        coinCount.setText(AddCoin.completeTask(getContext(), task.getReward()).toString());
        AddCoin.musicCoin(getContext());
    }

    @OnClick(R.id.step_next)
    void onCLickNext() {
        getFragmentManager().beginTransaction()
                .setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .replace(R.id.fragment_container, new CongratulationsTipFragment())
                .commit();
    }
}
