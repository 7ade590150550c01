package morning.power.club.morningpower.view.dialog;

import morning.power.club.morningpower.R;

/**
 * Tells the user that the task is open to premium users only.
 */
public class PremiumTaskDialog extends MessageDialog {

    /**
     * Shown when a premium-only task is opened without premium.
     */
    @Override
    int getMessage() {
        return R.string.text_premium_task_dialog;
    }
}
