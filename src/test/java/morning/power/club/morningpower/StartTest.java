/*
 * Checks what WelcomeActivity shows and stores at launch, depending on saved state. A first run
 * seeds the database and starts the coin tip. A run after the tips shows the welcome screen with
 * its menu, the cash and a dialog, and that dialog's positive button reports a missing store app.
 * A launch on a new day clears the daily done flags. Each test starts from TestSupport.reset() and
 * changes state only through launches, AppPreferences, the managers and the saved date preference.
 */
package morning.power.club.morningpower;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import morning.power.club.morningpower.controllers.dbmanager.AchieveManager;
import morning.power.club.morningpower.controllers.dbmanager.CouchManager;
import morning.power.club.morningpower.controllers.dbmanager.StudyManager;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.preferences.AppPreferences;
import morning.power.club.morningpower.view.tips.AddCoinTipsFragment;
import morning.power.club.morningpower.view.welcome.activity.WelcomeActivity;
import morning.power.club.morningpower.view.welcome.fragment.WelcomeFragment;

import static morning.power.club.morningpower.TestSupport.context;
import static morning.power.club.morningpower.TestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * Returns the fragment currently in the activity's container, which is the screen the user
     * sees.
     */
    private static Fragment screen(WelcomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void firstRunCreatesTheUserSeedsTheTasksAndStartsTheTips() throws Exception {
        WelcomeActivity activity = launch().get();

        // A new user is expected to start with zero cash. The counts below are the seed sizes
        // expected after a single launch.
        assertEquals(0, TestSupport.cash());
        assertEquals(28, TaskManager.get(context()).getTasks(null).size());
        assertEquals(4, TaskManager.get(context()).getTasksFoCouch(new String[]{"21", "1", "22", "2", "23", "3", "24", "4"}).size());
        assertEquals(5, StudyManager.get(context()).getStudies().size());
        assertEquals(3, CouchManager.get(context()).getCouches().size());
        assertEquals(9, AchieveManager.get(context()).getAchieves().size());
        // Until the tips are finished, the first screen is AddCoinTipsFragment and the main menu
        // is hidden.
        assertTrue(screen(activity) instanceof AddCoinTipsFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.main_menu).getVisibility());
    }

    @Test
    public void laterRunShowsTheWelcomeScreenMenuAndCash() throws Exception {
        // The first launch creates the user and the seed data, so cash can be set and the tips
        // marked finished only after it. The second launch then reads that state.
        launch();
        TestSupport.setCash(70);
        new AppPreferences(context()).finishTips();

        WelcomeActivity activity = launch().get();

        assertTrue(screen(activity) instanceof WelcomeFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_menu).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_image).getVisibility());
        assertEquals("70", ((TextView) activity.findViewById(R.id.coin_count)).getText().toString());
        // setHideDialog is not called here, unlike in launchAfterTips, so a dialog is expected at
        // launch. The next test taps this dialog's positive button.
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theStoreLinkOnADeviceWithoutAStoreSaysSo() throws Exception {
        new AppPreferences(context()).finishTips();
        // With checkActivities(true), Robolectric's startActivity throws when no activity resolves
        // the intent, which models a device without a store app. The app is expected to answer
        // with the no_store_app toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        launch();

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the work posted by the click run before the latest toast is
        // read.
        TestSupport.idle();

        assertEquals(context().getString(R.string.no_store_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstLaunchOfANewDayClearsTheDoneFlags() throws Exception {
        launch();
        // Marks the first task done for today, then moves old_date in updateTaskPreferences back
        // one day so the next launch sees a new day.
        Task task = TaskManager.get(context()).getFirstTask();
        task.setDayTask(true);
        TaskManager.get(context()).updateTask(task);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        context().getSharedPreferences("updateTaskPreferences", Context.MODE_PRIVATE).edit()
                .putLong("old_date", yesterday.getTimeInMillis()).commit();

        // Because the stored date is yesterday, this second launch is expected to clear isDayTask.
        launch();

        assertFalse(TaskManager.get(context()).getFirstTask().isDayTask());
    }
}
