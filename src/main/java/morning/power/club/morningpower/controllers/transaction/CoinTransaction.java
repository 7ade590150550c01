/*
 * Exposes the current user's cash as text and computes the balance left after a spend without
 * saving it, e.g. 50 cash minus a cost of 30 gives 20.
 */
package morning.power.club.morningpower.controllers.transaction;

import android.content.Context;

public class CoinTransaction extends CurrUser {


    CoinTransaction(Context context) {
        super(context);

    }


    public  String getCoin(){
        return getCurrUser().getCash().toString();
    }

    int transactionCommit(int coin) {
        return getCurrUser().getCash() - coin;
    }

}
