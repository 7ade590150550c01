/*
 * A dialog showing an image, a title and a coin count, with one OK button. The factory methods go
 * through init, which puts the coins and title into the arguments and the image into a field.
 * onCreateDialog reads them back and falls back to the progress title string when the title is
 * null, which is how CongratulationsProgress reuses this layout.
 */
package morning.power.club.morningpower.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import morning.power.club.morningpower.R;

/**
 * Congratulates on an achievement: its image, its title and the coins earned.
 */
public class CongratulationsAchieve extends DialogFragment {

    /**
     * Coins and title go into the arguments so they survive recreation, unlike the image.
     */
    private static final String ARG_COINS = "coins";
    private static final String ARG_TITLE = "title";

    /**
     * A Drawable cannot go into the arguments, so it is kept here and lost if the dialog is
     * recreated; the layout's placeholder shows then.
     */
    Drawable image;

    public static CongratulationsAchieve newInstance(Drawable image, int coins, String title) {
        return init(new CongratulationsAchieve(), image, coins, title);
    }

    /**
     * Generic so that a subclass factory gets its own type back, as CongratulationsProgress does
     * with a null title.
     */
    static <T extends CongratulationsAchieve> T init(T dialog, Drawable image, int coins, String title) {
        Bundle args = new Bundle();
        args.putInt(ARG_COINS, coins);
        args.putString(ARG_TITLE, title);
        dialog.setArguments(args);
        dialog.image = image;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        @SuppressLint("InflateParams") View view = View.inflate(getContext(), R.layout.dialog_congratulations, null);
        ImageView imageView = view.findViewById(R.id.congratulations_image);
        TextView title = view.findViewById(R.id.congratulations_title);
        TextView coins = view.findViewById(R.id.congratulations_coins);
        if (image != null)
            imageView.setImageDrawable(image);
        String text = getArguments().getString(ARG_TITLE);
        title.setText(text != null ? text : getString(R.string.title_congratulations_progress));
        // The coin count fills the format string; for example, coins 10 is passed as the single
        // argument to text_congratulations_coins.
        coins.setText(getString(R.string.text_congratulations_coins, getArguments().getInt(ARG_COINS)));
        return new AlertDialog.Builder(getContext())
                .setView(view)
                .setPositiveButton(R.string.btn_text_ok, null)
                .create();
    }
}
