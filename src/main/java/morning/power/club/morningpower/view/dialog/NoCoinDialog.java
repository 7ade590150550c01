package morning.power.club.morningpower.view.dialog;

import morning.power.club.morningpower.R;

/**
 * Tells the user that the balance does not cover the price.
 */
public class NoCoinDialog extends MessageDialog {

    /**
     * Shown instead of completing a purchase the balance cannot cover.
     */
    @Override
    int getMessage() {
        return R.string.text_no_coin_dialog;
    }
}
