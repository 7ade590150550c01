/*
 * Completes a task through the user interface and checks what that pays and records. setUp
 * launches after the tips and sets the lock and add flags on the first task. The tests open the
 * tasks menu, tap row 0 to reach ViewTaskFragment and tap task_done. The checks cover cash and its
 * label, the done flag, the Progress streak, the analytics rows written in the background, the
 * sound players and the bronze milestone.
 */
package morning.power.club.morningpower;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import morning.power.club.morningpower.controllers.dbmanager.AnalyticsTimeManager;
import morning.power.club.morningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import morning.power.club.morningpower.controllers.dbmanager.ProgressManager;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.model.Progress;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.view.dialog.CongratulationsProgress;
import morning.power.club.morningpower.view.welcome.activity.WelcomeActivity;
import morning.power.club.morningpower.view.welcome.fragment.ViewTaskFragment;

import static morning.power.club.morningpower.TestSupport.cash;
import static morning.power.club.morningpower.TestSupport.click;
import static morning.power.club.morningpower.TestSupport.context;
import static morning.power.club.morningpower.TestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    private WelcomeActivity activity;
    private Task task;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        activity = TestSupport.launchAfterTips().get();
        task = TaskManager.get(context()).getFirstTask();
        task.setLock(true);
        task.setAddTask(true);
        TaskManager.get(context()).updateTask(task);
    }

    private void openTaskFromTheList() {
        RecyclerView list = (RecyclerView) TestSupport.open(activity, R.id.menu_tasks).getView()
                .findViewById(R.id.tasks_recycler_view);
        // row lays the list out first, because a RecyclerView has no view holders before layout.
        click(TestSupport.row(list, 0));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof ViewTaskFragment);
    }

    private void doTaskFromTheList() {
        openTaskFromTheList();
        click(activity.findViewById(R.id.task_done));
    }

    @Test
    public void doingATaskPaysItsRewardOnceADayAndRecordsIt() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records the shadow of every MediaPlayer the app creates. TestSupport.reset gives every
        // media source a 200 ms duration, so idling one second lets each playback finish.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        doTaskFromTheList();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(players.isEmpty());
        for (ShadowMediaPlayer player : players)
            assertEquals(ShadowMediaPlayer.State.END, player.getState());

        // Cash starts at zero, so after one completion it equals the task's reward, both stored
        // and in the coin label.
        assertEquals(task.getReward(), cash());
        assertEquals(String.valueOf(task.getReward()),
                ((TextView) activity.findViewById(R.id.coin_count)).getText().toString());
        assertTrue(TaskManager.get(context()).getFirstTask().isDayTask());
        assertEquals(1, ProgressManager.get(context()).getProgress(task.getUuid().toString()).getCount());
        // The time and transaction analytics are written on background threads, so waitFor polls
        // until exactly one row of each exists.
        TestSupport.waitFor(() -> AnalyticsTimeManager.get(context()).getTimes().size() == 1
                && AnalyticsTransactionsManager.get(context()).getTransactions().size() == 1);
        assertEquals(task.getTime(), AnalyticsTimeManager.get(context()).getTimes().get(0).getTime());
        assertEquals(task.getReward(), AnalyticsTransactionsManager.get(context()).getTransactions().get(0).getIncome());
        // After completion the done button is no longer clickable, and it stays so after leaving
        // and reopening the task, so the reward is paid once a day.
        assertFalse(activity.findViewById(R.id.task_done).isClickable());

        activity.getSupportFragmentManager().popBackStackImmediate();
        openTaskFromTheList();
        assertFalse(activity.findViewById(R.id.task_done).isClickable());
    }

    private void storeStreak(int count, int day, int week) {
        Progress progress = new Progress();
        progress.setUuidTask(task.getUuid());
        progress.setCount(count);
        progress.setDay(day);
        progress.setWeek(week);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        progress.setDate(yesterday.getTime());
        ProgressManager.get(context()).addProgress(progress);
    }

    @Test
    public void seventhDayInARowPaysTheBronzeRewardOnceAndSetsBronze() throws Exception {
        // Six days in a row ending yesterday make this completion the seventh.
        storeStreak(6, 6, 0);

        doTaskFromTheList();

        Progress progress = ProgressManager.get(context()).getProgress(task.getUuid().toString());
        assertEquals(7, progress.getCount());
        assertTrue(progress.isBronze());
        assertEquals("ic_third", progress.getImage());
        // Starting from zero cash, the expected total is the task's reward plus 5 for bronze.
        assertEquals(task.getReward() + 5, cash());
        assertTrue(shows(activity, CongratulationsProgress.class));
    }
}
