/*
 * Shows one task and lets the user mark it done for the day. newInstance puts the task UUID in the
 * arguments, and onCreateView binds the views, takes the activity's coin_count view, loads the
 * Task and fills the screen through initView. Marking the task done pays the reward, saves the
 * task with its day flag set, and records progress, time and income; premium users also get three
 * achievement updates. Tasks of type "Custom" get an edit button whose dialog reports back through
 * onActivityResult, which reloads the task and redraws the screen.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.UUID;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.animation.Animation;
import morning.power.club.morningpower.controllers.AddCoin;
import morning.power.club.morningpower.controllers.PremiumControl;
import morning.power.club.morningpower.controllers.achieve.Bourgeois;
import morning.power.club.morningpower.controllers.achieve.Chain;
import morning.power.club.morningpower.controllers.achieve.Spartan;
import morning.power.club.morningpower.controllers.dbmanager.AnalyticsTimeManager;
import morning.power.club.morningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.controllers.progress.SetProgress;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.view.dialog.AddCustomDialog;

public class ViewTaskFragment extends Fragment {

    /**
     * Request code passed to the edit dialog; onActivityResult reloads the task only when a result
     * comes back with this code.
     */
    private static final int REQUEST_CHANGE = 1;

    private static final String ARG_TASK_ID = "task_id";

    @BindView(R.id.textTitle)
    TextView title;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.task_done)
    ImageView taskDone;
    @BindView(R.id.coin_add)
    ImageView coinAdd;
    @BindView(R.id.icon_task)
    ImageView icon;
    @BindView(R.id.text_subtitle)
    TextView subtitle;
    @BindView(R.id.edit_task)
    ImageView editTask;
    Task task;
    TextView coinCount;
    /**
     * Kept so that onActivityResult can reload the same task after an edit.
     */
    UUID taskId;

    public static ViewTaskFragment newInstance(UUID id){
        Bundle args = new Bundle();
        args.putSerializable(ARG_TASK_ID, id);
        ViewTaskFragment fragment = new ViewTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_task,container,false);
        ButterKnife.bind(this,view);
        // Throws NullPointerException if the fragment is not attached to an activity; the coin
        // view lives in the activity's layout, not in this fragment's.
        coinCount = Objects.requireNonNull(getActivity()).findViewById(R.id.coin_count);
        initTask();
        initView();
        return view;
    }

    private void initTask(){
        // Relies on newInstance having set the arguments; otherwise getArguments() is null and
        // this line throws.
        taskId = (UUID)getArguments().getSerializable(ARG_TASK_ID);
        task = TaskManager.get(getActivity()).getTask(taskId);
    }

    private void initView(){
        try {
            // getImage is read as a path inside the app's assets. If the file cannot be opened,
            // the stack trace is printed and the rest of the screen is still filled.
            InputStream inputStream = getContext().getAssets().open(task.getImage());
            Drawable d = Drawable.createFromStream(inputStream, null);
            inputStream.close();
            icon.setImageDrawable(d);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only a task whose type is exactly "Custom" shows the edit button; getType must not be
        // null here.
        if (task.getType().equals("Custom")){
            editTask.setVisibility(View.VISIBLE);
            editTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddCustomDialog dialog = AddCustomDialog.newInstance(taskId);
                    // Setting this fragment as the target lets the dialog deliver its result to
                    // onActivityResult below, with REQUEST_CHANGE.
                    dialog.setTargetFragment(ViewTaskFragment.this,REQUEST_CHANGE);
                    dialog.show(getFragmentManager(),dialog.getClass().getName());
                }
            });
        }

        title.setText(task.getTitle());
        subtitle.setText(task.getSubTitle());
        Spanned descriptionF = Html.fromHtml(task.getInstruction());
        description.setText(descriptionF);

        // A task already marked done for the day opens in the done state with its button disabled,
        // so it cannot be completed twice.
        if (!task.isDayTask()){
            taskDone.setClickable(true);
        }else {
            dayComplete();
        }
    }


    @OnClick(R.id.task_done)
    void onClickDone(View view){
        Animation.fadeAnimation(view,view);

        // Disables the button before anything is paid, so a later tap cannot pay the reward again.
        dayComplete();

        // completeTask receives the reward, and its result is shown through toString in the
        // activity's coin counter.
        coinCount.setText( AddCoin
                .completeTask(getContext(),task.getReward())
        .toString());

        // Saving the day flag is what makes initView open this task in the done state next time.
        task.setDayTask(true);
        TaskManager.get(getContext()).updateTask(task);

        new SetProgress(task,getContext()).writeProgress();
        AnalyticsTimeManager.get(getContext()).addTime(task);
        AnalyticsTransactionsManager.get(getContext()).addIncome(task.getReward());

        AddCoin.musicCoin(getContext());

        // Achievements are updated only for premium users, after the task, its progress and the
        // analytics are stored.
        if (isPremium()){
            Bourgeois.update(getContext());
            Chain.update(getContext());
            Spartan.update(getContext());
        }
    }

    private void dayComplete(){
        taskDone.setClickable(false);
        // Swaps in the done icon and shows the coin marker.
        taskDone.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_task));
        coinAdd.setVisibility(View.VISIBLE);
    }

    private boolean isPremium(){
        PremiumControl control = new PremiumControl(getContext());
        return control.isPremium();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves the screen unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CHANGE){
            // Reloaded from TaskManager so that edits saved through the dialog appear; initView
            // then redraws every field.
            task = TaskManager.get(getActivity()).getTask(taskId);
            initView();
        }
    }
}
