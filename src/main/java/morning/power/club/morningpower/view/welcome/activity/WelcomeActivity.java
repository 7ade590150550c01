/*
 * The launcher activity prepares app state in onCreate and then routes menu clicks to screens. In
 * onCreate, the user record is created, when the preference asks for it, before the cash is read.
 * Task updating and alarm scheduling run on each creation, and the first fragment is added only
 * when no saved state exists. Menu views open their screens through openOnClick, while the add
 * button opens AddCustomDialog in create mode.
 */
package morning.power.club.morningpower.view.welcome.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.controllers.dbmanager.UserManager;
import morning.power.club.morningpower.model.User;
import morning.power.club.morningpower.preferences.AppPreferences;
import morning.power.club.morningpower.preferences.UpdateTaskPreferences;
import morning.power.club.morningpower.service.TaskService;
import morning.power.club.morningpower.view.dialog.AddCustomDialog;
import morning.power.club.morningpower.view.dialog.StrBreathDialog;
import morning.power.club.morningpower.view.tips.AddCoinTipsFragment;
import morning.power.club.morningpower.view.welcome.fragment.SettingsFragment;
import morning.power.club.morningpower.view.welcome.fragment.StudyFragment;
import morning.power.club.morningpower.view.welcome.fragment.TaskListFragment;
import morning.power.club.morningpower.view.welcome.fragment.UnlocksFragment;
import morning.power.club.morningpower.view.welcome.fragment.WelcomeFragment;
import morning.power.club.morningpower.view.welcome.fragment.analytics.AnalyticsFragment;
import morning.power.club.morningpower.view.welcome.fragment.couch.CouchFragment;
import morning.power.club.morningpower.view.welcome.fragment.results.ProgressFragment;

/**
 * The start: creates the user on the first run, resets the tasks on a new day, schedules the
 * daily alarms, shows the cash, then runs the tips once and the welcome screen after them. Every
 * screen opens in fragment_container.
 */
public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        AppPreferences preferences = new AppPreferences(this);
        // The user must exist before getUser is read for the cash below; when this preference is
        // false, no user is added here.
        if (preferences.getCreateUser()) {
            UserManager.get(this).addUser(new User());
        }
        // Runs on every creation of the activity, including recreation after a configuration
        // change, not only on first launch.
        new UpdateTaskPreferences(this).updateTask();
        TaskService.setServiceAlarm(this);
        TaskService.setUpdate(this);

        TextView coinCount = findViewById(R.id.coin_count);
        // The cash is set once here; this class does not refresh the view after onCreate.
        coinCount.setText(UserManager.get(this).getUser().getCash().toString());

        initMenu();

        // On recreation the fragment manager restores the shown fragment itself, so adding one
        // again here would stack a duplicate.
        if (savedInstanceState == null) {
            // Until the tips preference is true, the tips screen is shown, and both
            // WelcomeFragment and StrBreathDialog are skipped.
            if (!preferences.getTips()) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment_container, new AddCoinTipsFragment())
                        .commit();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment_container, new WelcomeFragment())
                        .commit();
                // StrBreathDialog appears only on the welcome path, and only when isShowDialog is
                // true.
                if (preferences.isShowDialog()) {
                    new StrBreathDialog().show(getSupportFragmentManager(), null);
                }
            }
        }
    }

    private void initMenu() {
        openOnClick(R.id.menu_tasks, TaskListFragment.class);
        openOnClick(R.id.menu_unlocks, UnlocksFragment.class);
        openOnClick(R.id.menu_study, StudyFragment.class);
        openOnClick(R.id.menu_couch, CouchFragment.class);
        openOnClick(R.id.menu_progress, ProgressFragment.class);
        openOnClick(R.id.menu_analytics, AnalyticsFragment.class);
        openOnClick(R.id.settings_image, SettingsFragment.class);
        findViewById(R.id.add_custom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null UUID puts AddCustomDialog in create mode, and since no target fragment is
                // set, no result is sent back.
                AddCustomDialog.newInstance(null).show(getSupportFragmentManager(), null);
            }
        });
    }

    /**
     * A click on the view replaces fragment_container with a new screen of the given class, on the
     * back stack, as the adapters open their screens.
     */
    private void openOnClick(int viewId, final Class<? extends Fragment> screen) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                        .addToBackStack(null)
                        .replace(R.id.fragment_container, Fragment.instantiate(WelcomeActivity.this, screen.getName()))
                        .commit();
            }
        });
    }
}
