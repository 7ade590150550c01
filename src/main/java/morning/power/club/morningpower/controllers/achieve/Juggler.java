/*
 * Awards the achievement of type "5" based on the size of the task list returned for "1". On a new
 * thread, it checks whether the size is exactly 5, 7, 10, 12, 15 or 17. For a matching size, it
 * reads the corresponding JUGGLER flag from AchievePreferences and calls setAchieve when the flag
 * is true.
 */
package morning.power.club.morningpower.controllers.achieve;

import android.content.Context;

import java.util.List;

import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.preferences.AchievePreferences;

public class Juggler extends AchieveUpdate {

    private static final String TYPE = "5";

    public static void update(final Context context) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                List<Task> tasks = TaskManager.get(context).getTasks("1");
                AchievePreferences preferences = new AchievePreferences(context);

                // Only exact sizes match, and a list of 6, 8 or 20 tasks does nothing. If the list
                // grows from 4 to 6 between two runs, the step for 5 is never matched.
                if(tasks.size() == 5) {
                    if(preferences.getEarned(AchievePreferences.JUGGLER_1))
                        setAchieve(context, TYPE);

                } else if (tasks.size() == 7) {
                    if(preferences.getEarned(AchievePreferences.JUGGLER_2))
                        setAchieve(context, TYPE);

                } else if (tasks.size() == 10) {
                    if(preferences.getEarned(AchievePreferences.JUGGLER_3))
                        setAchieve(context, TYPE);

                } else if (tasks.size() == 12) {
                    if(preferences.getEarned(AchievePreferences.JUGGLER_4))
                        setAchieve(context, TYPE);

                } else if (tasks.size() == 15) {
                    if(preferences.getEarned(AchievePreferences.JUGGLER_5))
                        setAchieve(context, TYPE);

                } else if (tasks.size() == 17) {
                    if(preferences.getEarned(AchievePreferences.JUGGLER_6))
                        setAchieve(context, TYPE);
                }
            }
        });
        // The check runs on its own thread, and the caller does not wait for it.
        thread.start();
    }
}
