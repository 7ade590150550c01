/*
 * Robolectric test of the progress screen. It stores one progress row with a medal image for the
 * first health task, opens the screen, then checks each type list's item count and how many rows
 * show a status drawable. It also confirms that the premium dialog shown on opening leads to
 * settings through its positive button.
 */
package morning.power.club.morningpower;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import morning.power.club.morningpower.controllers.dbmanager.ProgressManager;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.model.Progress;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.view.dialog.PremiumDialog;
import morning.power.club.morningpower.view.welcome.activity.WelcomeActivity;
import morning.power.club.morningpower.view.welcome.fragment.SettingsFragment;

import static morning.power.club.morningpower.TestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * Counts a medal for each row whose status image has a drawable; a row without progress is
     * expected to leave that image empty.
     */
    private static int medals(RecyclerView list) {
        int medals = 0;
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            ImageView status = TestSupport.row(list, position).findViewById(R.id.task_status);
            if (status.getDrawable() != null)
                medals++;
        }
        return medals;
    }

    @Test
    public void eachTypeListHoldsItsOwnTasksWithTheirMedals() throws Exception {
        WelcomeActivity activity = TestSupport.launchAfterTips().get();
        Task health = TaskManager.get(context()).getTypeTasks(context().getString(R.string.health_type_task)).get(0);
        Progress progress = new Progress();
        progress.setUuidTask(health.getUuid());
        // Only the image name is set; it is what the list turns into the medal drawable.
        progress.setImage("ic_third");
        ProgressManager.get(context()).addProgress(progress);

        TestSupport.open(activity, R.id.menu_progress);
        assertTrue(TestSupport.shows(activity, PremiumDialog.class));
        RecyclerView healthList = activity.findViewById(R.id.health_list);
        RecyclerView purityList = activity.findViewById(R.id.purity_list);
        // Both adapters are attached after the screen opens, so the test waits for them before
        // counting.
        TestSupport.waitFor(() -> healthList.getAdapter() != null && purityList.getAdapter() != null);

        // The health list holds its seven tasks with one medal, while the purity list has none
        // because the progress row belongs to a health task.
        assertEquals(7, healthList.getAdapter().getItemCount());
        assertEquals(1, medals(healthList));
        assertEquals(0, medals(purityList));

        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the queued work from the button click so the fragment swap has happened before it
        // is checked.
        TestSupport.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof SettingsFragment);
    }
}
