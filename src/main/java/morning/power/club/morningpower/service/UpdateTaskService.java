/*
 * Resets tasks on demand: tasks from getUpdateList("1") get their day-task flag cleared and saved,
 * then every task from getTasks(null) has its progress reset through SetProgress.
 * UpdateTaskPreferences calls this when it sees a new day.
 */
package morning.power.club.morningpower.service;

import android.content.Context;

import java.util.List;

import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.controllers.progress.SetProgress;
import morning.power.club.morningpower.model.Task;

public class UpdateTaskService {

    /**
     * Returns a new object on each call rather than a shared instance; the object has no fields.
     */
    public static UpdateTaskService getInstance(){
        return new UpdateTaskService();
    }


    public void reset(Context context){
        for(Task task : updateList(context)){
            task.setDayTask(false);
            TaskManager.get(context).updateTask(task);
        }

        for(Task task : resetList(context)){
            new SetProgress(task, context).resetProgress();
        }
    }

    private List<Task> updateList(Context context){
        return TaskManager.get(context).getUpdateList("1");

    }

    private List<Task> resetList(Context context){
        return  TaskManager.get(context).getTasks(null);
    }
}
