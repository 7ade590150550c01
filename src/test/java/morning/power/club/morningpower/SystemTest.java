/*
 * Triggers the alarm receivers and the database upgrade the way the system would. fire looks
 * through Robolectric's AlarmManager shadow for a scheduled alarm whose PendingIntent targets a
 * given receiver class, fires it and idles. The tests then check the notifications, the alarms
 * each receiver sets again, the reset of done flags and streaks, and the summaries written in the
 * background. The upgrade test hand-edits the database back to version 1 before the app opens it.
 */
package morning.power.club.morningpower;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;

import morning.power.club.morningpower.controllers.dbmanager.AnalyticsSummaryManager;
import morning.power.club.morningpower.controllers.dbmanager.ProgressManager;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.database.TaskDataBaseHelper;
import morning.power.club.morningpower.model.Progress;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.service.TaskBroadcastReceiver;
import morning.power.club.morningpower.service.UpdateBroadcastReceiver;
import morning.power.club.morningpower.service.upd.AlarmReceiver;
import morning.power.club.morningpower.service.upd.StartAlarm;
import morning.power.club.morningpower.service.upd.UpdateAlarmReceiver;

import static morning.power.club.morningpower.TestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the system starts: the daily alarms and the database upgrade. */
@RunWith(RobolectricTestRunner.class)
public class SystemTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * Returns the shadow of the app's AlarmManager, which records every alarm set and can fire
     * one.
     */
    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context().getSystemService(Context.ALARM_SERVICE));
    }

    /** Fires the scheduled alarm that goes to the receiver, as the system does at its time. */
    private static void fire(Class<?> receiver) throws Exception {
        // Only the first alarm whose saved intent names the receiver is fired. If none matches, an
        // AssertionError is thrown, so a missing schedule fails the test.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) {
                alarms().fireAlarm(alarm);
                TestSupport.idle();
                return;
            }
        }
        throw new AssertionError("no alarm for " + receiver.getSimpleName());
    }

    /**
     * Marks the first two tasks from getTasks(null) as added, so the reminders are expected to
     * count two tasks to do.
     */
    private static void addTwoTasks() {
        List<Task> tasks = TaskManager.get(context()).getTasks(null);
        for (Task task : tasks.subList(0, 2)) {
            task.setAddTask(true);
            TaskManager.get(context()).updateTask(task);
        }
    }

    private static String notificationText(int id) {
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(id);
        assertNotNull(notification);
        // Reads the reminder text from the big-text extra, which is where the expected count
        // string must appear.
        return notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
    }

    @Test
    public void dailyRemindersCountTheTasksToDoAndTheFirstReschedulesItself() throws Exception {
        TestSupport.launchAfterTips();
        addTwoTasks();
        // This is text_to_notification formatted with 2, matching the two tasks added above.
        String expected = context().getString(R.string.text_to_notification, 2);

        fire(TaskBroadcastReceiver.class);
        assertEquals(expected, notificationText(0));
        // After firing, an alarm with ACTION_ALARM is expected to be scheduled again, so the daily
        // reminder keeps itself going.
        assertTrue(alarms().getScheduledAlarms().stream().anyMatch(a -> TaskBroadcastReceiver.ACTION_ALARM
                .equals(shadowOf(a.operation).getSavedIntent().getAction())));

        // StartAlarm.start schedules the alarm that targets AlarmReceiver. That path is expected
        // to post the same text under notification id 100 rather than 0.
        StartAlarm.start(context());
        fire(AlarmReceiver.class);
        assertEquals(expected, notificationText(100));
    }

    /**
     * Builds a done task with a count-4 streak dated two days ago. The streak has lapsed, so a
     * reset is expected to zero it and clear the done flag.
     */
    private static Task doneTaskWithAnOldStreak() {
        Task task = TaskManager.get(context()).getFirstTask();
        task.setDayTask(true);
        TaskManager.get(context()).updateTask(task);
        Progress progress = new Progress();
        progress.setUuidTask(task.getUuid());
        progress.setCount(4);
        Calendar before = Calendar.getInstance();
        before.add(Calendar.DATE, -2);
        progress.setDate(before.getTime());
        ProgressManager.get(context()).addProgress(progress);
        return task;
    }

    private static void assertReset(Task task, int summaries) throws InterruptedException {
        assertFalse(TaskManager.get(context()).getFirstTask().isDayTask());
        assertEquals(0, ProgressManager.get(context()).getProgress(task.getUuid().toString()).getCount());
        // Summaries are written off the main thread, so the count is polled with waitFor instead
        // of asserted at once. summaries is the total expected so far.
        TestSupport.waitFor(() -> AnalyticsSummaryManager.get(context()).getSummaries().size() == summaries);
    }

    @Test
    public void dailyResetsClearDoneFlagsAndStreaksAndWriteASummary() throws Exception {
        TestSupport.launchAfterTips();
        Task task = doneTaskWithAnOldStreak();
        fire(UpdateBroadcastReceiver.class);
        assertReset(task, 1);
        // UpdateBroadcastReceiver is expected to set its next ACTION_UPDATE alarm.
        assertTrue(alarms().getScheduledAlarms().stream().anyMatch(a -> UpdateBroadcastReceiver.ACTION_UPDATE
                .equals(shadowOf(a.operation).getSavedIntent().getAction())));

        // A second done task with a lapsed streak is set up for the reset path through
        // UpdateAlarmReceiver, which should bring the summaries to two.
        doneTaskWithAnOldStreak();
        StartAlarm.start(context());
        // Every alarm StartAlarm sets must lie in the future, so none of them would fire at once.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms())
            assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        fire(UpdateAlarmReceiver.class);
        assertFalse(TaskManager.get(context()).getFirstTask().isDayTask());
        TestSupport.waitFor(() -> AnalyticsSummaryManager.get(context()).getSummaries().size() == 2);
    }

    @Test
    public void upgradeFromVersionOneEnablesTask22() throws Exception {
        // Opening through the helper creates the database at its current version. Locking
        // identifier 22 and setting the version to 1 then leaves a version-1 database for the next
        // open to upgrade.
        SQLiteDatabase database = new TaskDataBaseHelper(context()).getWritableDatabase();
        ContentValues closed = new ContentValues();
        closed.put("enable_unlock", "0");
        database.update("tasks", closed, "identifier =?", new String[]{"22"});
        database.setVersion(1);
        database.close();

        // Launching opens the database, and the upgrade is expected to set enable_unlock back to 1
        // for identifier 22 and raise the version to TaskDataBaseHelper.VERSION.
        TestSupport.launchAfterTips();

        SQLiteDatabase upgraded = new TaskDataBaseHelper(context()).getReadableDatabase();
        try (Cursor cursor = upgraded.query("tasks", new String[]{"enable_unlock"}, "identifier =?",
                new String[]{"22"}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("1", cursor.getString(0));
        }
        assertEquals(TaskDataBaseHelper.VERSION, upgraded.getVersion());
    }
}
