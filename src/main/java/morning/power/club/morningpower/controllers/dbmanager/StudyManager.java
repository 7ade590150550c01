/*
 * Reads study entries from the joined tables given by JoinTableStudy and updates their buy flag,
 * through one shared instance that keeps a writable database from TaskDataBaseHelper. queryStudy
 * runs every read and orders rows so bought studies come first and, within each group, cheaper
 * ones come first. MPCursorWrapper turns each row into a Study. updateStudy writes to the "study"
 * table by uuid, and getStudy returns the matching study or null.
 */
package morning.power.club.morningpower.controllers.dbmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import morning.power.club.morningpower.database.MPCursorWrapper;
import morning.power.club.morningpower.database.TaskDataBaseHelper;
import morning.power.club.morningpower.database.join.JoinTableStudy;
import morning.power.club.morningpower.model.Study;

public class StudyManager {


    private SQLiteDatabase database;
    private  Context context;

    private static StudyManager study;

    /**
     * Only the first context passed is kept.
     */
    public static StudyManager get(Context context)
    {
        if (study == null)
        {
            study = new StudyManager(context);
        }

        return study;
    }

    private StudyManager(Context context)
    {
        this.context = context;
        database = new TaskDataBaseHelper(this.context).getWritableDatabase();
    }

    public List<Study> getStudies()
    {
        List<Study> studies = new ArrayList<>();
        MPCursorWrapper cursor = queryStudy(null, null);

        try
        {
            // An empty result leaves the cursor past the end, so the list comes back empty.
            cursor.moveToFirst();
            while (!cursor.isAfterLast())
            {
                studies.add(cursor.getStudy());
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }

        return studies;
    }

    public void updateStudy(Study study)
    {
        String uuidString = study.getUuid().toString();
        ContentValues values = getContentValues(study);

        // The uuid in the values equals the one matched, so in effect only buy changes.
        database.update("study", values, "uuid =?", // условие
                new String[]{uuidString});
    }

    public Study getStudy(UUID id)
    {
        // TS qualifies uuid with the TS alias from the join.
        MPCursorWrapper cursorWrapper = queryStudy(TS + "uuid =?", // условие
                new String[]{id.toString()});
        try
        {
            if (cursorWrapper.getCount() == 0)
            {
                return null;
            }

            // The cursor starts before the first row, so one step reaches the match.
            cursorWrapper.moveToNext();
            return cursorWrapper.getStudy();

        }finally {
            cursorWrapper.close();
        }

    }

    private MPCursorWrapper queryStudy(String whereClause,String[] whereArgs)
    {
        // buy is stored as 1 or 0. For rows (buy 0, cost 50), (buy 1, cost 100) and (buy 0, cost
        // 20), the result order is (1, 100), (0, 20), (0, 50).
        Cursor cursor =  database.query(JoinTableStudy.join(),
                JoinTableStudy.columns(),
                whereClause,
                whereArgs,
                null,
                null,
                TS + "buy DESC, " + TSD + "cost ASC");
        return new MPCursorWrapper(cursor);
    }

    private static ContentValues getContentValues(Study study)
    {
        ContentValues values = new ContentValues();
        values.put("uuid", study.getUuid().toString());
        values.put("buy", study.isBuy());
        return values;
    }

    /**
     * Alias prefixes that qualify column names in the joined query; cost is read through TSD.
     */
    private static final String TS = "TS.";
    private static final String TSD = "TSD.";
}
