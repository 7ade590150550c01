/*
 * Owns the app's SQLite database file. When the file is first created, it builds every table with
 * a fixed schema and then fills the content tables from XML resources through ParseXml.
 * SQLiteOpenHelper compares the stored schema version with VERSION to decide which callback runs:
 * a new install runs onCreate, and an install holding an older version runs onUpgrade. Column
 * names here must match the keys ParseXml puts into ContentValues, because inserts match columns
 * by name. Every column except _id is declared text, so numbers are stored as strings.
 */
package morning.power.club.morningpower.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TaskDataBaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "morningPower.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the old and new numbers on existing
     * installs. onUpgrade acts only on the step from 1 to 2, so for any other pair existing data
     * is left as it was.
     */
    public static final int VERSION = 2;

    private Context context;
    /**
     * Assigned only inside onCreate and bound to the database passed there; it stays null when the
     * file already existed at open.
     */
    private ParseXml parseXml;

    public TaskDataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // ParseXml writes through the database handed to onCreate, because the helper is still in
        // the middle of opening the file at this point.
        parseXml = new ParseXml(context, sqLiteDatabase);
        // Create table
        createUser(sqLiteDatabase);
        // Every table is created before the seeding below. The loaders fill tasks, tasks_desc,
        // study, study_desc, couch, couch_desc, couch_task_list, couch_list_desc, achieve and
        // achieve_description. user_data, progress_data and the three analytics tables start
        // empty.
        createTask(sqLiteDatabase);
        createTaskDesc(sqLiteDatabase);
        createStudy(sqLiteDatabase);
        createStudyDesc(sqLiteDatabase);
        createProgress(sqLiteDatabase);
        createAnalyticsTime(sqLiteDatabase);
        createAnalyticsTransactions(sqLiteDatabase);
        createAnalyticsSummary(sqLiteDatabase);
        createCouch(sqLiteDatabase);
        createCouchDesc(sqLiteDatabase);
        createCouchList(sqLiteDatabase);
        createCouchListDesc(sqLiteDatabase);
        createAchieve(sqLiteDatabase);
        createAchieveDesc(sqLiteDatabase);
        // Add Task to table
        parseXml.addTask();
        // Each loader writes only its own table and none of them reads the database, so their
        // order here does not affect the rows produced.
        parseXml.parseTaskDesc();
        parseXml.addStudy();
        parseXml.parseStudyDesc();
        parseXml.addCouch();
        parseXml.parseCouchDesc();
        parseXml.addCouchTask();
        parseXml.parseCouchTaskDesc();
        parseXml.addAchieve();
        parseXml.addAchieveDesc();
    }

    // User model
    private void createUser(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE user_data(" +
                " _id integer primary key autoincrement," +
                " uuid  text," +
                " cash  text," +
                " premium  text," +
                " data  text )");

    }

    // Task model
    private void createTask(SQLiteDatabase sqLiteDatabase) {
        // lock, dayTask, enable_unlock, premium and addTask hold the attribute strings that
        // addTask copies from XML; onUpgrade later sets enable_unlock to "1" for one identifier.
        sqLiteDatabase.execSQL("CREATE TABLE tasks(" +
                " _id integer primary key autoincrement," +
                " uuid text," +
                " identifier text," +
                " lock text," +
                " dayTask text," +
                " enable_unlock text," +
                " premium text," +
                " addTask text )");
    }

    private void createTaskDesc(SQLiteDatabase sqLiteDatabase) {
        // parseTaskDesc fills level, cost_add, cost_unlock and reward from ints, and text affinity
        // turns 5 into "5", so reads return strings.
        sqLiteDatabase.execSQL("CREATE TABLE tasks_desc(" +
                " _id integer primary key autoincrement," +
                " uuid text," +
                " identifier text," +
                " title text," +
                " sub_title text," +
                " description text," +
                " instruction text," +
                " level text," +
                " cost_add text," +
                " cost_unlock text," +
                " time text," +
                " image text," +
                " reward text," +
                " type text," +
                " color text )");
    }

    // Study model
    private void createStudy(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE study(" +
                " _id integer primary key autoincrement," +
                " uuid text," +
                " identifier text," +
                " buy text )");
    }

    private void createStudyDesc(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE study_desc(" +
                " _id integer primary key autoincrement," +
                " uuid text," +
                " identifier text," +
                " new text," +
                " title text," +
                " sub_title text," +
                " preview_description text," +
                " full_description text," +
                " cost text," +
                " image text," +
                " color text," +
                " type text )");
    }

    // Progress model
    private void createProgress(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE progress_data(" +
                " _id integer primary key autoincrement," +
                " uuid text," +
                " uuid_task text," +
                " data text," +
                " image text," +
                " is_bronze text," +
                " is_silver text," +
                " is_gold text," +
                " is_diamond text," +
                " day text," +
                " week text," +
                " count text )");

    }

    // Analytics model
    private void createAnalyticsTime(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE analytics_time(" +
                " _id integer primary key autoincrement," +
                " uuid text," +
                " data text," +
                " time text )");
    }

    private void createAnalyticsTransactions(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE analytics_transactions(" +
                " _id integer primary key autoincrement," +
                " uuid text," +
                " data text," +
                " cost text," +
                " income text )");
    }

    private void createAnalyticsSummary(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE analytics_summary(" +
                " _id integer primary key autoincrement," +
                " uuid text," +
                " data text," +
                " summary text )");
    }

    // Couch model
    private void createCouch(SQLiteDatabase sqLiteDatabase) {
        // The column is _open, not open; addCouch writes the XML open attribute into it.
        sqLiteDatabase.execSQL("CREATE TABLE couch(" +
                " _id integer primary key autoincrement," +
                " uuid text," +
                " identifier text," +
                " _open text )");
    }

    private void createCouchDesc(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE couch_desc(" +
                " _id integer primary key autoincrement," +
                " uuid text," +
                " identifier text," +
                " title text," +
                " preview_description text," +
                " full_description text," +
                " cost text," +
                " image text," +
                " task_id_description text," +
                " task_id text )");
    }

    private void createCouchList(SQLiteDatabase sqLiteDatabase) {
        // No uuid column here: addCouchTask inserts only the two identifier strings.
        sqLiteDatabase.execSQL("CREATE TABLE couch_task_list(" +
                " _id integer primary key autoincrement," +
                " identifier_task text," +
                " identifier_description text )");
    }

    private void createCouchListDesc(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE couch_list_desc(" +
                " _id integer primary key autoincrement," +
                " description text," +
                " identifier text )");
    }

    // Achieve
    private void createAchieve(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE achieve(" +
                " _id integer primary key autoincrement," +
                " uuid  text," +
                " identifier  text," +
                " level  text," +
                " earned  text )");
    }

    private void createAchieveDesc(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE achieve_description(" +
                " _id integer primary key autoincrement," +
                " uuid  text," +
                " identifier  text," +
                " title  text," +
                " description  text," +
                " image  text )");
    }

    /**
     * Only the exact step from version 1 to 2 changes data. It sets enable_unlock to "1" on every
     * tasks row whose identifier is "22" and leaves other rows and all other tables as they were.
     * The identifier is bound to the ? placeholder as a selection argument. If no row matches,
     * update changes nothing and the upgrade still finishes.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if (oldVersion == 1 && newVersion == 2) {
            ContentValues newValues = new ContentValues();
            newValues.put("enable_unlock", "1");
            String[] identifier = new String[]{"22"};
            // The update is committed only if setTransactionSuccessful is reached. An exception
            // thrown from update skips that call, and endTransaction then rolls the change back.
            sqLiteDatabase.beginTransaction();
            try {
                sqLiteDatabase.update("tasks", newValues, "identifier =?", identifier);
                sqLiteDatabase.setTransactionSuccessful();
            } finally {
                sqLiteDatabase.endTransaction();
            }
        }
    }
}
