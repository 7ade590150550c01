/*
 * Loads four groups of tasks by type off the main thread, puts them into a ProgressList and hands
 * that list to a GetList callback. startInit only creates the AsyncTask: the caller must execute
 * it with the four type strings, in the order spirit, energy, health, purity.
 */
package morning.power.club.morningpower.controllers;

import android.content.Context;
import android.os.AsyncTask;

import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.controllers.progress.ProgressList;
import morning.power.club.morningpower.interfaces.GetList;

public class InitProgressView {

    private Context context;

    public InitProgressView(Context context) {
        this.context = context;
    }

    /**
     * The returned task has not started; calling execute on it with the four type strings starts
     * the loading.
     */
    public InitProgress startInit(GetList getList) {
        return new InitProgress(getList);
    }

    public class InitProgress extends AsyncTask<String, Void, ProgressList> {

        private GetList getList;

        public InitProgress(GetList getList) {
            this.getList = getList;
        }

        @Override
        protected ProgressList doInBackground(String... strings) {

            ProgressList progressList = new ProgressList();

            // Each group is fetched with the matching string position; with fewer than four
            // strings the background thread throws ArrayIndexOutOfBoundsException.
            progressList.setSpirit(TaskManager.get(context).getTypeTasks(strings[0]));
            progressList.setEnergy(TaskManager.get(context).getTypeTasks(strings[1]));
            progressList.setHealth(TaskManager.get(context).getTypeTasks(strings[2]));
            progressList.setPurity(TaskManager.get(context).getTypeTasks(strings[3]));

            return progressList;
        }

        @Override
        protected void onPostExecute(ProgressList progressList) {
           // The callback gets the finished list on the main thread.
           getList.getTasks(progressList);
        }


    }
}
