/*
 * Spends coins on tasks in two ways, unlocking a task and adding it, and each is priced separately
 * on the task. Both compute the remaining balance. On success they set a flag on the task and save
 * the cash, the task and the spent amount. On failure they show an out-of-coins dialog and switch
 * the given toggle back off. A paid unlock also starts a background thread that enables unlocking
 * for the task getGroupTask returns for the same type and shows a congratulation snackbar.
 */
package morning.power.club.morningpower.controllers.transaction;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Switch;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.controllers.SnackBarManager;
import morning.power.club.morningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.controllers.dbmanager.UserManager;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.view.dialog.NoCoinDialog;

public class TaskTransaction extends CoinTransaction {

    private Context context;
    /**
     * Holds only the most recent out-of-coins dialog created by either purchase method.
     */
    private DialogFragment dialog;
    private FragmentActivity activity;

    public TaskTransaction(Context context) {
        super(context);
        this.context = context;
        activity = (FragmentActivity) context;
    }

    /**
     * Returns the task's lock flag, which unlockTask sets to true once the unlock has been paid
     * for.
     */
    public boolean isUnlockTask(Task task) {
        return task.isLock();
    }

    public boolean isEnableLock(Task task) {
        return task.isEnableUnlock();
    }

    /**
     * The switch is the one the user just turned on; it is reset only when the balance is too low,
     * and on success it is left as it is.
     */
    public void unlockTask(final Task task, Switch isLock, final View view) {
        int coin = task.getCostUnlock();
        int tempCoin = transactionCommit(coin);
        if (tempCoin >= 0) {
            task.setLock(true);
            UserManager.get(context).updateCash(getCurrUser(), tempCoin);
            TaskManager.get(context).updateTask(task);
            // The next-level work runs on its own thread, so this method carries on and records
            // the cost before that update has finished.
            updateNextLevel(task, view);
            AnalyticsTransactionsManager.get(context).addCost(coin);
        } else {
            dialog = new NoCoinDialog();
            dialog.show(activity.getSupportFragmentManager(), null);
            // Turning the switch back off keeps the UI in step with the unchanged lock flag after
            // a failed purchase.
            isLock.setChecked(false);
        }
    }

    /**
     * Mirrors unlockTask but charges the add price, sets the add flag instead of the lock flag and
     * does not touch the next level.
     */
    public void addToTask(Task task, Switch isAdd) {
        int coin = task.getCostAdd();
        int tempCoin = transactionCommit(coin);
        if (tempCoin >= 0) {
            task.setAddTask(true);
            UserManager.get(context).updateCash(getCurrUser(), tempCoin);
            TaskManager.get(context).updateTask(task);
            AnalyticsTransactionsManager.get(context).addCost(coin);
        } else {
            dialog = new NoCoinDialog();
            dialog.show(activity.getSupportFragmentManager(), null);
            isAdd.setChecked(false);
        }
    }

    /**
     * Reads and updates the group task off the calling thread. If getGroupTask returns null, no
     * task changes and no snackbar is shown.
     */
    private void updateNextLevel(final Task task, final View view) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Uses the unlocked task's type as the key for the group lookup.
                Task mTask = TaskManager.get(context).getGroupTask(task.getType());
                if (mTask != null) {
                    mTask.setEnableUnlock(true);
                    TaskManager.get(context).updateTask(mTask);

                    Snackbar snackBar = SnackBarManager.setCongratulation(context.getString(R.string.congratulation), view, context);
                    snackBar.show();

                }
            }
        }).start();
    }
}
