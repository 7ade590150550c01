/*
 * Keeps the app's user record in the user_data table of the same database, through one shared
 * instance. Writes match the row by uuid. getUser reads the table unfiltered and returns the first
 * row, so callers treat the table as holding a single user. updateCash sets the cash on the passed
 * User before writing it, so its reward argument is the new balance, not an amount to add.
 */
package morning.power.club.morningpower.controllers.dbmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import morning.power.club.morningpower.database.MPCursorWrapper;
import morning.power.club.morningpower.database.TaskDataBaseHelper;
import morning.power.club.morningpower.model.User;

public class UserManager {

    /**
     * Created on the first call to get with the context passed then; later calls reuse it.
     */
    private static UserManager user;
    private Context context;
    private SQLiteDatabase database;

    public static UserManager get(Context context) {
        if (user == null)
            user = new UserManager(context);
        return user;
    }

    private UserManager(Context context) {
        this.context = context;
        database = new TaskDataBaseHelper(context).getWritableDatabase();
    }

    public void addUser(User userData) {
        ContentValues values = getContentValues(userData);
        database.insert("user_data", null, values);
    }

    /**
     * Overwrites cash with the given value. For example, cash 100 and reward 105 stores 105, so
     * callers pass the old balance plus the gain.
     */
    public void updateCash(User user, int reward) {
        user.setCash(reward);
        String uuidString = user.getUuid().toString();
        ContentValues values = getContentValues(user);
        database.update("user_data", values,
                "uuid" + " =?", new String[]{uuidString});
    }

    public void updateUser(User user) {
        String uuidString = user.getUuid().toString();
        ContentValues values = getContentValues(user);
        database.update("user_data", values,
                "uuid" + " =?", new String[]{uuidString});
    }

    /**
     * Returns null for an empty table; otherwise the first row of an unsorted query.
     */
    public User getUser() {
        MPCursorWrapper cursor = queryUser();
        try {
            if (cursor.getCount() == 0)
                return null;
            cursor.moveToFirst();
            return cursor.getUser();
        } finally {
            cursor.close();
        }
    }

    private MPCursorWrapper queryUser() {
        Cursor cursor = database.query("user_data",
                null,
                null,
                null,
                null,
                null,
                null);
        return new MPCursorWrapper(cursor);
    }

    private static ContentValues getContentValues(User user) {
        ContentValues values = new ContentValues();
        values.put("uuid", user.getUuid().toString());
        // The date is stored as epoch milliseconds in the column data.
        values.put("data", user.getDate().getTime());
        values.put("premium", user.isPremium());
        values.put("cash", user.getCash());
        return values;
    }
}
