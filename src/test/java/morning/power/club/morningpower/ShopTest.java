/*
 * Robolectric tests for spending coins on studies and couches. Coins are set directly through
 * TestSupport before a row is opened. Each purchase is checked on screen, in the coin balance and
 * in the stored record.
 */
package morning.power.club.morningpower;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import morning.power.club.morningpower.controllers.dbmanager.CouchManager;
import morning.power.club.morningpower.controllers.dbmanager.StudyManager;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.model.Couch;
import morning.power.club.morningpower.model.Study;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.view.dialog.NoCoinDialog;
import morning.power.club.morningpower.view.dialog.PremiumDialog;
import morning.power.club.morningpower.view.welcome.activity.WelcomeActivity;

import static morning.power.club.morningpower.TestSupport.cash;
import static morning.power.club.morningpower.TestSupport.click;
import static morning.power.club.morningpower.TestSupport.context;
import static morning.power.club.morningpower.TestSupport.setCash;
import static morning.power.club.morningpower.TestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Studies and couches, bought with coins. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private WelcomeActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        activity = TestSupport.launchAfterTips().get();
    }

    /**
     * Opens the menu item's fragment and clicks row 0 of the given list, which shows that item's
     * detail.
     */
    private void openFirst(int menuItem, int list) {
        RecyclerView rows = TestSupport.open(activity, menuItem).getView().findViewById(list);
        click(TestSupport.row(rows, 0));
    }

    @Test
    public void buyingAStudyShowsItsFullText() throws Exception {
        Study study = StudyManager.get(context()).getStudies().get(0);
        // Cost plus 3 leaves exactly 3 coins once the study is bought.
        setCash(study.getCost() + 3);
        openFirst(R.id.menu_study, R.id.study_recycler_view);

        click(activity.findViewById(R.id.study_buy));

        assertEquals(3, cash());
        // Once bought, the buy button hides and the full description replaces it.
        assertEquals(View.GONE, activity.findViewById(R.id.study_buy).getVisibility());
        assertEquals(study.getDescription(),
                ((TextView) activity.findViewById(R.id.full_description)).getText().toString());
        assertTrue(StudyManager.get(context()).getStudy(study.getUuid()).isBuy());
    }

    @Test
    public void aStudyWithoutCoinsStaysClosed() throws Exception {
        // No coins are set in this test, so buying must show NoCoinDialog and leave the study
        // unbought.
        openFirst(R.id.menu_study, R.id.study_recycler_view);
        click(activity.findViewById(R.id.study_buy));
        assertTrue(shows(activity, NoCoinDialog.class));
        assertFalse(StudyManager.get(context()).getStudies().get(0).isBuy());
    }

    @Test
    public void buyingACouchListsItsFourTasks() throws Exception {
        Couch couch = CouchManager.get(context()).getCouches().get(0);
        // Exactly the cost, so the balance must end at 0.
        setCash(couch.getCost());
        TestSupport.open(activity, R.id.menu_couch);
        assertTrue(shows(activity, PremiumDialog.class));
        // The couch screen opens with the premium dialog, which is dismissed so the list row can
        // be clicked.
        activity.getSupportFragmentManager().getFragments().stream()
                .filter(PremiumDialog.class::isInstance).forEach(d -> ((DialogFragment) d).dismiss());
        TestSupport.idle();
        click(TestSupport.row((RecyclerView) activity.findViewById(R.id.couch_recycler_view), 0));

        click(activity.findViewById(R.id.switch_buy));

        assertEquals(0, cash());
        assertTrue(CouchManager.get(context()).getCouch(couch.getUuid()).isOpen());
        RecyclerView tasks = activity.findViewById(R.id.task_list);
        assertEquals(View.VISIBLE, tasks.getVisibility());
        // A bought couch shows its task list with exactly four entries.
        assertEquals(4, tasks.getAdapter().getItemCount());
        // Each couch task must keep the stored task's description while carrying a separate couch
        // description.
        for (Task task : TaskManager.get(context()).getTasksFoCouch(new String[]{"21", "1", "22", "2", "23", "3", "24", "4"})) {
            assertEquals(TaskManager.get(context()).getTask(task.getUuid()).getDescription(), task.getDescription());
            assertNotEquals(task.getDescription(), task.getCouchDescription());
        }
    }
}
