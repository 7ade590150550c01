/*
 * Awards the achievement of type "3" based on total income. On a new thread, it adds up the income
 * of every analytics transaction and finds which of six bands the sum falls in. It then reads that
 * band's flag from AchievePreferences and calls setAchieve when the flag is true. The bands start
 * at 200, 400, 700, 1000, 1500 and 2000.
 */
package morning.power.club.morningpower.controllers.achieve;

import android.content.Context;

import java.util.List;

import morning.power.club.morningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import morning.power.club.morningpower.model.analytics.Transactions;
import morning.power.club.morningpower.preferences.AchievePreferences;

public class Bourgeois extends AchieveUpdate{

    private static final String TYPE = "3";

    public static void update(final Context context){

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                int count = 0;
                List<Transactions> transactionsList = AnalyticsTransactionsManager.get(context).getTransactions();
                // An empty transaction list leaves the sum at 0, which matches no band.
                for(Transactions transactions : transactionsList)
                    count += transactions.getIncome();

                AchievePreferences preferences = new AchievePreferences(context);

                // Each band includes its lower edge and excludes its upper edge, so a sum of
                // exactly 400 belongs to the second band. For example, a sum of 450 is gated by
                // BOURGEOIS_2, and a sum below 200 does nothing.
                if(count >= 200 && count < 400){
                    if(preferences.getEarned(AchievePreferences.BOURGEOIS_1))
                        setAchieve(context, TYPE);

                } else if (count >= 400 && count < 700) {
                    if(preferences.getEarned(AchievePreferences.BOURGEOIS_2))
                        setAchieve(context, TYPE);

                } else if (count >= 700 && count < 1000) {
                    if(preferences.getEarned(AchievePreferences.BOURGEOIS_3))
                        setAchieve(context, TYPE);

                } else if (count >= 1000 && count < 1500) {
                    if(preferences.getEarned(AchievePreferences.BOURGEOIS_4))
                        setAchieve(context, TYPE);

                } else if (count >= 1500 && count < 2000) {
                    if(preferences.getEarned(AchievePreferences.BOURGEOIS_5))
                       setAchieve(context, TYPE);

                } else if (count >= 2000) {
                    if(preferences.getEarned(AchievePreferences.BOURGEOIS_6))
                       setAchieve(context, TYPE);

                }
            }
        });
        // The caller returns at once. All database reads, writes and the dialog call happen on
        // this new thread.
        thread.start();
    }
}
