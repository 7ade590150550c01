/*
 * Shows a promotional dialog with two buttons. The positive button opens a store details page
 * through an ACTION_VIEW intent. The negative button records in AppPreferences that the dialog
 * should stay hidden and then cancels it. The preferences object is built once per dialog and
 * captured by the negative listener.
 */
package morning.power.club.morningpower.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.preferences.AppPreferences;

public class StrBreathDialog extends DialogFragment {

  @SuppressLint("InflateParams")
  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    @SuppressLint("InflateParams") View dialogView = View.inflate(getContext(), R.layout.str_breath_dialog_adw, null);
    // Declared final so the anonymous negative-button listener can capture it.
    final AppPreferences appPreferences = new AppPreferences(getContext());
    builder.setView(dialogView);
    builder.setPositiveButton(getString(R.string.btn_link_to_game), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        Intent browser = new Intent(Intent.ACTION_VIEW);
        // The market scheme needs an app that handles it; without one a short message says so.
        browser.setData(Uri.parse("market://details?id=com.example.otherapp"));
        try {
          startActivity(browser);
        } catch (ActivityNotFoundException e) {
          // A short toast is all that happens on failure; the dialog still closes the way a
          // positive button normally does.
          Toast.makeText(getContext(), R.string.no_store_app, Toast.LENGTH_SHORT).show();
        }
      }
    });


    builder.setNegativeButton(R.string.btn_not_show_dialog_to_game, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // The hide flag is written before cancel, so it is saved even though the dialog closes
        // right away. The positive button leaves the flag untouched.
        appPreferences.setHideDialog();
        dialog.cancel();
      }
    });
    AlertDialog dialog = builder.create();
    dialog.show();
    return dialog;
  }
}
