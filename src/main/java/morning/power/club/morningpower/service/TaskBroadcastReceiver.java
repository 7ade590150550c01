/*
 * Posts the daily reminder notification when its alarm fires, then schedules the next alarm.
 * onReceive builds the text from the number of tasks still to do and attaches a back stack that
 * opens WelcomeActivity. On Android 8.0 and newer it creates the notification channel. It then
 * posts the notification and calls TaskService.setServiceAlarm for the next day.
 */
package morning.power.club.morningpower.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.view.welcome.activity.WelcomeActivity;

public class TaskBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION_ALARM = "morning.power.club.morningpower.ACTION_ALARM";

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = context.getString(R.string.app_name);
        // This channel id must equal the one passed to getChannel, so the notification goes into
        // the channel created below on API 26 and newer.
        NotificationCompat.Builder notification = getNotification(context, "task_channel_notification");
        TaskStackBuilder taskBuilder = getStackBuilder(context);
        NotificationManager manager = getNotificationManager(context);
        notification.setContentIntent(getResultPending(taskBuilder));
        notification.setAutoCancel(true);

        // Channels exist only from API 26; creating one with an existing id updates it rather than
        // adding another, so repeating this on each alarm adds no channels.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel channel = getChannel("task_channel_notification", title);
            manager.createNotificationChannel(channel);
        }

        // The fixed id 0 makes each new reminder replace the previous one instead of stacking.
        manager.notify(0, notification.build());
        // An exact alarm fires once, so the next day's alarm is set here; without this call the
        // reminder would appear only once.
        TaskService.setServiceAlarm(context);
    }

    private NotificationCompat.Builder getNotification(Context context, String channelId){
        String notificationTitle = context.getString(R.string.title_notification);
        // The number of to-do tasks fills the argument of the text resource.
        String notificationText = context.getString(R.string.text_to_notification, getListToDo(context));

        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_sunset)
                .setContentTitle(notificationTitle)
                .setStyle(new NotificationCompat.BigTextStyle()
                .bigText(notificationText))
                .setContentText(notificationText);
    }

    /**
    *Back stack opened by clicking on the notification
    */
    private TaskStackBuilder getStackBuilder(Context context){
        return TaskStackBuilder.create(context)
                .addParentStack(WelcomeActivity.class)
                .addNextIntent(new Intent(context, WelcomeActivity.class));
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its contents
     * each time.
     */
    private PendingIntent getResultPending(TaskStackBuilder stackBuilder){
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
    *System notification manager
    */
    private NotificationManager getNotificationManager(Context context){
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Config notification for Api 26
     * @param id - channel id
     * @param name - app name
     * @return  -notificaion channel
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private NotificationChannel getChannel(String id, CharSequence name){
        // Default importance lets the notification make a sound without popping over the screen.
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.GREEN);
        notificationChannel.enableVibration(true);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        return notificationChannel;
    }

    /**
     * Returns how many tasks TaskManager.getTaskToDo yields for the string "0".
     */
    private int getListToDo(Context context){
        return TaskManager.get(context).getTaskToDo("0").size();
    }
}
