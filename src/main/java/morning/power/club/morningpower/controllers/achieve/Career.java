/*
 * Advances the achievement of type "2" when the task manager reports the given task level as open.
 * On a new thread, it raises the stored level by one and marks the achievement earned. It then
 * credits the reward for the new level, shows the congratulation dialog and records the income.
 * Unlike setAchieve, it does not call AddCoin.musicCoin.
 */
package morning.power.club.morningpower.controllers.achieve;

import android.content.Context;

import morning.power.club.morningpower.controllers.AddCoin;
import morning.power.club.morningpower.controllers.dbmanager.AchieveManager;
import morning.power.club.morningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.model.Achieve;

public class Career extends AchieveUpdate {

    private static final String TYPE = "2";

    public static void update(final Context context, final int level) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                AchieveManager manager = AchieveManager.get(context);
                // The achievement is read even when the level turns out not to be open.
                Achieve achieve = manager.getAchieve(TYPE);

                // The level is passed as its decimal string, so level 3 is queried as "3".
                if(TaskManager.get(context).getTaskLevelOpen(String.valueOf(level))) {
                    // For example, a stored level of 1 becomes 2 and pays 20 coins.
                    int achieveLevel = achieve.getLevel() + 1;
                    achieve.setLevel(achieveLevel);
                    achieve.setEarned(true);
                    manager.updateAchieve(achieve);

                    int coins = getReward(achieveLevel);

                    AddCoin.completeTask(context, coins);
                    showDialog(getDrawables(achieve, context), coins, context, achieve.getTitle());
                    AnalyticsTransactionsManager.get(context).addIncome(coins);
                }
            }
        });
        thread.start();
    }
}
