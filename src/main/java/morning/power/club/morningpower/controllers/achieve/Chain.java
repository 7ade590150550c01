/*
 * Awards the achievement of type "4" based on progress counts. On a new thread, it adds up the
 * count of every progress record whose count is at least 3. If the total falls in one of six
 * bands, it reads that band's flag from AchievePreferences and calls setAchieve when the flag is
 * true.
 */
package morning.power.club.morningpower.controllers.achieve;

import android.content.Context;

import java.util.List;

import morning.power.club.morningpower.controllers.dbmanager.ProgressManager;
import morning.power.club.morningpower.model.Progress;
import morning.power.club.morningpower.preferences.AchievePreferences;

public class Chain extends AchieveUpdate {

    final public static String TYPE = "4";

    public static void update(final Context context) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                int days = 0;
                List<Progress> progressList = ProgressManager.get(context).getProgresses();

                for(Progress progress : progressList) {
                    // Counts below 3 add nothing. For example, records with counts 1, 3 and 5 give
                    // a total of 8, not 9.
                    if(progress.getCount() >= 3)
                        days += progress.getCount();

                }

                AchievePreferences preferences = new AchievePreferences(context);

                // The bands are 60–99, 100–149, 150–199, 200–299, 300–399, and 400 or more, all
                // inclusive. A total below 60 does nothing, and a total of 120 is gated by
                // CHAIN_2.
                if(days >= 60 && days <= 99) {
                    if(preferences.getEarned(AchievePreferences.CHAIN_1))
                        setAchieve(context, TYPE);

                } else if(days >= 100 && days <= 149) {
                    if(preferences.getEarned(AchievePreferences.CHAIN_2))
                        setAchieve(context, TYPE);

                } else if(days >= 150 && days <= 199) {
                    if(preferences.getEarned(AchievePreferences.CHAIN_3))
                        setAchieve(context, TYPE);

                } else if(days >= 200 && days <= 299) {
                    if(preferences.getEarned(AchievePreferences.CHAIN_4))
                        setAchieve(context, TYPE);

                } else if(days >= 300 && days <= 399) {
                    if(preferences.getEarned(AchievePreferences.CHAIN_5))
                        setAchieve(context, TYPE);

                } else if(days >= 400) {
                    if(preferences.getEarned(AchievePreferences.CHAIN_6))
                        setAchieve(context, TYPE);
                }
            }
        });
        thread.start();
    }
}
