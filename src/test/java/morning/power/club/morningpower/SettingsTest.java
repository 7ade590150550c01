/*
 * Robolectric tests for the settings screen. They cover the sound switch, resetting today's tasks,
 * rating and policy intents, the premium purchase and promo code, Google sign-in, and a backup and
 * restore round trip of app files. Each test points the firebase.storage.dir system property at a
 * fresh temporary folder before launch. tearDown clears the property and deletes anything written
 * under the app data directory. Outgoing intents are read from the activity shadow and answered
 * with receiveResult, and dialogs are confirmed through their positive buttons.
 */
package morning.power.club.morningpower;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import morning.power.club.morningpower.controllers.dbmanager.AchieveManager;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.controllers.dbmanager.UserManager;
import morning.power.club.morningpower.model.Achieve;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.preferences.AppPreferences;
import morning.power.club.morningpower.view.dialog.BedReviewDialog;
import morning.power.club.morningpower.view.dialog.CongratulationsAchieve;
import morning.power.club.morningpower.view.dialog.PremiumDialog;
import morning.power.club.morningpower.view.dialog.PremiumUpdateDialog;
import morning.power.club.morningpower.view.welcome.activity.WelcomeActivity;
import morning.power.club.morningpower.view.welcome.fragment.WelcomeFragment;

import static morning.power.club.morningpower.TestSupport.click;
import static morning.power.club.morningpower.TestSupport.context;
import static morning.power.club.morningpower.TestSupport.shows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Where FileManager backs up from and restores to. */
    private static final File APP_DATA = new File("/data/data/morning.power.club.morningpower");

    /**
     * JUnit creates a fresh empty folder for every test and removes it afterwards.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private WelcomeActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        System.setProperty("firebase.storage.dir", storage.getRoot().getPath());
        activity = TestSupport.launchAfterTips().get();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("firebase.storage.dir");
        // Walks the tree and sorts paths in reverse order so children are deleted before their
        // parent directories, because File.delete fails on a non-empty directory.
        if (APP_DATA.exists())
            Files.walk(APP_DATA.toPath()).map(java.nio.file.Path::toFile).sorted((a, b) -> b.compareTo(a))
                    .forEach(File::delete);
    }

    private void openSettings() {
        click(activity.findViewById(R.id.settings_image));
    }

    /**
     * Reads the latest framework AlertDialog, not the support one used elsewhere, and then idles
     * so the work triggered by the click runs before the next assertion.
     */
    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    @Test
    public void soundSwitchAndResetOfTodaysTasks() throws Exception {
        Task task = TaskManager.get(context()).getFirstTask();
        // Marks the first task as today's task so that the reset below has something to clear.
        task.setDayTask(true);
        TaskManager.get(context()).updateTask(task);
        openSettings();

        // One click must turn sound off, so it starts on.
        click(activity.findViewById(R.id.on_sound_switch));
        assertFalse(new AppPreferences(context()).getSoundSettings());
        // The reset asks for confirmation in a support AlertDialog before it clears the day flags.
        click(activity.findViewById(R.id.btn_update_task));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();

        assertFalse(TaskManager.get(context()).getFirstTask().isDayTask());
    }

    @Test
    public void rateAndPrivacyPolicyHandTheirIntentsOn() throws Exception {
        openSettings();

        // A good rating opens the store page for this package, the policy button starts a VIEW
        // intent, and a bad rating opens the review dialog, whose text is sent as the EXTRA_TEXT
        // of an ACTION_SEND.
        click(activity.findViewById(R.id.rate_good_btn));
        assertEquals(Uri.parse("market://details?id=" + context().getPackageName()),
                shadowOf(activity).getNextStartedActivity().getData());
        click(activity.findViewById(R.id.btn_private_police));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        click(activity.findViewById(R.id.rate_bed_btn));
        assertTrue(shows(activity, BedReviewDialog.class));
        android.support.v7.app.AlertDialog review = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) review.findViewById(R.id.review_text)).setText("Too few tasks");
        click(review.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("Too few tasks", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void premiumStaysUnpaidWithoutAPurchaseAndGatesSignIn() throws Exception {
        openSettings();

        // Without a completed purchase, the buy button leaves the user unpaid, and sign-in shows
        // the premium dialog and starts no activity.
        click(activity.findViewById(R.id.buy_btn));
        click(activity.findViewById(R.id.google_btn));
        TestSupport.settle();

        assertFalse(UserManager.get(context()).getUser().isPremium());
        assertTrue(shows(activity, PremiumDialog.class));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aPaidPurchaseMakesThePremiumUserOpensItsTasksAndEarnsTheAchievement() throws Exception {
        // After purchase, the welcome fragment is back, every task is premium, and achievement id
        // "8" is earned at level 6 with a payout of 10 coins.
        TestSupport.buyPremium(activity);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof WelcomeFragment);
        for (Task task : TaskManager.get(context()).getTasks(null))
            assertTrue(task.isPremium());
        TestSupport.waitFor(() -> shows(activity, CongratulationsAchieve.class));
        Achieve premium = AchieveManager.get(context()).getAchieve("8");
        assertTrue(premium.isEarned());
        assertEquals(6, premium.getLevel());
        assertEquals(10, TestSupport.cash());

        // Finds the update dialog among the fragments; the promo field's parent view holds the
        // send button, and "FREE" must be rejected with the not-accepted error.
        TextView promoCode = activity.getSupportFragmentManager().getFragments().stream()
                .filter(PremiumUpdateDialog.class::isInstance).map(d -> ((DialogFragment) d).getDialog())
                .findFirst().get().findViewById(R.id.promo_code_et);
        promoCode.setText("FREE");
        click(((View) promoCode.getParent()).findViewById(R.id.send_promo_code));
        assertEquals(context().getString(R.string.text_promo_code_not_accepted), promoCode.getError().toString());
    }

    @Test
    public void aCancelledSignInGivesTheButtonBackAndSaysSo() throws Exception {
        TestSupport.buyPremium(activity);
        openSettings();
        click(activity.findViewById(R.id.google_btn));

        // A cancelled sign-in result must re-enable the button, restore its title and show the
        // sign-in failed toast.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        TestSupport.idle();

        TextView google = activity.findViewById(R.id.google_btn);
        assertTrue(google.isEnabled());
        assertEquals(context().getString(R.string.google_title_btn), google.getText().toString());
        assertEquals(context().getString(R.string.sign_in_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInShowsTheAccountThenBackupUploadsAndRestoresThenSignOut() throws Exception {
        TestSupport.buyPremium(activity);
        openSettings();
        click(activity.findViewById(R.id.google_btn));
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, signIn.getAction());
        // The result extras carry the account's name, email and token, which the screen must show
        // after receiveResult.
        Intent account = new Intent()
                .putExtra(GoogleSignIn.EXTRA_NAME, "Ann Lee")
                .putExtra(GoogleSignIn.EXTRA_EMAIL, "ann@example.org")
                .putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "token-1");
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, account);
        TestSupport.idle();
        assertEquals("Ann Lee", ((TextView) activity.findViewById(R.id.account_name)).getText().toString());
        assertEquals("ann@example.org", ((TextView) activity.findViewById(R.id.account_email)).getText().toString());

        // Writes known contents to the preferences and database paths under the app data directory
        // so the round trip can be compared byte for byte.
        File settings = new File(APP_DATA, "shared_prefs/userSettings.xml");
        File database = new File(APP_DATA, "databases/morningPower.db");
        settings.getParentFile().mkdirs();
        database.getParentFile().mkdirs();
        Files.write(settings.toPath(), "settings".getBytes());
        Files.write(database.toPath(), "database".getBytes());
        // The progress bar turning GONE marks the end of the sync.
        click(activity.findViewById(R.id.sync_now_btn));
        TestSupport.waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // Deleting the local files means that only the restore can recreate them.
        settings.delete();
        database.delete();
        // The confirmed backup_now action is what brings both files back, and the wait covers
        // their reappearance and the progress bar hiding.
        click(activity.findViewById(R.id.backup_now_btn));
        confirm();
        TestSupport.waitFor(() -> settings.exists() && database.exists()
                && activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertArrayEquals("settings".getBytes(), Files.readAllBytes(settings.toPath()));
        assertArrayEquals("database".getBytes(), Files.readAllBytes(database.toPath()));

        // Confirmed sign-out must show the login layout again and hide the signed-in one.
        click(activity.findViewById(R.id.sing_out_btn));
        confirm();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sing_layout).getVisibility());
    }
}
