/*
 * One step of a tutorial: the user taps a task's done mark, earns 50 coins, and can then move on
 * to UnlockVIewTipFragment. onCreateView binds the layout, finds the shared coin counter and the
 * welcome panel in the host activity (hiding the panel), and loads the current user. onClickDone
 * credits the coins and updates the counter. onCLickNext swaps this fragment out of the activity's
 * fragment_container.
 */
package morning.power.club.morningpower.view.tips;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Objects;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.animation.Animation;
import morning.power.club.morningpower.controllers.AddCoin;
import morning.power.club.morningpower.controllers.dbmanager.UserManager;
import morning.power.club.morningpower.model.User;

public class AddCoinTipsFragment extends Fragment {

    @BindView(R.id.header_cash)
    TextView headerCash;

    @BindView(R.id.tips_text)
    TextView text;

    @BindView(R.id.arrow)
    ImageView arrow;

    @BindView(R.id.task_done)
    ImageView taskDone;

    @BindView(R.id.coin_add)
    ImageView coinAdd;

    /**
     * Not bound from this fragment's layout, because the view lives in the host activity's view
     * tree; onCreateView looks it up there.
     */
    TextView coinCount;

    @BindView(R.id.step_next)
    Button stepNext;

    UserManager userManager;
    User user;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tips_add_coin, container, false);
        ButterKnife.bind(this, view);
        // requireNonNull throws at once if the fragment has no activity, rather than failing later
        // on a null view.
        coinCount = Objects.requireNonNull(getActivity()).findViewById(R.id.coin_count);
        LinearLayout helpLayout = Objects.requireNonNull(getActivity()).findViewById(R.id.start_welcome);
        helpLayout.setVisibility(View.GONE);
        userManager = UserManager.get(getActivity());
        user = userManager.getUser();
        init();
        return view;
    }

    private void init() {
        // Html.fromHtml turns the markup in the string resource into styled text before it is
        // shown.
        Spanned text = Html.fromHtml(getString(R.string.first_tip_text));
        this.text.setText(text);
    }

    @OnClick(R.id.task_done)
    void onClickDone(View view) {
        // The tapped view is taskDone itself. Disabling it stops a later tap from crediting the
        // coins a second time, and the next button is switched on at the same moment. For example,
        // a starting balance of 120 means 170 is passed on as the new balance.
        view.setEnabled(false);
        stepNext.setEnabled(true);
        Animation.fadeAnimation(view, view);
        taskDone.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_task));
        Animation.fadeIn(arrow);
        Animation.fadeIn(headerCash);
        // The 50 coins are added to the balance; updateCash takes the full new balance.
        userManager.updateCash(user, user.getCash() + 50);
        coinAdd.setVisibility(View.VISIBLE);
        coinCount.setText(user.getCash().toString());
        AddCoin.musicCoin(getContext());
    }

    @OnClick(R.id.step_next)
    void onCLickNext() {
        // replace swaps this tip for the next one in the same container. No back-stack entry is
        // added, so Back does not return to this step.
        getFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .replace(R.id.fragment_container, new UnlockVIewTipFragment())
                .commit();
    }
}
