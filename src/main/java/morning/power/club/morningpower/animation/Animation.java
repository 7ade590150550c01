/*
 * Static helpers that start fade animations on views.
 */
package morning.power.club.morningpower.animation;

import android.view.View;
import android.view.animation.AnimationUtils;

import morning.power.club.morningpower.R;

public class Animation {


    /**
     * secondView is used only for its Context; both animations start on firstView, and the second
     * startAnimation call replaces the first.
     */
    public static void fadeAnimation(View firstView, View secondView) {
        firstView.startAnimation(AnimationUtils.loadAnimation(secondView.getContext(), R.anim.fade_out));
        firstView.startAnimation(AnimationUtils.loadAnimation(secondView.getContext(), R.anim.fade_in));
    }

    /**
     * The view is made visible before the fade-in starts so that the animation can be seen.
     */
    public static void fadeIn(View v) {
        v.setVisibility(View.VISIBLE);
        v.startAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_in));
    }
}
