/*
 * The last tutorial step. Its only action swaps WelcomeFragment into the activity's
 * fragment_container and records in AppPreferences that the tips are finished.
 */
package morning.power.club.morningpower.view.tips;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.preferences.AppPreferences;
import morning.power.club.morningpower.view.welcome.fragment.WelcomeFragment;

public class CongratulationsTipFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tips_congratulations, container, false);
        // Binding here only registers the step_next click; this fragment has no bound view fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.step_next)
    void onCLickNext() {
        getFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .replace(R.id.fragment_container, new WelcomeFragment())
                .commit();
        // commit only schedules the transaction, so the fragment is still attached at this point
        // and getContext is usable. The finished flag is therefore saved in the same click.
        new AppPreferences(getContext()).finishTips();

    }
}
