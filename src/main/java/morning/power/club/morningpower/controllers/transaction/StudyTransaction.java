/*
 * Charges the current user for buying a study, the same way couches are opened. transactionCommit
 * gives the remaining balance. A non-negative result marks the study bought and saves the cash,
 * the study and the spent amount. A negative result shows an out-of-coins dialog and changes
 * nothing.
 */
package morning.power.club.morningpower.controllers.transaction;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import morning.power.club.morningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import morning.power.club.morningpower.controllers.dbmanager.StudyManager;
import morning.power.club.morningpower.controllers.dbmanager.UserManager;
import morning.power.club.morningpower.model.Study;
import morning.power.club.morningpower.view.dialog.NoCoinDialog;

public class StudyTransaction extends CoinTransaction {

    private Context context;
    private FragmentActivity activity;


    public StudyTransaction(Context context) {
        super(context);
        this.context = context;
        // The cast requires a FragmentActivity context, because the dialog shown when coins run
        // short is attached through its support fragment manager.
        activity = (FragmentActivity) context;
    }


    public boolean isBuy(Study study) {
        return study.isBuy();
    }

    public boolean buyStudy(Study study) {
        int coin = study.getCost();
        int tempCoin = transactionCommit(coin);
        // Zero counts as affordable, so spending exactly the whole balance is allowed.
        if (tempCoin >= 0) {

            study.setBuy(true);
            UserManager.get(context).updateCash(getCurrUser(), tempCoin);
            StudyManager.get(context).updateStudy(study);
            AnalyticsTransactionsManager.get(context).addCost(coin);
            return true;
        } else {
            DialogFragment dialog = new NoCoinDialog();
            dialog.show(activity.getSupportFragmentManager(), null);
            return false;
        }
    }
}
