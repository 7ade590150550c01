/*
 * Pays streak rewards and shows the CongratulationsProgress dialog. show lets through only the
 * milestone counts whose medal flag is still unset, and initReward then pays the cash, records the
 * income with AnalyticsTransactionsManager, updates Bourgeois for premium users, sets the flag and
 * saves the progress. The context must be a FragmentActivity, because the dialog is shown on its
 * support fragment manager. The Progress object is shared with SetProgress.
 */
package morning.power.club.morningpower.controllers.progress;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import morning.power.club.morningpower.controllers.PremiumControl;
import morning.power.club.morningpower.controllers.achieve.Bourgeois;
import morning.power.club.morningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import morning.power.club.morningpower.controllers.dbmanager.ProgressManager;
import morning.power.club.morningpower.controllers.dbmanager.UserManager;
import morning.power.club.morningpower.model.Progress;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.view.dialog.CongratulationsProgress;

public class ShowCongratulations {

    private Progress progress;
    private Task task;
    private Context context;
    private UserManager user;

    public ShowCongratulations(Task task, Context context, Progress progress) {
        this.task = task;
        this.context = context;
        this.user = UserManager.get(context);
        this.progress = progress;
    }

    /**
     * Each medal is paid once. For example, reaching 7 again after a reset finds bronze already
     * set and shows nothing.
     */
    public void show(int count) {
        if (count == 7 && !progress.isBronze())
            showCongratulations(count);
        else if (count == 14 && !progress.isSilver())
            showCongratulations(count);
        else if (count == 28 && !progress.isGold())
            showCongratulations(count);
        else if (count == 70 && !progress.isDiamond())
            showCongratulations(count);
    }

    /**
     * initReward runs while the dialog arguments are built, so payment and saving happen before
     * the dialog appears. The image comes from a fresh GetProgressRewards, which reads the record
     * that SetProgress saved before calling show.
     */
    private void showCongratulations(int count) {
        CongratulationsProgress
                .newInstance(new GetProgressRewards(task, context).getRewards(), initReward(count))
                .show(((FragmentActivity) context).getSupportFragmentManager(), null);
    }

    /**
     * Raises the stored cash by count, then shows the dialog, whose initReward returns 20 without
     * paying again.
     */
    public void showDialog(int count) {
        setReward(user.getUser().getCash() + count);
        showCongratulations(count);
    }

    /**
     * The milestones 7, 14, 28 and 70 sent by show pay and set their medal flag; 20, paid by
     * showDialog, is only returned for the dialog; other counts return 0 and save progress
     * unchanged.
     */
    private int initReward(int count) {
        // The cash is read before any update. For example, bronze with cash 100 stores 105.
        int cash = user.getUser().getCash();
        int reward = 0;
        switch (count) {
            case 7:
                reward = 5;
                addIncome(reward);
                progress.setBronze(true);
                setReward(cash + reward);
                break;
            case 14:
                reward = 10;
                addIncome(reward);
                progress.setSilver(true);
                setReward(cash + reward);
                break;
            case 28:
                reward = 20;
                addIncome(reward);
                progress.setGold(true);
                setReward(cash + reward);
                break;
            case 70:
                reward = 50;
                addIncome(reward);
                progress.setDiamond(true);
                setReward(cash + reward);
                break;
            case 20:
                reward = 20;
                break;
        }
        // The progress is saved for every count, including 20, even when no flag changed.
        ProgressManager.get(context).updateProgress(progress);
        return reward;
    }

    private void setReward(int cash) {
        // Re-reads the user before writing, and passes cash as the new total.
        user.updateCash(user.getUser(), cash);
    }

    private void addIncome(int income) {
        AnalyticsTransactionsManager.get(context).addIncome(income);
        // The Bourgeois update runs only for premium users, after the income is recorded.
        if (isPremium())
            Bourgeois.update(context);
    }

    private boolean isPremium() {
        return new PremiumControl(context).isPremium();
    }
}
