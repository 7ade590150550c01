/*
 * Schedules the app's two daily repeating alarms: a broadcast to UpdateAlarmReceiver around 1:00
 * and one to AlarmReceiver around 6:00. Each method computes the next occurrence of its hour and
 * builds a broadcast PendingIntent with FLAG_UPDATE_CURRENT. It then registers that PendingIntent
 * with AlarmManager as an inexact RTC_WAKEUP alarm repeating every day. getNotificationManager
 * serves AlarmReceiver when it posts.
 */
package morning.power.club.morningpower.service.upd;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class NotificationHelper {
   /*
   * Это классы помогает настраивать простыню оповещения
   *
   * */
   public static int ALARM_TYPE_TASK_SERVICE = 100;
   public static int ALARM_TYPE_UPDATE_SERVICE = 101;

   /**
    * Both static fields are overwritten by whichever scheduling method runs last; after
    * StartAlarm.start they hold the 6:00 alarm's objects.
    */
   private static AlarmManager alarmManagerRTC;


   private static PendingIntent alarmIntentRTC;





    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }





    /**
     * Schedules AlarmReceiver daily near 6:00 local time. Seconds and milliseconds are kept from
     * the current time, and if 6:00 has already passed today the first trigger is tomorrow.
     */
    public static void repeatTaskService(Context context) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(System.currentTimeMillis());

        calendar.set(Calendar.HOUR_OF_DAY, 6);
        calendar.set(Calendar.MINUTE, 0);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis())
            calendar.add(Calendar.DATE, 1);

        Intent intent = new Intent(context, AlarmReceiver.class);
        // An equal PendingIntent makes AlarmManager replace the existing alarm, so calling this
        // again reschedules instead of adding a second one.
        alarmIntentRTC = PendingIntent.getBroadcast(context, NotificationHelper.ALARM_TYPE_TASK_SERVICE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManagerRTC = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManagerRTC.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntentRTC);

    }




    public static void repeatTaskUpdateService(Context context) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(System.currentTimeMillis());

        calendar.set(Calendar.HOUR_OF_DAY, 1);
        calendar.set(Calendar.MINUTE, 0);
        // Example: called at 03:20, today's 1:00 has passed, so the first broadcast is around 1:00
        // tomorrow; called at 00:30, it fires the same night.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis())
            calendar.add(Calendar.DATE, 1);

        Intent intent = new Intent(context, UpdateAlarmReceiver.class);
        // A different receiver and request code keep this PendingIntent distinct from the 6:00
        // one, so registering either never replaces the other.
        alarmIntentRTC = PendingIntent.getBroadcast(context, NotificationHelper.ALARM_TYPE_UPDATE_SERVICE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManagerRTC = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManagerRTC.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntentRTC);

    }


}
