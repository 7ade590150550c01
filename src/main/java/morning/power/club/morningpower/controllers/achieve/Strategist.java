/*
 * Counts calls and awards the achievement of type "7" at milestones. Each update reads a counter
 * from StrategistPreferences and stores it plus one. If the new value is 5, 10, 15, 25, 35 or 50,
 * it reads the matching flag and calls setAchieve when the flag is true.
 */
package morning.power.club.morningpower.controllers.achieve;

import android.content.Context;

import morning.power.club.morningpower.preferences.AchievePreferences;
import morning.power.club.morningpower.preferences.StrategistPreferences;

public class Strategist extends AchieveUpdate {

    private static final String TYPE = "7";

    public static void update(final Context context) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                StrategistPreferences preferences = new StrategistPreferences(context);
                int count = preferences.getCount();
                // The pre-increment makes the saved value and the tested value the same. For
                // example, a stored 4 becomes 5, is saved, and reaches the first milestone.
                preferences.setCount(++count);

                // Values between milestones, and any value above 50, award nothing.
                switch (count) {
                    case 5:
                        // The flag is read through StrategistPreferences, using a key defined in
                        // AchievePreferences.
                        if(preferences.getEarned(AchievePreferences.STRATEGIST_1))
                            setAchieve(context, TYPE);
                        break;

                    case 10:
                        if(preferences.getEarned(AchievePreferences.STRATEGIST_2))
                            setAchieve(context, TYPE);
                        break;

                    case 15:
                        if(preferences.getEarned(AchievePreferences.STRATEGIST_3))
                            setAchieve(context, TYPE);
                        break;

                    case 25:
                        if(preferences.getEarned(AchievePreferences.STRATEGIST_4))
                            setAchieve(context, TYPE);
                        break;

                    case 35:
                        if(preferences.getEarned(AchievePreferences.STRATEGIST_5))
                            setAchieve(context, TYPE);
                        break;

                    case 50:
                        if(preferences.getEarned(AchievePreferences.STRATEGIST_6))
                            setAchieve(context, TYPE);
                        break;
                }
            }
        });
        thread.start();
    }
}
