/*
 * Shows the tip about unlocking a task, filled from the first task TaskManager returns: title,
 * subtitle, unlock cost, duration, two colour strips, an asset image and a hint in HTML.
 * onCreateView binds the views and loads the task before init runs. A click on the include view
 * replaces this fragment in the activity's fragment container with AddTaskTipFragment. That
 * transaction is not added to the back stack.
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

public class UnlockVIewTipFragment extends Fragment {
    private TextView coinCount;
    private User user;
    private Task task;

    @BindView(R.id.title_task)
    TextView title;
    @BindView(R.id.sub_title)
    TextView subTitle;
    @BindView(R.id.time_task)
    TextView time;
    @BindView(R.id.task_cost)
    TextView cost;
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
        View view = inflater.inflate(R.layout.fragment_tips_unlock, container, false);
        // Found through the activity rather than the inflated view; requireNonNull throws when the
        // fragment is not attached.
        coinCount = Objects.requireNonNull(getActivity()).findViewById(R.id.coin_count);
        ButterKnife.bind(this, view);
        user = UserManager.get(getActivity()).getUser();
        // Must return a task, because init reads it field by field without checks.
        task = TaskManager.get(getActivity()).getFirstTask();
        init();
        return view;
    }

    private void init() {
        title.setText(task.getTitle());
        subTitle.setText(task.getSubTitle());
        // The unlock cost is a format argument to the dollars string resource, so the resource
        // decides how the amount is shown.
        cost.setText(getString(R.string.dollars, task.getCostUnlock()));
        time.setText(getString(R.string.min, task.getTime()));
        // A "#" is prefixed before parsing, so "3A7BD5" becomes "#3A7BD5". Both strips get the
        // same colour, and a malformed value throws IllegalArgumentException.
        String s = "#" + task.getColor();
        color.setBackgroundColor(Color.parseColor(s));
        colorHr.setBackgroundColor(Color.parseColor(s));
        Spanned textDescription = Html.fromHtml(getString(R.string.second_tip_text));
        text.setText(textDescription);
        try {
            // The stream is closed right after decoding. If the asset cannot be opened, the trace
            // is printed and the image view keeps its layout content.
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
        // TRANSIT_FRAGMENT_CLOSE only picks the animation; replace removes this fragment from
        // fragment_container.
        getFragmentManager().beginTransaction()
                .setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .replace(R.id.fragment_container, new AddTaskTipFragment())
                .commit();
    }
}
