/*
 * Keeps a context and looks the current user up through UserManager again on every call instead of
 * holding the user itself.
 */
package morning.power.club.morningpower.controllers.transaction;

import android.content.Context;

import morning.power.club.morningpower.controllers.dbmanager.UserManager;
import morning.power.club.morningpower.model.User;

public class CurrUser {

    private Context context;

    public CurrUser(Context context) {
        this.context = context;
    }

    protected User getCurrUser(){
       return UserManager.get(context).getUser();
    }
}
