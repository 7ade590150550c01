/*
 * Runs the nightly task reset when the 23:59 alarm fires. It clears the day-task flag on the tasks
 * from getUpdateList("1") and resets progress on every task that getTasks(null) returns. It then
 * adds a summary through AnalyticsSummaryManager and schedules the next run.
 */
package morning.power.club.morningpower.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import morning.power.club.morningpower.controllers.dbmanager.AnalyticsSummaryManager;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.controllers.progress.SetProgress;
import morning.power.club.morningpower.model.Task;

public class UpdateBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION_UPDATE = "morning.power.club.morningpower.ACTION_UPDATE";


    @Override
    public void onReceive(Context context, Intent intent) {
        // Each changed task is saved through updateTask so the cleared flag is stored, before any
        // progress is reset.
        for(Task task : updateList(context)){
            task.setDayTask(false);
            TaskManager.get(context).updateTask(task);
        }

        for(Task task : resetList(context)){
            new SetProgress(task, context).resetProgress();
        }

        // Only this alarm path adds a summary; UpdateTaskService.reset, used for the day-change
        // reset, does not.
        AnalyticsSummaryManager.get(context).addSummary();
        // Exact alarms fire only once, so each reset schedules the next one.
        TaskService.setUpdate(context);
    }

    private List<Task> updateList(Context context){
        return TaskManager.get(context).getUpdateList("1");
    }

    private List<Task> resetList(Context context){
        return  TaskManager.get(context).getTasks(null);
    }
}
