/*
 * Exercises the streak rules that SetProgress.writeProgress applies to a single task. Each test
 * stores at most one earlier Progress row with a chosen age, count, endurance day, week and bronze
 * flag. It then completes the task once and checks the stored Progress, the cash paid and whether
 * CongratulationsProgress is shown. The last test runs UpdateTaskService's daily reset instead.
 * Setup launches after the tips, so neither a tips screen nor the store dialog gets in the way.
 */
package morning.power.club.morningpower;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import morning.power.club.morningpower.controllers.dbmanager.ProgressManager;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.controllers.progress.SetProgress;
import morning.power.club.morningpower.model.Progress;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.service.UpdateTaskService;
import morning.power.club.morningpower.view.dialog.CongratulationsProgress;
import morning.power.club.morningpower.view.welcome.activity.WelcomeActivity;

import static morning.power.club.morningpower.TestSupport.cash;
import static morning.power.club.morningpower.TestSupport.context;
import static morning.power.club.morningpower.TestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Streak counts, endurance days and weeks, milestones and the daily reset of streaks. */
@RunWith(RobolectricTestRunner.class)
public class StreakRulesTest {

    private WelcomeActivity activity;
    private Task task;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        activity = TestSupport.launchAfterTips().get();
        task = TaskManager.get(context()).getFirstTask();
    }

    /**
     * daysAgo sets the row's date relative to now: 1 is yesterday, so the streak continues; 2
     * leaves out a day; 0 is today.
     */
    private void store(int daysAgo, int count, int day, int week, boolean bronze) {
        Progress progress = new Progress();
        progress.setUuidTask(task.getUuid());
        progress.setCount(count);
        progress.setDay(day);
        progress.setWeek(week);
        progress.setBronze(bronze);
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, -daysAgo);
        progress.setDate(date.getTime());
        ProgressManager.get(context()).addProgress(progress);
    }

    /**
     * Writes progress as a completed task does and idles the main looper so posted work runs. It
     * then reads back the Progress stored under the task's uuid.
     */
    private Progress doTask() {
        new SetProgress(task, activity).writeProgress();
        TestSupport.idle();
        return ProgressManager.get(context()).getProgress(task.getUuid().toString());
    }

    @Test
    public void firstCompletionStartsTheStreakAtOne() {
        Progress progress = doTask();
        assertEquals(1, progress.getCount());
        assertEquals(1, progress.getDay());
    }

    @Test
    public void aDayMissedRestartsTheStreakAndEndurance() {
        // The task was last done two days ago, so count and day are expected to restart at 1 and
        // the week to drop to 0.
        store(2, 5, 5, 1, false);
        Progress progress = doTask();
        assertEquals(1, progress.getCount());
        assertEquals(1, progress.getDay());
        assertEquals(0, progress.getWeek());
    }

    @Test
    public void theSeventhDayStartsTheNextWeek() {
        // Day 6 yesterday plus today makes seven: count goes from 13 to 14, day wraps to 0 and
        // week goes from 1 to 2.
        store(1, 13, 6, 1, false);
        Progress progress = doTask();
        assertEquals(14, progress.getCount());
        assertEquals(0, progress.getDay());
        assertEquals(2, progress.getWeek());
    }

    @Test
    public void theFourthWeekPaysTwentyAndTheGoldMilestoneItsOwn() throws Exception {
        // Count 27 plus today is 28 and week 3 becomes 4. Cash starts at zero, so the expected 40
        // is 20 for the fourth week plus 20 for gold.
        store(1, 27, 6, 3, false);
        Progress progress = doTask();
        assertEquals(4, progress.getWeek());
        assertTrue(progress.isGold());
        assertEquals(20 + 20, cash());
        assertTrue(shows(activity, CongratulationsProgress.class));
    }

    @Test
    public void afterTheFourthWeekEnduranceStartsAgain() {
        // On the seventh day of week 4, both day and week are expected to go back to 0.
        store(1, 34, 6, 4, false);
        Progress progress = doTask();
        assertEquals(0, progress.getDay());
        assertEquals(0, progress.getWeek());
    }

    @Test
    public void aMilestoneAlreadyMarkedPaysNothing() {
        // The seventh completion would earn bronze, but bronze is already set. Count still becomes
        // 7, with no cash paid and no congratulations dialog shown.
        store(1, 6, 6, 0, true);
        assertEquals(7, doTask().getCount());
        assertEquals(0, cash());
        assertFalse(shows(activity, CongratulationsProgress.class));
    }

    @Test
    public void dailyResetKeepsTodaysStreak() {
        // The row is dated today, so the reset is expected to keep its count of 5. Compare
        // SystemTest, where a row two days old drops to 0.
        store(0, 5, 5, 0, false);
        UpdateTaskService.getInstance().reset(context());
        assertEquals(5, ProgressManager.get(context()).getProgress(task.getUuid().toString()).getCount());
    }
}
