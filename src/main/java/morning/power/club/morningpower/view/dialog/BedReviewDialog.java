/*
 * Shows a text field. On the send button it starts an ACTION_SEND intent of type text/plain,
 * carrying the app name as subject and the typed text as body; the negative button only closes the
 * dialog.
 */
package morning.power.club.morningpower.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import morning.power.club.morningpower.R;

/**
 * Asks what went wrong and hands the answer on to an app that sends text.
 */
public class BedReviewDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        @SuppressLint("InflateParams") View view = View.inflate(getContext(), R.layout.dialog_bed_review, null);
        final EditText review = view.findViewById(R.id.review_text);
        return new AlertDialog.Builder(getContext())
                .setTitle(R.string.title_bed_review)
                .setView(view)
                .setPositiveButton(R.string.btn_send_review, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent send = new Intent(Intent.ACTION_SEND);
                        send.setType("text/plain");
                        send.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                        // The text is read at click time, so it is whatever the field holds when
                        // sent, and it may be empty.
                        send.putExtra(Intent.EXTRA_TEXT, review.getText().toString());
                        // The intent is started directly, without a chooser, so the system
                        // resolves or asks for the receiving app.
                        startActivity(send);
                    }
                })
                .setNegativeButton(R.string.btn_text_no, null)
                .create();
    }
}
