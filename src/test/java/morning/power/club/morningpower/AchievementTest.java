/*
 * Robolectric tests that drive the welcome activity and the achievement controllers, then read
 * back the level stored for each achievement id. Each test starts from TestSupport.reset and a
 * launched activity. It seeds tasks, progress rows, income or coins through the managers or raw
 * database inserts. It then either clicks through the task and unlock screens or calls a
 * controller's update directly. Where a level should rise, the test polls until it does; where it
 * must not change, the test settles and asserts.
 */
package morning.power.club.morningpower;

import android.content.ContentValues;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.UUID;

import morning.power.club.morningpower.controllers.achieve.Bourgeois;
import morning.power.club.morningpower.controllers.achieve.Career;
import morning.power.club.morningpower.controllers.achieve.Climber;
import morning.power.club.morningpower.controllers.achieve.Juggler;
import morning.power.club.morningpower.controllers.dbmanager.AchieveManager;
import morning.power.club.morningpower.controllers.dbmanager.ProgressManager;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.database.TaskDataBaseHelper;
import morning.power.club.morningpower.model.Progress;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.preferences.StrategistPreferences;
import morning.power.club.morningpower.view.welcome.activity.WelcomeActivity;

import static morning.power.club.morningpower.TestSupport.click;
import static morning.power.club.morningpower.TestSupport.context;
import static org.junit.Assert.assertEquals;

/** Achievements earned by premium users from the task screens, and the thresholds they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AchievementTest {

    private WelcomeActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        activity = TestSupport.launchAfterTips().get();
    }

    /**
     * Reads the level stored under a string achievement id; the ids "1" to "9" used below are
     * keys, not list positions.
     */
    private static int level(String achieve) {
        return AchieveManager.get(context()).getAchieve(achieve).getLevel();
    }

    /**
     * Polls through TestSupport.waitFor until the stored level equals the expected one, because
     * the level is written after the triggering click or update returns.
     */
    private static void waitForLevel(String achieve, int level) throws InterruptedException {
        TestSupport.waitFor(() -> level(achieve) == level);
    }

    private static void store(Task task) {
        TaskManager.get(context()).updateTask(task);
    }

    /**
     * Writes one analytics_transactions row stamped now, with zero cost and the given income,
     * straight into the database without going through a manager.
     */
    private static void addIncome(int income) {
        ContentValues values = new ContentValues();
        values.put("uuid", UUID.randomUUID().toString());
        values.put("data", System.currentTimeMillis());
        values.put("cost", 0);
        values.put("income", income);
        new TaskDataBaseHelper(context()).getWritableDatabase().insert("analytics_transactions", null, values);
    }

    /**
     * Stores a progress row carrying the given count for a task; the first test gives two energy
     * tasks 30 each.
     */
    private static void addStreak(Task task, int count) {
        Progress progress = new Progress();
        progress.setUuidTask(task.getUuid());
        progress.setCount(count);
        ProgressManager.get(context()).addProgress(progress);
    }

    /**
     * The type is passed as a string resource id and resolved to its text, which is the value
     * TaskManager filters on.
     */
    private static List<Task> ofType(int type) {
        return TaskManager.get(context()).getTypeTasks(context().getString(type));
    }

    /**
     * Returns the first task at that level and throws if none exists, so a seeding mistake fails
     * the test instead of passing silently.
     */
    private static Task level(List<Task> tasks, int level) {
        for (Task task : tasks)
            if (task.getLevel() == level)
                return task;
        throw new AssertionError("no task of level " + level);
    }

    @Test
    public void doingATaskEarnsBourgeoisChainAndSpartan() throws Exception {
        TestSupport.buyPremium(activity);
        // Premium, 250 income, two streaks of 30 and a first task flagged locked and added set up
        // the single completion below, which must earn ids 3, 4 and 6.
        addIncome(250);
        List<Task> energy = ofType(R.string.energy_type_task);
        addStreak(energy.get(0), 30);
        addStreak(energy.get(1), 30);
        Task task = TaskManager.get(context()).getFirstTask();
        task.setLock(true);
        task.setAddTask(true);
        store(task);

        RecyclerView list = TestSupport.open(activity, R.id.menu_tasks).getView().findViewById(R.id.tasks_recycler_view);
        // Opening row 0 and pressing done completes that task through the real screen.
        click(TestSupport.row(list, 0));
        click(activity.findViewById(R.id.task_done));

        waitForLevel("3", 1);
        waitForLevel("4", 1);
        waitForLevel("6", 1);
    }

    @Test
    public void unlockingAndAddingEarnClimberCareerWorkerAndStrategist() throws Exception {
        TestSupport.buyPremium(activity);
        TestSupport.setCash(1000);
        List<Task> spirit = ofType(R.string.spirit_type_task);
        Task last = level(spirit, 7);
        // Every spirit task becomes unlockable, and all but the level-7 one are flagged locked;
        // the unlock switch below acts on that remaining task.
        for (Task task : spirit) {
            task.setEnableUnlock(true);
            task.setLock(task != last);
            store(task);
        }
        // The level-7 task of each of the three other types is also flagged locked and added.
        for (int type : new int[]{R.string.energy_type_task, R.string.health_type_task, R.string.purity_type_task}) {
            Task open = level(ofType(type), 7);
            open.setLock(true);
            open.setAddTask(true);
            store(open);
        }
        // List "1" is re-read before each add, so adding stops once it holds exactly eight; the
        // spirit level-7 task is skipped so it stays out of that list.
        for (Task task : TaskManager.get(context()).getTasks("0")) {
            if (TaskManager.get(context()).getTasks("1").size() == 8)
                break;
            if (!task.getUuid().equals(last.getUuid())) {
                task.setAddTask(true);
                store(task);
            }
        }
        // The strategist counter lives in preferences rather than the task tables, so it is preset
        // there directly.
        new StrategistPreferences(context()).setCount(4);
        List<Task> all = TaskManager.get(context()).getTasks(null);
        int position = 0;
        // Finds the index of the level-7 spirit task in the full task list and uses it as the
        // unlock row position; get throws if the task is absent.
        while (!all.get(position).getUuid().equals(last.getUuid()))
            position++;
        RecyclerView list = TestSupport.open(activity, R.id.menu_unlocks).getView().findViewById(R.id.unlocks_recycler_view);
        click(TestSupport.row(list, position));

        // Flipping the unlock switch must earn ids 1, 2 and 9; the add-task switch afterwards
        // earns id 7.
        click(activity.findViewById(R.id.switch_unlock));
        waitForLevel("1", 1);
        waitForLevel("2", 1);
        waitForLevel("9", 1);
        click(activity.findViewById(R.id.switch_add_task));
        waitForLevel("7", 1);
    }

    @Test
    public void aBandIsEarnedOnce() throws Exception {
        addIncome(250);
        Bourgeois.update(activity);
        waitForLevel("3", 1);
        // A second update after level 1 is reached must change nothing; cash at 10 after two calls
        // shows the reward was paid once.
        Bourgeois.update(activity);
        // Settles rather than waiting, because the assertion is that nothing more happens.
        TestSupport.settle();
        assertEquals(1, level("3"));
        assertEquals(10, TestSupport.cash());
    }

    @Test
    public void jugglerCountsOnlyTheExactListSizes() throws Exception {
        List<Task> tasks = TaskManager.get(context()).getTasks(null);
        // Six added tasks leave id 5 at level 0, while dropping one to five earns it, so the check
        // matches an exact list size rather than a minimum.
        for (Task task : tasks.subList(0, 6)) {
            task.setAddTask(true);
            store(task);
        }
        Juggler.update(activity);
        TestSupport.settle();
        assertEquals(0, level("5"));

        tasks.get(0).setAddTask(false);
        store(tasks.get(0));
        Juggler.update(activity);
        waitForLevel("5", 1);
    }

    @Test
    public void climberSkipsLevelTwoAndPaysForLevelThree() throws Exception {
        for (Task task : ofType(R.string.purity_type_task)) {
            task.setLock(true);
            store(task);
        }
        // With every purity task flagged locked, the first update gives level 1 and the second
        // jumps straight to 3.
        Climber.update(activity, context().getString(R.string.purity_type_task));
        waitForLevel("1", 1);
        Climber.update(activity, context().getString(R.string.purity_type_task));
        waitForLevel("1", 3);
        // The expected cash is the payout of 10 for level 1 plus 30 for level 3.
        TestSupport.waitFor(() -> TestSupport.cash() == 10 + 30);
    }

    @Test
    public void careerNeedsAllFourTasksOfTheLevel() throws Exception {
        List<Task> levelTwo = TaskManager.get(context()).getTasks(null);
        // removeIf leaves only level-2 tasks; the test relies on there being at least four of
        // them.
        levelTwo.removeIf(task -> task.getLevel() != 2);
        for (Task task : levelTwo.subList(0, 3)) {
            task.setLock(true);
            store(task);
        }
        // With three of the four level-2 tasks locked, id 2 must stay at 0; locking the fourth
        // makes the same update earn it.
        Career.update(activity, 2);
        TestSupport.settle();
        assertEquals(0, level("2"));

        levelTwo.get(3).setLock(true);
        store(levelTwo.get(3));
        Career.update(activity, 2);
        waitForLevel("2", 1);
    }
}
