/*
 * Stores per-task progress records in the "progress_data" table and reads them back, through one
 * shared instance holding a writable database from TaskDataBaseHelper. addProgress inserts and
 * updateProgress rewrites a record, both on the calling thread. Both go through getContentValues,
 * so the full set of columns is written each time. getProgress looks a record up by the uuid of
 * its task, and getProgresses returns all of them, with each row turned into a Progress by
 * MPCursorWrapper.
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
import morning.power.club.morningpower.model.Progress;

public class ProgressManager {

    private SQLiteDatabase database;
    private Context context;

    /**
     * Built lazily by get; later context arguments are ignored.
     */
    private  static ProgressManager progress;

    public static ProgressManager get(Context context)
    {
        if (progress == null)
        {
            progress = new ProgressManager(context);
        }

        return progress;
    }

    private ProgressManager(Context context)
    {
        this.context = context;
        database = new TaskDataBaseHelper(this.context).getWritableDatabase();
    }

    public void addProgress(Progress prog)
    {
        ContentValues values = getContentValues(prog);
        // Runs synchronously, unlike the analytics inserts, so the row is readable as soon as this
        // returns.
        database.insert("progress_data",null,values);
    }

    public void updateProgress(Progress prog)
    {
        String uuidString = prog.getUuid().toString();
        ContentValues values = getContentValues(prog);

        // Every column from getContentValues is rewritten, uuid included, on the row whose uuid
        // matches; no row changes if none matches.
        database.update("progress_data",values,"uuid =?",
                new String[]{uuidString});
    }


    public Progress getProgress(String uuidTask)
    {
        // Matches on uuid_task, not the record's own uuid, so a task id leads to its progress
        // record.
        MPCursorWrapper cursor = queryProgress("uuid_task =?",
                new String[]{uuidTask});
        try
        {
            if (cursor.getCount() == 0)
            {
                return null;
            }

            // A new cursor sits before the first row, so this step lands on the first match; if
            // several rows share the task id, which one is picked depends on SQLite's unspecified
            // order.
            cursor.moveToNext();

            return cursor.getProgress();
        }
        finally {
            cursor.close();
        }
    }

    public List<Progress> getProgresses()
    {
        List<Progress> progresses = new ArrayList<>();
        MPCursorWrapper cursor = queryProgress(null, null); // берем все данные

        try
        {
            cursor.moveToFirst(); // переходим к первым данным

            while (!cursor.isAfterLast())
            {
                progresses.add(cursor.getProgress());
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }

        return progresses;
    }

    private MPCursorWrapper queryProgress(String whereClause, String[] whereArgs) // запрос данных
    {
        Cursor cursor = database.query("progress_data",
                null, // Columns - null selects all columns
                whereClause,
                whereArgs,
                null, // groupBy
                null, // having
                null, // orderBy
                null); // limit
        return new MPCursorWrapper(cursor);
    }

    private static ContentValues getContentValues(Progress progress)
    {
        ContentValues values = new ContentValues();

        // Each id is stored as its string form and the date as epoch milliseconds under data,
        // while the is_ flags go in as 1 or 0.
        values.put("uuid",progress.getUuid().toString());
        values.put("count",progress.getCount());
        values.put("data", progress.getDate().getTime());
        values.put("uuid_task",progress.getUuidTask().toString());
        values.put("image", progress.getImage());
        values.put("is_bronze",progress.isBronze());
        values.put("is_silver",progress.isSilver());
        values.put("is_gold", progress.isGold());
        values.put("day", progress.getDay());
        values.put("week", progress.getWeek());
        values.put("is_diamond", progress.isDiamond());

        return values;
    }
}
