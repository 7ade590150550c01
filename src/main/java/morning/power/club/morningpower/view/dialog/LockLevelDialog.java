package morning.power.club.morningpower.view.dialog;

import morning.power.club.morningpower.R;

/**
 * Tells the user that a task of a lower level must be unlocked first.
 */
public class LockLevelDialog extends MessageDialog {

    /**
     * Shown after a click on a task whose lower-level task is still locked.
     */
    @Override
    int getMessage() {
        return R.string.text_lock_level_dialog;
    }
}
