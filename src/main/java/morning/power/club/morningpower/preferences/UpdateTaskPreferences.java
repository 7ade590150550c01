/*
 * Detects the first use on a new calendar day and resets tasks then. updateTask compares the
 * stored timestamp with now. On a day change it sets the today-update flag and calls
 * UpdateTaskService to reset tasks. In both branches it saves the current time for the next
 * comparison.
 */
package morning.power.club.morningpower.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;

import morning.power.club.morningpower.service.UpdateTaskService;

public class UpdateTaskPreferences {
    private static final String TASK_PREFERENCES = "updateTaskPreferences";
    private static final String OLD_DATE = "old_date";
    private static final String IS_UPD_TODAY = "today_update";

    private SharedPreferences.Editor editor;
    private Context context;
    private Calendar oldDate;
    private Calendar newDate;

    public UpdateTaskPreferences(Context context) {
        this.context = context;
    }

    private SharedPreferences getAppPref(){
        return context.getSharedPreferences(TASK_PREFERENCES, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPrefEditor(){
        return getAppPref().edit();
    }

    /**
    *Reset the task list when the stored date is not today
    */
    public void updateTask(){
        newDate = Calendar.getInstance();
        oldDate = Calendar.getInstance();
        // With no stored timestamp, getOldDate returns now, so the first call counts as the same
        // day and resets nothing.
        oldDate.setTime(new Date(getOldDate()));

        if(!isSameDay(newDate, oldDate)){
            setUpdateToday(true);
            UpdateTaskService.getInstance().reset(context);
            setOldTime();
        }else{
            setOldTime();
        }
    }

    /**
     * Compares year and day-of-year in the default time zone, so 23:59 one day and 00:01 the next
     * count as different days.
     */
    private boolean isSameDay(Calendar newDate, Calendar oldDate){
        return newDate.get(Calendar.YEAR) == oldDate.get(Calendar.YEAR) &&
                newDate.get(Calendar.DAY_OF_YEAR) == oldDate.get(Calendar.DAY_OF_YEAR);
    }

    private long getOldDate(){
        return getAppPref().getLong(OLD_DATE, new Date().getTime());
    }

    private void setOldTime(){
        editor = getPrefEditor();
        editor.putLong(OLD_DATE, new Date().getTime());
        editor.apply();
    }

    /**
     * Defaults to false; updateTask only sets it to true, so setting it back is left to callers of
     * setUpdateToday.
     */
    public boolean isUpdateToday() {
        return getAppPref().getBoolean(IS_UPD_TODAY, false);
    }

    public void setUpdateToday(boolean status){
        editor = getPrefEditor();
        editor.putBoolean(IS_UPD_TODAY, status);
        editor.apply();
    }

}
