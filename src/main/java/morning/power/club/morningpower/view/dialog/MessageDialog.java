package morning.power.club.morningpower.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import morning.power.club.morningpower.R;

/**
 * A dialog that shows one message and an OK button; each subclass names its message.
 */
abstract class MessageDialog extends DialogFragment {

    /**
     * Must return a string resource id; it is read each time the dialog is built.
     */
    abstract int getMessage();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // OK only closes the dialog; no result goes back to the caller.
        return new AlertDialog.Builder(getContext())
                .setMessage(getMessage())
                .setPositiveButton(R.string.btn_text_ok, null)
                .create();
    }
}
