/*
 * Reads and updates achievement rows through one process-wide instance that keeps a single
 * writable database opened from TaskDataBaseHelper. Reads go through queryAchieve, which selects
 * from the joined achievement tables and wraps the cursor in MPCursorWrapper so each row can be
 * turned into an Achieve. Writes go straight to the "achieve" table, keyed by uuid. Rows come back
 * with earned achievements first.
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
import morning.power.club.morningpower.database.join.JoinTableAchieve;
import morning.power.club.morningpower.model.Achieve;

public class AchieveManager {

    private SQLiteDatabase database;
    private  Context context;

    /**
     * Created lazily by get; later calls return it and ignore their context argument.
     */
    private static AchieveManager achieve;

    public static AchieveManager get(Context context)
    {
        if (achieve == null)
        {
            achieve = new AchieveManager(context);
        }

        return achieve;
    }

    private AchieveManager(Context context)
    {
        this.context = context;
        database = new TaskDataBaseHelper(this.context).getWritableDatabase();
    }

    public void updateAchieve(Achieve ach)
    {
        String uuidString = ach.getUuid().toString();
        ContentValues values = getContentValues(ach);

        // Only the earned and level columns are written, so other columns of the matched row keep
        // their values; no row changes if the uuid is not in the table.
        database.update("achieve",values,"uuid =?",
                new String[]{uuidString});
    }

    public List<Achieve> getAchieves()
    {
        List<Achieve> achieves = new ArrayList<>();
        MPCursorWrapper cursor = queryAchieve(null,null);

        try
        {
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // body never runs and an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast())
            {
                achieves.add(cursor.getAchieve());
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }

        return achieves;
    }

    public Achieve getAchieve(String identifier)
    {
        // The column is qualified with TA because the query runs over a join.
        MPCursorWrapper cursorWrapper = queryAchieve(TA + "identifier =?",
                new String[]{identifier});
        try
        {
            if (cursorWrapper.getCount() == 0)
            {
                return null;
            }

            // A fresh cursor sits before the first row, so this single step lands on the first
            // match and any further matches are ignored.
            cursorWrapper.moveToNext();
            return cursorWrapper.getAchieve();

        }finally {
            cursorWrapper.close();
        }

    }

    private MPCursorWrapper queryAchieve(String whereClause,String[] whereArgs)
    {
        // earned is stored as 1 or 0, so sorting it in descending order lists earned achievements
        // before unearned ones.
        Cursor cursor =  database.query(JoinTableAchieve.join(),
                JoinTableAchieve.columns(),
                whereClause,
                whereArgs,
                null,
                null,
                TA + "earned DESC");
        return new MPCursorWrapper(cursor);
    }

    private static ContentValues getContentValues(Achieve achieve)
    {
        ContentValues values = new ContentValues();

        values.put("earned", achieve.isEarned());
        values.put("level", achieve.getLevel());

        return values;
    }

    /**
     * Table alias prefixes for column names in the joined query.
     */
    private static final String TA = "TA.";
    private static final String TAD = "TAD.";
}
