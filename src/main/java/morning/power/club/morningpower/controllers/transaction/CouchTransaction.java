/*
 * Charges the current user for opening a couch. transactionCommit gives the balance left after the
 * couch's cost. If that is not negative, the couch is marked open and the new cash, the updated
 * couch and the spent amount are saved through their managers. If it is negative, an out-of-coins
 * dialog is shown and nothing is saved.
 */
package morning.power.club.morningpower.controllers.transaction;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import morning.power.club.morningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import morning.power.club.morningpower.controllers.dbmanager.CouchManager;
import morning.power.club.morningpower.controllers.dbmanager.UserManager;
import morning.power.club.morningpower.model.Couch;
import morning.power.club.morningpower.view.dialog.NoCoinDialog;

public class CouchTransaction extends CoinTransaction  {

    private Context context;
    private FragmentActivity activity;


    public CouchTransaction(Context context){
        super(context);
        this.context = context;
        // The cast means the context must be a FragmentActivity, which the failure dialog needs
        // for its fragment manager. Any other context throws here.
        activity = (FragmentActivity) context;
    }

    public boolean isBuy (Couch couch){
        return couch.isOpen();
    }

    public boolean buyCouch(Couch couch){

        int coin = couch.getCost();
        int tempCoin = transactionCommit(coin);
        // A cost equal to the cash still succeeds, e.g. 30 of 30 leaves 0, while 31 of 30 gives -1
        // and fails.
        if (tempCoin >= 0){
            couch.setOpen(true);


            UserManager.get(context).updateCash(getCurrUser(), tempCoin);
            CouchManager.get(context).updateCouch(couch);
            AnalyticsTransactionsManager.get(context).addCost(coin);

            return true;
        }else {
            DialogFragment dialog = new NoCoinDialog();
            dialog.show(activity.getSupportFragmentManager(), null);
            return false;
        }
    }

}
