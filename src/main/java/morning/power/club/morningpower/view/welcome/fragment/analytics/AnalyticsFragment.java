/*
 * Hosts three analytics tabs, time, transactions and summary, shown in the activity's
 * fragment_container_one. Each button click fades the button, swaps in a new tab fragment with a
 * close transition and marks the tab through onClickBtn. The active button is made half
 * transparent and disabled, and the other two are restored. An alpha of exactly 0.5 doubles as the
 * "active" marker, because setEnabled only re-enables views at that alpha.
 */
package morning.power.club.morningpower.view.welcome.fragment.analytics;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Objects;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.animation.Animation;

public class AnalyticsFragment extends Fragment {

    @BindView(R.id.time_btn)
    LinearLayout time;
    @BindView(R.id.transactions_btn)
    LinearLayout transactions;
    @BindView(R.id.summary_btn)
    LinearLayout summary;

    public AnalyticsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analytics, container, false);
        ButterKnife.bind(this, view);

        // The first tab replaces any tab the activity still holds for this container, such as one
        // restored after a rotation or left from before the screen went to the back stack.
        startFragment(new TimeFragment());
        // Marks time as the active tab at once, so its disabled button cannot reopen the tab
        // already shown.
        onClickBtn(time);
        return view;
    }

    @OnClick(R.id.time_btn)
    void onClickTime(View view) {
        // The clicked view is passed as both arguments to the fade.
        Animation.fadeAnimation(view, view);
        openFragment(new TimeFragment());
        onClickBtn(time);
    }

    @OnClick(R.id.transactions_btn)
    void onClickTransactions(View view) {
        Animation.fadeAnimation(view, view);
        openFragment(new TransactionsFragment());
        onClickBtn(transactions);
    }

    @OnClick(R.id.summary_btn)
    void onClickSummary(View view) {
        Animation.fadeAnimation(view, view);
        openFragment(new SummaryFragment());
        onClickBtn(summary);
    }

    /**
     * Used only for the first tab, without a transition; openFragment adds TRANSIT_FRAGMENT_CLOSE
     * for tab switches.
     */
    private void startFragment(Fragment fragment) {
        // The activity's fragment manager is used, so the container id must be in the activity's
        // layout.
        FragmentManager manager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        manager.beginTransaction()
                .replace(R.id.fragment_container_one, fragment)
                .commit();
    }

    private void openFragment(Fragment fragment) {
        FragmentManager manager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        manager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .replace(R.id.fragment_container_one, fragment)
                .commit();
    }

    private void onClickBtn(LinearLayout button) {
        // Buttons are matched by identity; a view that is none of the three falls through and
        // re-enables all of them.
        if (button == time) {
            manageButton(time, transactions, summary);
            return;
        } else if (button == transactions) {
            manageButton(transactions, time, summary);
            return;
        } else if (button == summary) {
            manageButton(summary, transactions, time);
            return;
        }
        setEnabled(time);
        setEnabled(transactions);
        setEnabled(summary);
    }

    private void setEnabled(View view) {
        // The float alpha is compared exactly with 0.5, which works because 0.5f is exact; a view
        // at alpha 1 is left untouched.
        if (view.getAlpha() == 0.5) {
            view.setAlpha(1);
            view.setEnabled(true);
        }
    }

    /**
     * The other buttons are restored before the active one is dimmed; clicking summary restores
     * transactions and time, then sets summary to 0.5 and disables it.
     */
    private void manageButton(LinearLayout active, View... btns) {
        for (View view : btns) {
            setEnabled(view);
        }
        active.setAlpha(0.5f);
        active.setEnabled(false);
    }
}
