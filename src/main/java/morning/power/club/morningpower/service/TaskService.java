/*
 * Schedules the two daily alarms: setServiceAlarm wakes TaskBroadcastReceiver at 06:06 for the
 * reminder, and setUpdate wakes UpdateBroadcastReceiver at 23:59 for the nightly reset. Both build
 * the target clock time and use getTime to move it to tomorrow if it has passed. Each then picks
 * the most exact AlarmManager call the device's API level offers. The receivers call these methods
 * again when they fire, which keeps the alarms repeating, and onHandleIntent has an empty body.
 */
package morning.power.club.morningpower.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;

public class TaskService extends IntentService {
    public static final String TAG = "TaskService";

    public static Intent newIntent(Context context){
        return new Intent(context, TaskService.class);
    }

    public TaskService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
    }

    public static void setServiceAlarm(Context context){
        Intent i = new Intent(context.getApplicationContext(), TaskBroadcastReceiver.class);
        i.setAction(TaskBroadcastReceiver.ACTION_ALARM);
        // Request code 0 and flags 0 return the existing PendingIntent for an equal intent, so a
        // repeated call replaces the pending alarm instead of adding a second one.
        PendingIntent pi = PendingIntent
                .getBroadcast(context.getApplicationContext(), 0, i, 0);
        AlarmManager alarmManager = (AlarmManager) context.getApplicationContext().
                getSystemService(ALARM_SERVICE);
        long time = getTime(notificationTime());
        // getSystemService may return null, and then nothing is scheduled.
        if(alarmManager != null){
            // From API 23 setExactAndAllowWhileIdle lets the alarm fire during Doze; from API 21
            // setExact asks for exact delivery; below that plain set is used.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){//Задержки во сне
                alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        time,
                        pi);
            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                alarmManager.setExact(
                        AlarmManager.RTC_WAKEUP,
                        time,
                        pi);
            }else
                alarmManager.set(
                        AlarmManager.RTC_WAKEUP,
                        time,
                        pi);
        }
    }

    /**
     * Follows the same path as setServiceAlarm but targets UpdateBroadcastReceiver at 23:59; its
     * intent differs, so the two alarms do not replace each other.
     */
    public static void setUpdate(Context context){
        Intent i = new Intent(context.getApplicationContext(), UpdateBroadcastReceiver.class);
        i.setAction(UpdateBroadcastReceiver.ACTION_UPDATE);
        PendingIntent pi = PendingIntent
                .getBroadcast(context.getApplicationContext(), 0, i, 0);
        AlarmManager alarmManager = (AlarmManager) context.getApplicationContext().
                getSystemService(ALARM_SERVICE);
        long time = getTime(updateTime());
        if(alarmManager != null){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){//Задержки во сне
                alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        time,
                        pi);
            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                alarmManager.setExact(
                        AlarmManager.RTC_WAKEUP,
                        time,
                        pi);
            }else
                alarmManager.set(
                        AlarmManager.RTC_WAKEUP,
                        time,
                        pi);
        }
    }

    /**
     * Returns c's time if it is still ahead, otherwise the same clock time one day later, and
     * changes c in that case. Called at 07:00 with a 06:06 target it returns tomorrow 06:06;
     * called at 05:00 it returns today 06:06.
     */
    private static long getTime(Calendar c){
        long time;

        Calendar nowTime = Calendar.getInstance();
        if(nowTime.before(c)){
            time = c.getTimeInMillis();
        }else {
            c.add(Calendar.DATE, 1);
            time = c.getTimeInMillis();
        }
        return time;
    }

    /**
     * Logs, then returns now plus 10 seconds; testTimeOne does the same with 20 seconds.
     */
    private static long testTime(){
        Log.d("myLog", "gooo");
        Calendar nowTime = Calendar.getInstance();
        nowTime.add(Calendar.SECOND, 10);
        return nowTime.getTimeInMillis();
    }

    private static long testTimeOne(){
        Log.d("myLog", "uopdate");
        Calendar nowTime = Calendar.getInstance();
        nowTime.add(Calendar.SECOND, 20);
        return nowTime.getTimeInMillis();
    }

    /**
     * Today at 06:06:00; the millisecond field keeps its value from the current time.
     */
    private static Calendar notificationTime(){
        Date d = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 6);
        c.set(Calendar.MINUTE, 6);
        c.set(Calendar.SECOND, 0);
        return c;
    }

    /**
     * Today at 23:59:00; once that minute has begun, getTime moves it to tomorrow.
     */
    private static Calendar updateTime(){
        Date d = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 0);
        return c;
    }
}
