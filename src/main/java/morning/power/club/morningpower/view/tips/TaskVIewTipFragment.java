/*
 * Shows a tip screen that presents the first task from TaskManager: its title, level, duration,
 * colour, asset image and a hint text formatted as HTML. onCreateView binds the views and loads
 * the task before init fills them. A click on the include view passes the task's UUID to
 * TaskDoneTipFragment, which replaces this fragment in the activity's fragment container.
 */
package morning.power.club.morningpower.view.tips;

import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.controllers.dbmanager.UserManager;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.model.User;

public class TaskVIewTipFragment extends Fragment {
    private TextView coinCount;
    private User user;
    private Task task;

    @BindView(R.id.title_task)
    TextView title;
    @BindView(R.id.time_task)
    TextView time;
    @BindView(R.id.task_level)
    TextView level;
    @BindView(R.id.color_task)
    LinearLayout color;
    @BindView(R.id.color_task_hor)
    LinearLayout colorHr;
    @BindView(R.id.icon_task)
    ImageView image;
    @BindView(R.id.tips_text)
    TextView text;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tips_task, container, false);
        coinCount = Objects.requireNonNull(getActivity()).findViewById(R.id.coin_count);
        // The bound views must exist before init writes into them.
        ButterKnife.bind(this, view);
        user = UserManager.get(getActivity()).getUser();
        // init dereferences task straight away, so getFirstTask has to return a task here.
        task = TaskManager.get(getActivity()).getFirstTask();
        init();
        return view;
    }

    private void init() {
        title.setText(task.getTitle());
        level.setText(getString(R.string.lvl, task.getLevel()));
        time.setText(getString(R.string.min, task.getTime()));
        // The stored colour has no leading hash: "FF8800" becomes "#FF8800", which
        // Color.parseColor accepts, while a malformed value makes it throw
        // IllegalArgumentException.
        String s = "#" + task.getColor();
        color.setBackgroundColor(Color.parseColor(s));
        colorHr.setBackgroundColor(Color.parseColor(s));
        // Html.fromHtml turns the markup inside the string resource into styled text spans.
        Spanned textDescription = Html.fromHtml(getString(R.string.fourth_tip_text));
        text.setText(textDescription);
        try {
            // The task image is a path inside the app's assets. The stream is closed once the
            // drawable has been decoded. On IOException the trace is printed and the image view
            // keeps what the layout gives it.
            InputStream inputStream = getActivity().getAssets().open(task.getImage());
            Drawable d = Drawable.createFromStream(inputStream, null);
            inputStream.close();
            image.setImageDrawable(d);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.include)
    void onNextClick() {
        getFragmentManager().beginTransaction()
                .setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .replace(R.id.fragment_container, TaskDoneTipFragment.newInstance(task.getUuid()))
                .commit();
    }
}
