/*
 * Awards the achievement of type "9" based on the size of the task list returned for "1". On a new
 * thread, it sorts the size into bands starting at 8. It then reads that band's WORKER flag from
 * AchievePreferences and calls setAchieve when the flag is true. Sizes below 8 do nothing.
 */
package morning.power.club.morningpower.controllers.achieve;

import android.content.Context;

import java.util.List;

import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.preferences.AchievePreferences;

public class Worker extends AchieveUpdate {

    private static final String TYPE = "9";

    public static void update(final Context context) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                List<Task> tasks = TaskManager.get(context).getTasks("1");

                AchievePreferences preferences = new AchievePreferences(context);

                int count = tasks.size();
                // The branches are tested in order and the first match wins. Sizes 8–11 go to
                // WORKER_1, so the second branch is reached only for 12–15. After that come 16–19,
                // 20–23, 24–27, and 28 or more. For example, a list of 21 tasks is gated by
                // WORKER_4.
                if(count >= 8 && count <= 11) {
                    if(preferences.getEarned(AchievePreferences.WORKER_1))
                        setAchieve(context, TYPE);

                } else if (count >= 8 && count <= 15) {
                    if(preferences.getEarned(AchievePreferences.WORKER_2))
                        setAchieve(context, TYPE);

                } else if (count >= 16 && count <= 19) {
                    if(preferences.getEarned(AchievePreferences.WORKER_3))
                        setAchieve(context, TYPE);

                } else if (count >= 20 && count <= 23) {
                    if(preferences.getEarned(AchievePreferences.WORKER_4))
                        setAchieve(context, TYPE);

                } else if (count >= 24 && count <= 27) {
                    if(preferences.getEarned(AchievePreferences.WORKER_5))
                        setAchieve(context, TYPE);

                } else if (count >= 28) {
                    if(preferences.getEarned(AchievePreferences.WORKER_6))
                        setAchieve(context, TYPE);
                }
            }
        });
        // The caller returns immediately, and the award, if any, happens later on this thread.
        thread.start();
    }
}
