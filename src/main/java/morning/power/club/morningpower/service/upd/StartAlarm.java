/*
 * Registers both daily alarms, the 1:00 update and 6:00 reminder; repeated calls reschedule them.
 */
package morning.power.club.morningpower.service.upd;

import android.content.Context;

public class StartAlarm {


    public static void start(Context context){

        NotificationHelper.repeatTaskUpdateService(context);
        NotificationHelper.repeatTaskService(context);

    }



}
