/*
 * Checks the stored user's premium flag and, for a user who is not premium, shows a PremiumDialog
 * through the given fragment's activity.
 */
package morning.power.club.morningpower.controllers;

import android.content.Context;
import android.support.v4.app.Fragment;

import morning.power.club.morningpower.controllers.dbmanager.UserManager;
import morning.power.club.morningpower.model.User;
import morning.power.club.morningpower.view.dialog.PremiumDialog;

public class PremiumControl {

    private User user;
    private Context context;
    Fragment fragment;

    /**
     * The fragment is used only by showDialog, which needs this constructor; with the one-argument
     * constructor fragment is null.
     */
    public PremiumControl(Context context,Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public PremiumControl(Context context) {
        this.context = context;
    }

    /**
     * Reads the user from the store on every call, so a change to the premium flag is seen at
     * once.
     */
    public boolean isPremium() {
        user = UserManager.get(context).getUser();
        return user.isPremium();
    }

    /**
     * Shows nothing for premium users. Otherwise it passes the fragment's own manager and the tag
     * to PremiumDialog.newInstance and shows the dialog on the activity's manager.
     */
    public void showDialog(String tag){
        if (!isPremium()){
            PremiumDialog.newInstance(fragment.getFragmentManager(), tag).show(fragment.getActivity().getSupportFragmentManager(),null);
        }
    }
}
