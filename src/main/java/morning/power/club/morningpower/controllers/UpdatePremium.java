/*
 * Marks as premium each task returned by the task manager's premium-update query, working on a
 * background AsyncTask. When the loop ends, it hides the given status text and progress bar and
 * starts the Premium achievement. Build it with the views that should disappear, then call
 * startUpdate. The views are touched only in onPostExecute, which runs on the UI thread.
 */
package morning.power.club.morningpower.controllers;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import morning.power.club.morningpower.controllers.achieve.Premium;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.model.Task;

public class UpdatePremium {

    private Context context;
    private ProgressBar progressBar;
    private TextView textUpdate;

    public UpdatePremium(Context context, ProgressBar progressBar, TextView textUpdate){
        this.context = context;
        this.progressBar = progressBar;
        this.textUpdate = textUpdate;
    }

    /**
     * The list is queried again on every call, so the loop sees the database as it is when the
     * background work starts.
     */
    private List<Task> getTasks(){
        return TaskManager.get(context).getPremiumUpdate();
    }

    public void startUpdate(){
        UpdateProgress update = new UpdateProgress();
        // A new task object is made on each call because one AsyncTask instance can run only once.
        update.execute();
    }

    class UpdateProgress extends AsyncTask<Void, Integer, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            for(Task task : getTasks()){
                task.setPremium(true);
                TaskManager.get(context).updateTask(task);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            textUpdate.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);

            // Premium.update starts its own thread, so this call returns before the achievement is
            // written.
            Premium.update(context);
        }
    }
}
