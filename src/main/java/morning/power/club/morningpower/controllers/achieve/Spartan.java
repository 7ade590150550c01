/*
 * Awards the achievement of type "6" based on how many progress records have a count of 28 or
 * more. update counts those records on a new thread and passes the number to getCountTasks. For
 * counts 2, 3, 4, 5, 7 and 9, getCountTasks reads the matching SPARTAN flag from
 * AchievePreferences and calls setAchieve when the flag is true.
 */
package morning.power.club.morningpower.controllers.achieve;

import android.content.Context;

import java.util.List;

import morning.power.club.morningpower.controllers.dbmanager.ProgressManager;
import morning.power.club.morningpower.model.Progress;
import morning.power.club.morningpower.preferences.AchievePreferences;

public class Spartan extends AchieveUpdate{

    private static final String TYPE = "6";

    public static void update(final Context context) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                int count = 0;
                List<Progress> progressList = ProgressManager.get(context).getProgresses();

                for(Progress progress : progressList) {
                    // A record adds 1 no matter how far past 28 its count goes, so counts of 28
                    // and 40 each add exactly 1.
                    if(progress.getCount() >= 28)
                        ++count;
                }
                getCountTasks(count, context);
            }
        });
        thread.start();
    }

    /**
     * This runs on the caller's thread, which is the worker thread when called from update. For
     * example, three qualifying records give a count of 3, which is gated by SPARTAN_2.
     */
    private static void getCountTasks(int count, Context context){

        AchievePreferences preferences = new AchievePreferences(context);

        // Counts of 6, 8 and anything above 9 match no case and award nothing.
        switch (count) {
            case 2:
                if(preferences.getEarned(AchievePreferences.SPARTAN_1))
                    setAchieve(context, TYPE);
                break;

            case 3:
                if(preferences.getEarned(AchievePreferences.SPARTAN_2))
                    setAchieve(context, TYPE);
                break;

            case 4:
                if(preferences.getEarned(AchievePreferences.SPARTAN_3))
                    setAchieve(context, TYPE);
                break;

            case 5:
                if(preferences.getEarned(AchievePreferences.SPARTAN_4))
                    setAchieve(context, TYPE);
                break;

            case 7:
                if(preferences.getEarned(AchievePreferences.SPARTAN_5))
                    setAchieve(context, TYPE);
                break;

            case 9:
                if(preferences.getEarned(AchievePreferences.SPARTAN_6))
                    setAchieve(context, TYPE);
                break;
        }
    }
}
