/*
 * Posts a daily reminder when the alarm set by NotificationHelper.repeatTaskService fires.
 * onReceive wraps a WelcomeActivity launch in a PendingIntent, and buildLocalNotification fills
 * the title and a body that embeds the count from getListToDo. The notification is then posted
 * under a fixed id.
 */
package morning.power.club.morningpower.service.upd;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.view.welcome.activity.WelcomeActivity;

public class AlarmReceiver extends BroadcastReceiver {





    /**
     * Counts the tasks TaskManager returns for the "0" filter, read fresh on every alarm.
     */
    private int getListToDo(Context context){
        return TaskManager.get(context).getTaskToDo("0").size();
    }


    public NotificationCompat.Builder buildLocalNotification(Context context, PendingIntent intent, String id) {
        // The same text serves as both collapsed content and BigTextStyle body, so the count shows
        // either way.
        String text = context.getString(R.string.text_to_notification, getListToDo(context));
        return new NotificationCompat.Builder(context, id)
                .setSmallIcon(R.drawable.ic_list)
                .setContentTitle(context.getString(R.string.title_notification))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(text))
                .setContentText(text)
                .setContentIntent(intent);


    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent repeatingIntent = new Intent(context, WelcomeActivity.class);
        // CLEAR_TOP removes activities above an existing WelcomeActivity instead of stacking a new
        // copy on top.
        repeatingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                NotificationHelper.ALARM_TYPE_TASK_SERVICE,
                repeatingIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = buildLocalNotification(context, pendingIntent, "task_channel_notification")
                .build();
        NotificationManager manager = NotificationHelper.getNotificationManager(context);
        // Reusing id 100 on every alarm replaces the previous notification rather than adding
        // another.
        manager.notify(NotificationHelper.ALARM_TYPE_TASK_SERVICE, notification);



    }
}
