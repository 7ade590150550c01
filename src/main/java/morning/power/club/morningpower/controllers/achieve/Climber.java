/*
 * Advances the achievement stored under "1" once the task manager returns exactly MAX_LEVEL_TASK
 * (7) open tasks for the given type. On a new thread, it raises the level and marks the
 * achievement earned. It then credits the reward for that level, shows the congratulation dialog
 * and records the income. AddCoin.musicCoin is not called here.
 */
package morning.power.club.morningpower.controllers.achieve;

import android.content.Context;

import java.util.List;

import morning.power.club.morningpower.controllers.AddCoin;
import morning.power.club.morningpower.controllers.dbmanager.AchieveManager;
import morning.power.club.morningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.model.Achieve;
import morning.power.club.morningpower.model.Task;

public class Climber extends AchieveUpdate {

    public static void update(final Context context, final String type){

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                List<Task> tasks = TaskManager.get(context).getTaskTypeOpen(type);

                AchieveManager manager = AchieveManager.get(context);
                Achieve achieve = manager.getAchieve("1");

                // Any other list size, above or below 7, changes nothing.
                if(MAX_LEVEL_TASK == tasks.size()){

                    int level = achieve.getLevel();
                    // Example: a stored level of 1 becomes 2, is moved to 3 and pays 30 coins. A
                    // stored level of 4 becomes 5, is moved to 6 and pays 60. A stored level of 6
                    // becomes 7, for which getReward returns 0.
                    level += 1;

                    // levels 2 and 5 are skipped
                    if(level == 2)
                        level = 3;
                    else if(level == 5)
                        level = 6;

                    achieve.setLevel(level);
                    achieve.setEarned(true);
                    manager.updateAchieve(achieve);

                    int coins = getReward(level);

                    AddCoin.completeTask(context, coins);
                    showDialog(getDrawables(achieve, context), coins, context, achieve.getTitle());
                    AnalyticsTransactionsManager.get(context).addIncome(coins);
                }
            }
        });
        thread.start();
    }
}
