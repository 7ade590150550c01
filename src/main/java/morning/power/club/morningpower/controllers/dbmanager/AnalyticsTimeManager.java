/*
 * Logs task time values into the "analytics_time" table and reads them back. addTime copies the
 * time from a Task into a new Time entry and converts it to uuid, time and date columns. It then
 * inserts the row on a separate thread, so the call returns before the row is written. getTimes
 * reads all rows on the calling thread through MPCursorWrapper, so it may run before a recent
 * insert lands.
 */
package morning.power.club.morningpower.controllers.dbmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import morning.power.club.morningpower.database.MPCursorWrapper;
import morning.power.club.morningpower.database.TaskDataBaseHelper;
import morning.power.club.morningpower.model.Task;
import morning.power.club.morningpower.model.analytics.Time;

public class AnalyticsTimeManager {
    private SQLiteDatabase database;
    private Context context;

    /**
     * Shared instance, built by the first get call and reused afterwards.
     */
    private static AnalyticsTimeManager time;

    public static AnalyticsTimeManager get(Context context)
    {
        if (time == null)
        {
            time = new AnalyticsTimeManager(context);
        }

        return time;
    }

    private AnalyticsTimeManager(Context context)
    {
        this.context = context;
        database = new TaskDataBaseHelper(this.context).getWritableDatabase();

    }

    public void addTime(Task task)
    {
        Time entry = new Time();
        // Only the time is copied from the task; the uuid and date written below are the ones the
        // new Time entry itself holds.
        entry.setTime(task.getTime());
        final ContentValues values = getContentValues(entry);

        new Thread(new Runnable() {
            @Override
            public void run() {
                database.insert("analytics_time", null, values);
            }
        }).start();
    }

    public List<Time> getTimes()
    {
        List<Time> times = new ArrayList<>();
        MPCursorWrapper cursor = queryTime(null, null);

        try {
            // For an empty table the cursor is already past the end, giving an empty list.
            cursor.moveToFirst();

            while (!cursor.isAfterLast())
            {
                times.add(cursor.getTimeAnalytics());
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }

        return times;
    }

    private MPCursorWrapper queryTime(String whereClause, String[] whereArgs)
    {
        // No ordering is requested, so callers should not rely on row order.
        Cursor cursor = database.query("analytics_time",
                null, // Columns - null selects all columns
                whereClause,
                whereArgs,
                null, // groupBy
                null, // having
                null, // orderBy
                null); // limit
        return new MPCursorWrapper(cursor);
    }

    private static ContentValues getContentValues(Time time)
    {
        ContentValues values = new ContentValues();

        values.put("uuid", time.getUuid().toString());
        values.put("time", time.getTime());
        // Stored as epoch milliseconds under the column data.
        values.put("data", time.getDate().getTime());

        return  values;
    }
}
