/*
 * A dialog whose message is the text passed to newInstance and whose buy button opens
 * SettingsFragment in fragment_container. The text travels in the arguments, while the
 * FragmentManager is kept in a field on this instance. The transaction therefore runs on the
 * caller's manager rather than on this dialog's own.
 */
package morning.power.club.morningpower.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.view.welcome.fragment.SettingsFragment;

/**
 * Offers premium with the given text; the buy button opens the settings screen, where premium is
 * bought, through the fragment manager of the screen that asked.
 */
public class PremiumDialog extends DialogFragment {

    private static final String ARG_TEXT = "text";

    /**
     * Set only by newInstance and not saved in the arguments, so it is null on an instance not
     * made there or rebuilt by the system.
     */
    private FragmentManager manager;

    public static PremiumDialog newInstance(FragmentManager manager, String text) {
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        PremiumDialog dialog = new PremiumDialog();
        dialog.setArguments(args);
        dialog.manager = manager;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(getContext())
                .setTitle(R.string.title_premium_dialog)
                .setMessage(getArguments().getString(ARG_TEXT))
                .setPositiveButton(R.string.btn_buy_premium, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The same transaction as WelcomeActivity.openOnClick: it is added to the
                        // back stack, so Back returns to the screen that opened the dialog.
                        manager.beginTransaction()
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                                .addToBackStack(null)
                                .replace(R.id.fragment_container, new SettingsFragment())
                                .commit();
                    }
                })
                .setNegativeButton(R.string.btn_text_no, null)
                .create();
    }
}
