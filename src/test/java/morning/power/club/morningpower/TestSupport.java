package morning.power.club.morningpower;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import morning.power.club.morningpower.controllers.dbmanager.AchieveManager;
import morning.power.club.morningpower.controllers.dbmanager.AnalyticsSummaryManager;
import morning.power.club.morningpower.controllers.dbmanager.AnalyticsTimeManager;
import morning.power.club.morningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import morning.power.club.morningpower.controllers.dbmanager.CouchManager;
import morning.power.club.morningpower.controllers.dbmanager.ProgressManager;
import morning.power.club.morningpower.controllers.dbmanager.StudyManager;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.controllers.dbmanager.UserManager;
import morning.power.club.morningpower.preferences.AppPreferences;
import morning.power.club.morningpower.view.welcome.activity.WelcomeActivity;

import static org.junit.Assert.assertTrue;

/**
 * Setup every test needs: a fresh app state, media info for Robolectric's MediaPlayer, the start
 * through the manifest's launcher intent, and waiting for the background work a job starts.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * The managers and the sign-in and billing stand-ins keep process-wide instances; Robolectric
     * gives each test a new app and database, so they are dropped here.
     */
    public static void reset() throws Exception {
        // Clears each static field whose type is the manager class itself, the cached instance; a
        // new manager with such a cache must be added here or it keeps the previous test's
        // database.
        for (Class<?> manager : new Class<?>[]{TaskManager.class, UserManager.class, StudyManager.class,
                CouchManager.class, ProgressManager.class, AchieveManager.class, AnalyticsTimeManager.class,
                AnalyticsTransactionsManager.class, AnalyticsSummaryManager.class}) {
            for (Field field : manager.getDeclaredFields()) {
                if (field.getType() == manager) {
                    // set with a null target works only on static fields.
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // Signing out and clearing the paid product keep any account or purchase from carrying
        // over between tests.
        FirebaseAuth.getInstance().signOut();
        GoogleSignIn.getClient(context(), null).signOut();
        BillingClient.setPaidSkuForTest(null);
        // Every media source reports 200 ms with no preparation delay, so players prepare and
        // finish in looper time.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app as the launcher does and takes it to the resumed state. */
    public static ActivityController<WelcomeActivity> launch() throws Exception {
        // Taken from the manifest so the test follows the launcher activity; it must be
        // WelcomeActivity or a subclass, or asSubclass throws.
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Class<? extends WelcomeActivity> start = Class.forName(intent.getComponent().getClassName())
                .asSubclass(WelcomeActivity.class);
        // buildActivity is typed to the subclass; the wildcard cast widens it to the declared
        // type.
        @SuppressWarnings("unchecked")
        ActivityController<WelcomeActivity> controller =
                (ActivityController<WelcomeActivity>) (ActivityController<?>) Robolectric.buildActivity(start, intent);
        // setup drives create, start, resume and visible; idle then runs what those steps posted.
        controller.setup();
        idle();
        return controller;
    }

    /** Starts the app as a user who has finished the tips and hidden the store dialog. */
    public static ActivityController<WelcomeActivity> launchAfterTips() throws Exception {
        AppPreferences preferences = new AppPreferences(context());
        preferences.finishTips();
        preferences.setHideDialog();
        return launch();
    }

    /**
     * Buys premium as a user would, through the settings screen; only the billing stand-in's test
     * switch makes the purchase paid. Ends on the welcome screen, whose update dialog has run.
     */
    public static void buyPremium(WelcomeActivity activity) throws Exception {
        // Set before the clicks so the purchase started from settings comes back paid.
        BillingClient.setPaidSkuForTest("premium_upd");
        click(activity.findViewById(R.id.settings_image));
        click(activity.findViewById(R.id.buy_btn));
        // Done when the user is premium and no premium update is left; settle then waits for work
        // that reports nothing.
        waitFor(() -> UserManager.get(context()).getUser().isPremium()
                && TaskManager.get(context()).getPremiumUpdate().isEmpty());
        settle();
    }

    /** Opens a screen from the start screen's menu. */
    public static Fragment open(WelcomeActivity activity, int menuItem) {
        click(activity.findViewById(menuItem));
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The row view at the position of a list that has been laid out. */
    public static View row(RecyclerView list, int position) {
        // The list binds rows only once laid out; the position must fall within a 1920-pixel-high
        // layout, or no view holder is found and this throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static int cash() {
        return UserManager.get(context()).getUser().getCash();
    }

    public static void setCash(int cash) {
        // Needs the user a first launch creates.
        UserManager.get(context()).updateCash(UserManager.get(context()).getUser(), cash);
    }

    /** Whether a dialog of the class is among the activity's fragments. */
    public static boolean shows(WelcomeActivity activity, Class<? extends Fragment> dialog) {
        return activity.getSupportFragmentManager().getFragments().stream().anyMatch(dialog::isInstance);
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** A tap: only a view that is enabled and clickable takes it. */
    public static void click(View view) {
        // performClick calls the listener even on a disabled view, so the assertion makes a tap on
        // one fail instead.
        assertTrue(view.isEnabled() && view.isClickable());
        view.performClick();
        idle();
    }

    /** Runs the main looper until the condition holds, while background threads finish. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten-second limit; the condition is checked before the limit, and the 20 ms sleeps let
        // background threads progress between idles.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean())
                return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Gives background threads that report nothing back time to finish. */
    public static void settle() throws InterruptedException {
        // Ten rounds of idling and 30 ms sleeps, about 300 ms, then a last idle for what was
        // posted during the final sleep.
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(30);
        }
        idle();
    }
}
