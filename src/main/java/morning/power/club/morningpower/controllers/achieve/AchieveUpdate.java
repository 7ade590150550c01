/*
 * Holds the helpers shared by the achievement classes in this package. Each subclass decides when
 * its achievement has advanced and then calls setAchieve. setAchieve raises the stored level by
 * one and marks the achievement earned. It then credits the reward coins, calls AddCoin.musicCoin,
 * shows a congratulation dialog with the achievement's asset image and records the coins as income
 * in analytics. Rewards grow by 10 coins per level, from level 1 to level 6.
 */
package morning.power.club.morningpower.controllers.achieve;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.io.IOException;
import java.io.InputStream;

import morning.power.club.morningpower.controllers.AddCoin;
import morning.power.club.morningpower.controllers.dbmanager.AchieveManager;
import morning.power.club.morningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import morning.power.club.morningpower.model.Achieve;
import morning.power.club.morningpower.view.dialog.CongratulationsAchieve;

public class AchieveUpdate {

    /**
     * The context must be a FragmentActivity, because its support fragment manager hosts the
     * dialog. Any other context type fails the cast with a ClassCastException.
     */
    static void showDialog(Drawable image, int coins, Context context, String title){
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        CongratulationsAchieve dialog = CongratulationsAchieve.newInstance(image, coins, title);
        dialog.show(manager, null);
    }

    /**
     * Opens the asset whose path is stored as the achievement's image and decodes it into a
     * Drawable. On an IOException it prints the stack trace and returns null.
     */
    static Drawable getDrawables(Achieve achieve, Context context){

        Drawable drawable = null;

        try {
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open(achieve.getImage());
            drawable = Drawable.createFromStream(inputStream, null);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * Levels 1 to 6 map to 10, 20, 30, 40, 50 and 60 coins. Any other level, such as 0 or 7,
     * matches no case and yields 0.
     */
    static int getReward(int level){

        int reward = 0;
        switch (level){
            case 1:
                reward = ONE_LEVEL_REWARD;
                break;
            case 2:
                reward = TWO_LEVEL_REWARD;
                break;
            case 3:
                reward = THREE_LEVEL_REWARD;
                break;
            case 4:
                reward = FOUR_LEVEL_REWARD;
                break;
            case 5:
                reward = FIVE_LEVEL_REWARD;
                break;
            case 6:
                reward = SIX_LEVEL_REWARD;
                break;
        }
        return reward;
    }

    /**
     * The level is raised before the reward is looked up. For example, an achievement stored at
     * level 2 is saved as 3 and pays 30 coins.
     */
    static void setAchieve(Context context, String type){

        AchieveManager manager = AchieveManager.get(context);
        Achieve achieve = manager.getAchieve(type);
        int level = achieve.getLevel();
        level += 1;
        achieve.setLevel(level);
        achieve.setEarned(true);
        manager.updateAchieve(achieve);

        int coins = getReward(level);

        AddCoin.completeTask(context, coins);
        AddCoin.musicCoin(context);
        showDialog(getDrawables(achieve, context), coins, context, achieve.getTitle());
        AnalyticsTransactionsManager.get(context).addIncome(coins);
    }

    /**
     * This constant is package-visible, and Premium pays this amount directly.
     */
    static final int ONE_LEVEL_REWARD = 10;
    private static final int TWO_LEVEL_REWARD = 20;
    private static final int THREE_LEVEL_REWARD = 30;
    private static final int FOUR_LEVEL_REWARD = 40;
    private static final int FIVE_LEVEL_REWARD = 50;
    private static final int SIX_LEVEL_REWARD = 60;

    /**
     * Climber compares its count of open tasks with this value. TextConstructor treats levels
     * below this value minus one, so 0 to 5, as not yet at the maximum.
     */
    static final int MAX_LEVEL_TASK = 7;

}
