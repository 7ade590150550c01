/*
 * Builds a short Snackbar with the given message and a congratulation icon to the left of its
 * text. The bar is not shown here: the caller must call show() on the returned object.
 */
package morning.power.club.morningpower.controllers;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import morning.power.club.morningpower.R;

public class SnackBarManager {

    public static Snackbar setCongratulation(String msg, View view, Context context) {

        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT);

        TextView snackText = snackbar.getView().findViewById(R.id.snackbar_text);

        // The padding comes from a dimension resource as whole pixels, which keeps a fixed gap
        // between the icon and the message.
        snackText.setCompoundDrawablePadding(context.getResources().getDimensionPixelOffset(R.dimen.snackbar_icon_padding));

        snackText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_congrat, 0, 0, 0);

        return snackbar;
    }
}
