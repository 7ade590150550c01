/*
 * Reads couch entries and updates their open flag through one shared instance holding a writable
 * database from TaskDataBaseHelper. Reads run through queryCouch over the joined tables given by
 * JoinTableCouch, and MPCursorWrapper turns each row into a Couch. Updates go straight to the
 * "couch" table by uuid. getCouches returns all rows, and getCouch returns the one whose uuid
 * matches, or null.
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
import morning.power.club.morningpower.database.join.JoinTableCouch;
import morning.power.club.morningpower.model.Couch;

public class CouchManager {


    private SQLiteDatabase database;
    private  Context context;

    /**
     * Built by the first get call; later calls reuse it whatever context they pass.
     */
    private static CouchManager couch;

    public static CouchManager get(Context context)
    {
        if (couch == null)
        {
            couch = new CouchManager(context);
        }

        return couch;
    }

    private CouchManager(Context context)
    {
        this.context = context;
        database = new TaskDataBaseHelper(this.context).getWritableDatabase();
    }

    public void updateCouch(Couch couch)
    {
        String uuidString = couch.getUuid().toString();
        ContentValues values = getContentValues(couch);

        // The values also include uuid, but it equals the value matched in the where clause, so in
        // effect only _open changes.
        database.update("couch",values,"uuid =?",
                new String[]{uuidString});
    }

    public List<Couch> getCouches()
    {
        List<Couch> couchs = new ArrayList<>();
        MPCursorWrapper cursor = queryCouch(null,null);

        try
        {
            // An empty result leaves the cursor past the end, so an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast())
            {
                couchs.add(cursor.getCouch());
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }

        return couchs;
    }

    public Couch getCouch(UUID id)
    {
        // TC qualifies uuid with the TC alias from the join, so the filter applies to that table's
        // uuid.
        MPCursorWrapper cursorWrapper = queryCouch(TC + "uuid =?",
                new String[]{id.toString()});
        try
        {
            if (cursorWrapper.getCount() == 0)
            {
                return null;
            }

            // The cursor starts before the first row, so one step reaches the match.
            cursorWrapper.moveToNext();
            return cursorWrapper.getCouch();

        }finally {
            cursorWrapper.close();
        }

    }

    private MPCursorWrapper queryCouch(String whereClause,String[] whereArgs)
    {
        // No ordering is set, so getCouches returns rows in the order SQLite produces.
        Cursor cursor =  database.query(JoinTableCouch.join(),
                JoinTableCouch.columns(),
                whereClause,
                whereArgs,
                null,
                null,
                null);
        return new MPCursorWrapper(cursor);
    }

    private static ContentValues getContentValues(Couch couch)
    {
        ContentValues values = new ContentValues();
        values.put("uuid", couch.getUuid().toString());
        // The boolean is stored as 1 or 0.
        values.put("_open", couch.isOpen());
        return values;
    }

    private static final String TC = "TC.";
    private static final String TCD = "TCD.";
}
