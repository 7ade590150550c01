/*
 * Opens the unlock list from the start screen's menu and taps task rows. It checks which screen or
 * dialog each kind of task leads to and what the unlock and add switches charge. Setup resets
 * through TestSupport and launches WelcomeActivity. tapRow finds a row by the task's index in
 * TaskManager's list, so the tests rely on the unlock list showing tasks in that order.
 */
package morning.power.club.morningpower;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.Switch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.view.dialog.LockLevelDialog;
import morning.power.club.morningpower.view.dialog.NoCoinDialog;
import morning.power.club.morningpower.view.dialog.PremiumTaskDialog;
import morning.power.club.morningpower.view.welcome.activity.WelcomeActivity;
import morning.power.club.morningpower.view.welcome.fragment.ViewUnlockFragment;

import static morning.power.club.morningpower.TestSupport.cash;
import static morning.power.club.morningpower.TestSupport.click;
import static morning.power.club.morningpower.TestSupport.context;
import static morning.power.club.morningpower.TestSupport.setCash;
import static morning.power.club.morningpower.TestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest {

    private WelcomeActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        activity = TestSupport.launchAfterTips().get();
    }

    /** Taps the unlock list's row of the first task that matches, in the list's own order. */
    private Fragment tapRow(java.util.function.Predicate<Task> which) {
        List<Task> tasks = TaskManager.get(context()).getTasks(null);
        int position = 0;
        // If no task matches, tasks.get throws IndexOutOfBoundsException once position passes the
        // end.
        while (!which.test(tasks.get(position)))
            position++;
        RecyclerView list = (RecyclerView) TestSupport.open(activity, R.id.menu_unlocks).getView()
                .findViewById(R.id.unlocks_recycler_view);
        click(TestSupport.row(list, position));
        // Returns whatever fragment the container holds after the tap; tests that expect a dialog
        // ignore it.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void unlockAndAddChargeCoinsAndOpenTheNextLevel() throws Exception {
        // Worked case: with 100 coins, an unlock cost of 20 and an add cost of 10, cash goes 100,
        // then 80, then 70.
        setCash(100);
        Task first = TaskManager.get(context()).getFirstTask();
        assertTrue(tapRow(t -> t.getUuid().equals(first.getUuid())) instanceof ViewUnlockFragment);

        click(activity.findViewById(R.id.switch_unlock));
        assertEquals(100 - first.getCostUnlock(), cash());
        click(activity.findViewById(R.id.switch_add_task));
        assertEquals(100 - first.getCostUnlock() - first.getCostAdd(), cash());
        Task stored = TaskManager.get(context()).getFirstTask();
        assertTrue(stored.isLock() && stored.isAddTask());
        // The level-2 task of the same type and the snackbar are awaited with waitFor, because
        // neither is expected right after the clicks.
        TestSupport.waitFor(() -> TaskManager.get(context()).getTypeTasks(first.getType()).stream()
                .anyMatch(t -> t.getLevel() == 2 && t.isEnableUnlock()));
        TestSupport.waitFor(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
    }

    @Test
    public void withoutCoinsNothingUnlocksAndNoCoinDialogShows() throws Exception {
        // There is no setCash here, so the coins are what TestSupport.reset leaves. The test
        // expects that to be below the first task's unlock cost.
        Task first = TaskManager.get(context()).getFirstTask();
        tapRow(t -> t.getUuid().equals(first.getUuid()));

        click(activity.findViewById(R.id.switch_unlock));

        assertTrue(shows(activity, NoCoinDialog.class));
        // A refused unlock must leave the switch unchecked and the stored task's isLock false.
        assertFalse(((Switch) activity.findViewById(R.id.switch_unlock)).isChecked());
        assertFalse(TaskManager.get(context()).getFirstTask().isLock());
    }

    @Test
    public void aTaskOfAClosedLevelShowsLockLevelDialog() throws Exception {
        tapRow(t -> t.isPremium() && !t.isEnableUnlock());
        assertTrue(shows(activity, LockLevelDialog.class));
    }

    @Test
    public void aPremiumOnlyTaskShowsPremiumTaskDialog() throws Exception {
        tapRow(t -> !t.isPremium());
        assertTrue(shows(activity, PremiumTaskDialog.class));
    }
}
