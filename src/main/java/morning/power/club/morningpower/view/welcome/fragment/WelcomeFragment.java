/*
 * Shows the welcome screen and makes the host activity's controls visible: the main menu, video
 * button, settings button, add-custom button and welcome block. It reads the stored user and the
 * app preferences, and when the user is premium and the premium-update flag is set it also shows
 * PremiumUpdateDialog. Every view except its own layout is looked up in the activity, so it needs
 * an attached activity whose layout has all five ids.
 */
package morning.power.club.morningpower.view.welcome.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import java.util.Objects;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.controllers.dbmanager.UserManager;
import morning.power.club.morningpower.model.User;
import morning.power.club.morningpower.preferences.AppPreferences;
import morning.power.club.morningpower.view.dialog.PremiumUpdateDialog;

public class WelcomeFragment extends Fragment {

    public WelcomeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome, container, false);
        // No fields here carry @BindView, so the bind call has nothing of this fragment to fill.
        ButterKnife.bind(this, view);

        // requireNonNull throws when the fragment is detached; if the activity's layout lacks an
        // id, findViewById returns null and the setVisibility call on it fails.
        ConstraintLayout mainMenu = Objects.requireNonNull(getActivity()).findViewById(R.id.main_menu);
        ImageView startVideo = Objects.requireNonNull(getActivity()).findViewById(R.id.start_video);
        ImageView settings = Objects.requireNonNull(getActivity()).findViewById(R.id.settings_image);
        LinearLayout startWelcome = Objects.requireNonNull(getActivity()).findViewById(R.id.start_welcome);
        ImageView addCustom = Objects.requireNonNull(getActivity()).findViewById(R.id.add_custom);
        startWelcome.setVisibility(View.VISIBLE);

        User user = UserManager.get(getActivity()).getUser();
        AppPreferences preferences = new AppPreferences(getContext());
        // Both the premium state and the preference flag must be true; the dialog is requested
        // before the activity controls are made visible, in the same pass.
        if (user.isPremium() && preferences.getPremiumUpdate()) {
            isPremiumUser();
        }
        mainMenu.setVisibility(View.VISIBLE);
        startVideo.setVisibility(View.VISIBLE);
        settings.setVisibility(View.VISIBLE);
        addCustom.setVisibility(View.VISIBLE);

        return view;
    }

    private void isPremiumUser() {
        PremiumUpdateDialog dialog = new PremiumUpdateDialog();
        // The dialog is added to the activity's fragment manager with no tag.
        dialog.show(getActivity().getSupportFragmentManager(), null);
    }
}
