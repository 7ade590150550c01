/*
 * Records one completion of a task in its Progress. The first completion creates the record. Later
 * ones extend the streak when the previous completion was yesterday and restart it otherwise, then
 * save the record and let ShowCongratulations react to the new count. Progress is loaded once in
 * the constructor and the same object is handed to ShowCongratulations, so the medal flags it sets
 * land in the record saved here. resetProgress is a separate call that zeroes the count when the
 * last completion was not today.
 */
package morning.power.club.morningpower.controllers.progress;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import morning.power.club.morningpower.controllers.PremiumControl;
import morning.power.club.morningpower.controllers.achieve.Bourgeois;
import morning.power.club.morningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import morning.power.club.morningpower.controllers.dbmanager.ProgressManager;
import morning.power.club.morningpower.model.Progress;
import morning.power.club.morningpower.model.Task;

public class SetProgress {

    private Context context;
    private Task task;
    private Progress progress;
    private ShowCongratulations congratulations;
    private UUID uuid;

    public SetProgress(Task task, Context context) {
        this.task = task;
        this.context = context;
        uuid = task.getUuid();
        progress = ProgressManager.get(context).getProgress(uuid.toString());
        congratulations = new ShowCongratulations(task, context, progress);
    }

    public void writeProgress() {
        if (progress == null) {
            // A first completion starts at count 1, day 1, week 0. No congratulations are checked
            // on this path.
            progress = new Progress();
            progress.setUuidTask(uuid);
            progress.setCount(1);
            progress.setDay(1);
            progress.setWeek(0);
            ProgressManager.get(context).addProgress(progress);
        } else {
            // A streak continues only from yesterday. For example, count 6 becomes 7, which sets
            // the image to ic_third.
            if (getContinue()) {
                int count = progress.getCount() + 1;
                progress.setCount(count);
                progress.setImage(searchRewards(count));
                enduranceUpdate();
            } else {
                // A gap, or a second completion on the same day, restarts the count at 1 and the
                // endurance counters at day 1, week 0.
                progress.setCount(1);
                enduranceReset();
            }
            // Stamps today so that tomorrow's call counts as a continuation.
            progress.setDate(new Date());
            ProgressManager.get(context).updateProgress(progress);
            // show acts only on the exact counts 7, 14, 28 and 70.
            congratulations.show(progress.getCount());
        }
    }

    // True when the last progress was recorded on the previous calendar day
    private boolean getContinue() {
        // Calendar.add rolls the year over, so a record from Dec 31 continues on Jan 1.
        Calendar date = Calendar.getInstance();
        date.setTime(progress.getDate());
        date.add(Calendar.DATE, 1);
        Calendar today = Calendar.getInstance();
        return today.get(Calendar.YEAR) == date.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * day climbs to 6, then wraps to 0 while week goes up by one. For example, day 6, week 3
     * becomes day 0, week 4, which pays the 20 bonus. Once week is 4 and day reaches 6 again, the
     * next call resets both to 0.
     */
    private void enduranceUpdate() {
        int day = progress.getDay();
        int week = progress.getWeek();
        if (day < 6) {
            day = day + 1;
        } else if (week < 4) {
            week = week + 1;
            day = 0;
            if (week == 4) {
                // showDialog adds the 20 to the user's cash itself, because initReward's case for
                // 20 only returns the amount.
                congratulations.showDialog(20);
                AnalyticsTransactionsManager.get(context).addIncome(20);
                if (isPremium())
                    Bourgeois.update(context);
            }
        } else {
            week = 0;
            day = 0;
        }

        progress.setDay(day);
        progress.setWeek(week);
    }

    private void enduranceReset() {
        progress.setDay(1);
        progress.setWeek(0);
    }

    /**
     * Only the count is zeroed; day, week, medal image and flags are kept. Nothing is written when
     * the last record is from today.
     */
    public void resetProgress() {
        if (progress != null) {
            Calendar date = Calendar.getInstance();
            date.setTime(progress.getDate());
            Calendar today = Calendar.getInstance();
            if (today.get(Calendar.YEAR) != date.get(Calendar.YEAR)
                    || today.get(Calendar.DAY_OF_YEAR) != date.get(Calendar.DAY_OF_YEAR)) {
                progress.setCount(0);
                ProgressManager.get(context).updateProgress(progress);
            }
        }
    }

    private boolean isPremium() {
        return new PremiumControl(context).isPremium();
    }

    /**
     * Maps the streak count to a medal: 7–13 ic_third, 14–27 ic_second, 28–69 ic_gold_medal, 70
     * and up ic_diamond. Below 7 it returns null, which clears the stored image.
     */
    private String searchRewards(int index) {
        if (index >= 7 && index < 14)
            return "ic_third";
        else if (index >= 14 && index < 28)
            return "ic_second";
        else if (index >= 28 && index < 70)
            return "ic_gold_medal";
        else if (index >= 70)
            return "ic_diamond";

        return null;
    }
}
