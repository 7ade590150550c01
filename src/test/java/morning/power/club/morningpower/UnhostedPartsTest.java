/*
 * Builds the achievement and endurance lists and the ad banner by hand on top of a freshly
 * launched WelcomeActivity. Each test either puts an adapter's RecyclerView into the fragment
 * container or binds a view holder directly. Tests first change stored data through the managers.
 * They then check titles, row alpha and icons, comparing icons by the drawable resource they were
 * made from, and finally the tooltip popup and the banner's visibility.
 */
package morning.power.club.morningpower;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import morning.power.club.morningpower.adapter.achieve.AchieveAdapter;
import morning.power.club.morningpower.adapter.endurance.EnduranceAdapter;
import morning.power.club.morningpower.controllers.GetAdwBanner;
import morning.power.club.morningpower.controllers.dbmanager.AchieveManager;
import morning.power.club.morningpower.controllers.dbmanager.ProgressManager;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.model.Achieve;
import morning.power.club.morningpower.model.Progress;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.view.welcome.activity.WelcomeActivity;

import static morning.power.club.morningpower.TestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The parts that no screen of the app hosts, run in a list on the start screen. */
@RunWith(RobolectricTestRunner.class)
public class UnhostedPartsTest {

    private WelcomeActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        activity = TestSupport.launchAfterTips().get();
    }

    /**
     * A RecyclerView lays out no rows without a layout manager or before it is attached. So the
     * list gets one and joins the fragment container before row 0 is read, and each call adds
     * another list there.
     */
    private View firstRow(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        ((ViewGroup) activity.findViewById(R.id.fragment_container)).addView(list);
        return TestSupport.row(list, 0);
    }

    /**
     * Robolectric's drawable shadow gives the resource id the drawable was created from, so icons
     * compare as R.drawable ids. A view that is not an ImageView makes the cast throw.
     */
    private static int resourceOf(View row, int image) {
        return shadowOf(((ImageView) row.findViewById(image)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void achieveRowsShowTitleStarsPerLevelAndTheNextStepInATooltip() throws Exception {
        Achieve career = AchieveManager.get(context()).getAchieve("2");
        career.setEarned(true);
        career.setLevel(3);
        AchieveManager.get(context()).updateAchieve(career);

        // The adapter gets a fresh getAchieves list, so the change has to be saved through
        // updateAchieve first.
        View row = firstRow(new AchieveAdapter(AchieveManager.get(context()).getAchieves(), activity));

        assertEquals("Career", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // Level 3 worked through: the third slot shows ic_star and the fourth stays
        // ic_enable_false.
        assertEquals(R.drawable.ic_star, resourceOf(row, R.id.three_level));
        assertEquals(R.drawable.ic_enable_false, resourceOf(row, R.id.four_level));
        row.findViewById(R.id.item_achieve).performClick();
        TestSupport.idle();
        PopupWindow tooltip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(tooltip);
        assertTrue(tooltip.isShowing());
    }

    @Test
    public void aRecycledAchieveRowShowsTheDimAndStarsOfItsOwnAchievement() throws Exception {
        List<Achieve> achieves = AchieveManager.get(context()).getAchieves();
        achieves.get(0).setEarned(true);
        achieves.get(0).setLevel(3);
        AchieveAdapter adapter = new AchieveAdapter(achieves, activity);
        // Making and binding one holder by hand reuses a single row view for several positions, as
        // recycling does.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        View row = holder.itemView;

        adapter.onBindViewHolder(holder, 0);
        // Binding position 1 over the earned level-3 row of position 0 must undo what that bind
        // set, leaving 0.4 alpha and no first star.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(0.4f, row.findViewById(R.id.item_achieve).getAlpha(), 0f);
        assertEquals(R.drawable.ic_enable_false, resourceOf(row, R.id.one_level));

        // Only the list the adapter was given changes, and the test expects the adapter to read it
        // at each bind. Level 1 lights the first slot only.
        achieves.get(0).setLevel(1);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(1f, row.findViewById(R.id.item_achieve).getAlpha(), 0f);
        assertEquals(R.drawable.ic_star, resourceOf(row, R.id.one_level));
        assertEquals(R.drawable.ic_enable_false, resourceOf(row, R.id.two_level));
    }

    @Test
    public void enduranceRowsShowTheDayAndWeekOfTheStreak() throws Exception {
        // The same list goes to the adapter, so the test takes its row 0 to be tasks.get(0), the
        // task the progress is stored for.
        List<Task> tasks = TaskManager.get(context()).getTasks(null);
        Progress progress = new Progress();
        progress.setUuidTask(tasks.get(0).getUuid());
        progress.setDay(3);
        progress.setWeek(2);
        ProgressManager.get(context()).addProgress(progress);

        View row = firstRow(new EnduranceAdapter(tasks, activity));

        assertEquals(R.drawable.ic_three_day, resourceOf(row, R.id.icon_day));
        assertEquals(R.drawable.ic_two_week, resourceOf(row, R.id.icon_week));
    }

    @Test
    public void bannerLoadsARequestAndShowsTheAd() throws Exception {
        AdView adView = new AdView(activity);
        // Starting GONE makes the wait below check that loading made the view visible.
        adView.setVisibility(View.GONE);

        new GetAdwBanner(new AdRequest.Builder().build(), adView).load();

        TestSupport.waitFor(() -> adView.getVisibility() == View.VISIBLE);
        // The AdView stub keeps the request given to loadAd, so a non-null request means load
        // reached loadAd.
        assertNotNull(adView.request);
    }
}
