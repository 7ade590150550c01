/*
 * Grants the achievement stored under "8" on a new thread. It marks the achievement earned and
 * sets its level straight to 6. It then credits ONE_LEVEL_REWARD (10 coins), shows the
 * congratulation dialog and records the income.
 */
package morning.power.club.morningpower.controllers.achieve;

import android.content.Context;

import morning.power.club.morningpower.controllers.AddCoin;
import morning.power.club.morningpower.controllers.dbmanager.AchieveManager;
import morning.power.club.morningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import morning.power.club.morningpower.model.Achieve;

public class Premium extends AchieveUpdate {

    public static void update(final Context context) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                AchieveManager manager = AchieveManager.get(context);
                Achieve achieve = manager.getAchieve("8");
                achieve.setEarned(true);
                // The level is set rather than raised, so repeated calls keep it at 6 while still
                // paying 10 coins each time.
                achieve.setLevel(6);
                manager.updateAchieve(achieve);
                AddCoin.completeTask(context, ONE_LEVEL_REWARD);
                showDialog(getDrawables(achieve, context), ONE_LEVEL_REWARD, context, achieve.getTitle());

                AnalyticsTransactionsManager.get(context).addIncome(ONE_LEVEL_REWARD);
            }
        });
        thread.start();
    }
}
