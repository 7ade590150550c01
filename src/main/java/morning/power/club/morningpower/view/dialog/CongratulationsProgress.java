package morning.power.club.morningpower.view.dialog;

import android.graphics.drawable.Drawable;

/**
 * Congratulates on a streak milestone: the medal image and the coins paid for it.
 */
public class CongratulationsProgress extends CongratulationsAchieve {

    /**
     * Passes no title, so the progress title string is shown.
     */
    public static CongratulationsProgress newInstance(Drawable image, int reward) {
        return init(new CongratulationsProgress(), image, reward, null);
    }
}
