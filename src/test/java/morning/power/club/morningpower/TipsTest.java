/*
 * Walks the first-run tips from launch to the welcome screen by tapping the views each step shows,
 * checking the coin label along the way. The steps must be tapped in order: do the sample task,
 * unlock and add the first task with the switches, do it, then pass the congratulations step.
 * Finishing is expected to set the tips preference.
 */
package morning.power.club.morningpower;

import android.support.v4.app.Fragment;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.preferences.AppPreferences;
import morning.power.club.morningpower.view.tips.CongratulationsTipFragment;
import morning.power.club.morningpower.view.welcome.activity.WelcomeActivity;
import morning.power.club.morningpower.view.welcome.fragment.WelcomeFragment;

import static morning.power.club.morningpower.TestSupport.click;
import static morning.power.club.morningpower.TestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void walkthroughPaysUnlocksAddsAndDoesTheFirstTask() throws Exception {
        WelcomeActivity activity = TestSupport.launch().get();
        TextView cash = activity.findViewById(R.id.coin_count);

        // The first tip's done button is expected to pay 50 coins to a new user with zero cash.
        click(activity.findViewById(R.id.task_done));
        assertEquals("50", cash.getText().toString());
        click(activity.findViewById(R.id.step_next));
        click(activity.findViewById(R.id.include));
        ((Switch) activity.findViewById(R.id.switch_unlock)).setChecked(true);
        Switch add = activity.findViewById(R.id.switch_add_task);
        add.setChecked(true);
        // Switching add on, off and on again must leave costAdd charged only once, as the cash
        // check below expects.
        add.setChecked(false);
        add.setChecked(true);
        Task task = TaskManager.get(context()).getFirstTask();
        assertTrue(task.isLock() && task.isAddTask());
        // The cash left is 50 minus both costs; for example, an unlock cost of 10 and an add cost
        // of 20 would leave 20.
        int left = 50 - task.getCostUnlock() - task.getCostAdd();
        assertEquals(String.valueOf(left), cash.getText().toString());
        click(activity.findViewById(R.id.step_next_btn));
        click(activity.findViewById(R.id.include));
        click(activity.findViewById(R.id.task_done));
        // Doing the newly added task adds its reward on top of what was left.
        assertEquals(String.valueOf(left + task.getReward()), cash.getText().toString());
        click(activity.findViewById(R.id.step_next));
        // The second step_next leads to CongratulationsTipFragment, and one more tap ends the
        // tips.
        assertTrue(screen(activity) instanceof CongratulationsTipFragment);
        click(activity.findViewById(R.id.step_next));

        assertTrue(screen(activity) instanceof WelcomeFragment);
        assertTrue(new AppPreferences(context()).getTips());
    }

    private static Fragment screen(WelcomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
