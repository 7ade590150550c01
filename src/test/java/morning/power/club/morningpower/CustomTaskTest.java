/*
 * Robolectric tests for creating a custom task through the add dialog and editing it from the task
 * screen. Each dialog is fetched as the latest one shown, so the image picker opened from the add
 * dialog is handled before the add dialog is saved. Results are checked both on screen and in
 * TaskManager's stored tasks.
 */
package morning.power.club.morningpower;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.view.welcome.activity.WelcomeActivity;

import static morning.power.club.morningpower.TestSupport.click;
import static morning.power.club.morningpower.TestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomTaskTest {

    private WelcomeActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        activity = TestSupport.launchAfterTips().get();
    }

    private static AlertDialog dialog() {
        // Casts the most recently shown dialog to the support AlertDialog, which assumes both the
        // add dialog and the picker are that type.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void save(AlertDialog dialog) {
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void createWithAnImageThenEditFromTheTaskScreen() throws Exception {
        click(activity.findViewById(R.id.add_custom));
        AlertDialog add = dialog();
        ((EditText) add.findViewById(R.id.custom_title)).setText("Stretch");
        ((EditText) add.findViewById(R.id.custom_time)).setText("7");
        click(add.findViewById(R.id.custom_image));
        RecyclerView images = dialog().findViewById(R.id.image_list);
        // The picker's adapter is set after the picker appears, so the test waits before clicking
        // a row.
        TestSupport.waitFor(() -> images.getAdapter() != null);
        click(TestSupport.row(images, 3));
        save(add);

        List<Task> custom = TaskManager.get(context()).getCustom();
        assertEquals(1, custom.size());
        Task task = custom.get(0);
        assertEquals("Stretch", task.getTitle());
        assertEquals("53.png", task.getImage());
        assertEquals("7", task.getTime());
        // A newly saved custom task starts added, locked, unlockable and premium at once.
        assertTrue(task.isAddTask() && task.isLock() && task.isEnableUnlock() && task.isPremium());

        RecyclerView list = (RecyclerView) TestSupport.open(activity, R.id.menu_tasks).getView()
                .findViewById(R.id.tasks_recycler_view);
        // Row 0 of the task list is expected to hold the custom task just created.
        click(TestSupport.row(list, 0));
        click(activity.findViewById(R.id.edit_task));
        AlertDialog edit = dialog();
        assertEquals("Stretch", ((EditText) edit.findViewById(R.id.custom_title)).getText().toString());
        ((EditText) edit.findViewById(R.id.custom_title)).setText("Long stretch");
        save(edit);

        // The edit must update both the open task detail title and the stored row.
        assertEquals("Long stretch", ((TextView) activity.findViewById(R.id.textTitle)).getText().toString());
        assertEquals("Long stretch", TaskManager.get(context()).getTask(task.getUuid()).getTitle());
    }

    @Test
    public void aTaskWithoutTitleIsNotSaved() throws Exception {
        click(activity.findViewById(R.id.add_custom));
        // No title is entered, so pressing save must leave the custom list empty.
        save(dialog());
        assertTrue(TaskManager.get(context()).getCustom().isEmpty());
    }
}
