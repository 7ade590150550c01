/*
 * Records snapshots of the user's cash balance into the "analytics_summary" table and reads them
 * all back. addSummary builds a Summary from the cash that UserManager reports, converts it to
 * column values and inserts it on a new background thread. getSummaries reads every row through
 * MPCursorWrapper on the calling thread. Because the insert runs separately, a read made right
 * after addSummary may not yet include the new row.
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
import morning.power.club.morningpower.model.analytics.Summary;

public class AnalyticsSummaryManager {
    private SQLiteDatabase database;
    private Context context;

    /**
     * Created lazily on the first get; the context passed then is the one kept.
     */
    private static AnalyticsSummaryManager summary;

    public static AnalyticsSummaryManager get(Context context)
    {
        if (summary == null){
            summary = new AnalyticsSummaryManager(context);
        }
        return summary;
    }

    private AnalyticsSummaryManager(Context context)
    {
        this.context = context;
        database =  new TaskDataBaseHelper(this.context).getWritableDatabase();
    }

    public void addSummary()
    {
        // The cash is read on the caller's thread at call time, so the stored value is the balance
        // at that moment, not when the insert runs.
        int cash = UserManager.get(context).getUser().getCash();
        final Summary entry = new Summary();
        entry.setSummary(cash);
        // Values are built before the thread starts, so the thread only touches the database and a
        // final local it captured.
        final ContentValues values = getContentValues(entry);

        new Thread(new Runnable() {
            @Override
            public void run() {
                database.insert("analytics_summary", null, values);
            }
        }).start();
    }

    public List<Summary> getSummaries()
    {
        List<Summary> summaries = new ArrayList<>();
        MPCursorWrapper cursor = querySummary(null, null);

        try {
            cursor.moveToFirst();

            while (!cursor.isAfterLast())
            {
                summaries.add(cursor.getSummaryAnalytics());
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }

        return summaries;
    }

    private MPCursorWrapper querySummary(String whereClause, String[] whereArgs)
    {
        // With no orderBy, rows come back in whatever order SQLite returns them.
        Cursor cursor = database.query("analytics_summary",
                null, // Columns - null selects all columns
                whereClause,
                whereArgs,
                null, // groupBy
                null, // having
                null, // orderBy
                null); // limit
        return new MPCursorWrapper(cursor);
    }

    private static ContentValues getContentValues(Summary summary)
    {
        ContentValues values = new ContentValues();
        values.put("uuid", summary.getUuid().toString());
        values.put("summary", summary.getSummary());
        // The date is stored as epoch milliseconds in the column named data.
        values.put("data", summary.getDate().getTime());

        return values;
    }
}
