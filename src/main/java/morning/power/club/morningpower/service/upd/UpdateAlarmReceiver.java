/*
 * Runs the nightly task maintenance when the 1:00 alarm from
 * NotificationHelper.repeatTaskUpdateService fires.
 */
package morning.power.club.morningpower.service.upd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import morning.power.club.morningpower.controllers.dbmanager.AnalyticsSummaryManager;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.controllers.progress.SetProgress;
import morning.power.club.morningpower.model.Task;

public class UpdateAlarmReceiver extends BroadcastReceiver {





    private List<Task> updateList(Context context){

       return TaskManager.get(context).getUpdateList("1");

    }

    private List<Task> resetList(Context context){

        return TaskManager.get(context).getTasks(null);

    }

    @Override
    public void onReceive(Context context, Intent intent) {


        // Tasks from the "1" update list get their day flag cleared, and each is saved before
        // progress is reset for every task returned by getTasks(null).
        for (Task task : updateList(context)) {
            task.setDayTask(false);
            TaskManager.get(context).updateTask(task);
        }

        for(Task task : resetList(context)){

            new SetProgress(task,context).resetProgress();
        }
        // The summary is added only after both loops finish, so it comes after the day-flag
        // updates and progress resets.
        AnalyticsSummaryManager.get(context).addSummary();



    }
}
