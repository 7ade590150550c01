/*
 * Stores tasks in the SQLite database opened by TaskDataBaseHelper and reads them back as Task
 * objects through one shared instance. Each task is split into a status row in tasks and a text
 * row in tasks_desc; every read selects from a join supplied by JoinTableTask or
 * JoinTableTaskCouch and wraps the cursor in MPCursorWrapper, which builds each Task from a row.
 * The public readers differ mainly in their where clause and in which of the three private query
 * helpers they call, and each closes its cursor in a finally block. Readers for a single task
 * return null when nothing matches.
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
import morning.power.club.morningpower.database.join.JoinTableTask;
import morning.power.club.morningpower.database.join.JoinTableTaskCouch;
import morning.power.club.morningpower.model.Task;

public class TaskManager {

    /**
     * Created on the first call to get with the context passed then; later contexts are ignored.
     */
    private static TaskManager task;
    private Context context;
    private SQLiteDatabase database;

    /**
     * Prefixes for the join: TS columns are the status fields written by getContentValues, TSD
     * columns the text fields written by getDescContentValues.
     */
    private static final String TS = "TS.";
    private static final String TSD = "TSD.";

    /**
     * Every caller shares the one database handle opened by the first call.
     */
    public static TaskManager get(Context context){
        if (task == null)
            task = new TaskManager(context);
        return task;
    }

    private TaskManager(Context context){
        this.context = context;
        // The writable handle is opened once and kept for the life of the instance; no method
        // closes it.
        database = new TaskDataBaseHelper(context).getWritableDatabase();
    }

    /**
     * Only the status columns of the row with this uuid are rewritten. The identifier is not part
     * of these values, so it stays as it is, and the texts in tasks_desc are untouched.
     */
    public void updateTask(Task task) {
        String uuidString = task.getUuid().toString();
        ContentValues values = getContentValues(task);
        database.update("tasks", values,
                "uuid" + " =?", new String[]{uuidString});
    }

    /**
     * Writes a new task: its status row in tasks and its texts in tasks_desc, joined by the
     * identifier. The description row carries the task's uuid, so updateTaskDescription finds it.
     */
    public void addTask(Task task) {
        ContentValues values = getContentValues(task);
        // The identifier is put only on insert, so no later update can change the link between the
        // two rows.
        values.put("identifier", task.getIdentifier());
        database.insert("tasks", null, values);
        ContentValues descValues = getDescContentValues(task);
        descValues.put("identifier", task.getIdentifier());
        database.insert("tasks_desc", null, descValues);
    }

    /**
     * Rewrites the texts of a task added through addTask, matching its description row by uuid;
     * the identifier that joins the two rows stays as it is.
     */
    public void updateTaskDescription(Task task) {
        database.update("tasks_desc", getDescContentValues(task),
                "uuid" + " =?", new String[]{task.getUuid().toString()});
    }

    /**
     * Uses the queryTaskDone ordering, so within each addTask group, rows with dayTask 0 come
     * before rows with dayTask 1.
     */
    public List<Task>getCustom(){
        List<Task> list = new ArrayList<>();
        MPCursorWrapper cursor = queryTaskDone("type" +
                " =?", new String[]{"Custom"});
        try {
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
            // skipped and an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(cursor.getTask());
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * A null argument drops the filter and returns every joined row. Otherwise addTask is compared
     * as text, for example "1" for added tasks, since the flag is stored as 1 or 0.
     */
    public List<Task>getTasks(String addTask){
        List<Task> list = new ArrayList<>();
        MPCursorWrapper cursor;
        if (addTask != null) {
            cursor = queryTask("addTask" +
                    " =?", new String[]{addTask});
        } else {
            cursor = queryTask(null, null);
        }
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(cursor.getTask());
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Returns the added tasks (addTask = 1) in the queryTaskDone order.
     */
    public List<Task> getTasksDone() {
        List<Task> list = new ArrayList<>();
        MPCursorWrapper cursor = queryTaskDone("addTask" +
                " =?", new String[]{"1"});
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(cursor.getTask());
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Matches on type alone, whatever the task's lock or added state.
     */
    public List<Task> getTypeTasks(String type) {
        List<Task> list = new ArrayList<>();
        MPCursorWrapper cursor = queryTask(TSD + "type" +
                " =?", new String[]{type});
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(cursor.getTask());
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Returns the first task of the type whose enable_unlock flag is 0, in queryTask order.
     * moveToNext from the start position lands on the first row.
     */
    public Task getGroupTask(String type) {
        MPCursorWrapper cursor = queryTask(TSD + "type" +
                " =? and " + TS + "enable_unlock" + " =?", new String[]{type, "0"});
        try {
            if (cursor.getCount() == 0)
                return null;
            cursor.moveToNext();
            return cursor.getTask();
        } finally {
            cursor.close();
        }
    }

    /**
     * Filters on both flags. dayTask is written from isDayTask, so callers pass the stored flag
     * value as text.
     */
    public List<Task> getTaskToDo(String dayTask) {
        List<Task> list = new ArrayList<>();
        MPCursorWrapper cursor = queryTask(TS + "dayTask" +
                " =? AND " + TS + "addTask" +
                " =?", new String[]{dayTask, "1"});
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(cursor.getTask());
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Returns every added task, whatever its dayTask flag.
     */
    public List<Task> getToDoList() {
        List<Task> list = new ArrayList<>();
        MPCursorWrapper cursor = queryTask(TS + "addTask" +
                " =?", new String[]{"1"});
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(cursor.getTask());
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Unlike getTaskToDo, this matches on dayTask alone and includes tasks that are not added.
     */
    public List<Task> getUpdateList(String dayTask) {
        List<Task> list = new ArrayList<>();
        MPCursorWrapper cursor = queryTask(TS + "dayTask" + " =?", new String[]{dayTask});
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(cursor.getTask());
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Returns the tasks whose premium flag was stored as 0.
     */
    public List<Task> getPremiumUpdate() {
        List<Task> list = new ArrayList<>();
        MPCursorWrapper cursor = queryTask(TS + "premium" + " =?", new String[]{"0"});
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(cursor.getTask());
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Returns the task whose status row has identifier 21, or null when there is none.
     */
    public Task getFirstTask() {
        MPCursorWrapper cursor = queryTask(TS + "identifier" + " =?",
                new String[]{"21"});
        try {
            if (cursor.getCount() == 0)
                return null;
            cursor.moveToNext();
            return cursor.getTask();
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns null when no status row has this uuid; otherwise the first matching row.
     */
    public Task getTask(UUID uuid) {
        MPCursorWrapper cursor = queryTask(TS + "uuid" + " =?",
                new String[]{uuid.toString()});
        try {
            if (cursor.getCount() == 0)
                return null;
            cursor.moveToNext();
            return cursor.getTask();
        } finally {
            cursor.close();
        }
    }

    /**
     * Sorts on flags first, then on level. Added tasks come first, then within them locked (lock =
     * 1) before unlocked, then enable_unlock and premium, each 1 before 0, and finally the lowest
     * level first.
     */
    private MPCursorWrapper queryTask(String whereClause, String[] whereArgs) {
        Cursor cursor = database.query(JoinTableTask.join(),
                JoinTableTask.columns(),
                whereClause,
                whereArgs,
                null,
                null,
                TS + "addTask" + " DESC, "
                        + TS + "lock" + " DESC, "
                        + TS + "enable_unlock" + " DESC, "
                        + TS + "premium" + " DESC, "
                        + TSD + "level" + " ASC");
        return new MPCursorWrapper(cursor);
    }

    /**
     * Uses the same ordering as queryTask, with dayTask ascending inserted right after addTask.
     */
    private MPCursorWrapper queryTaskDone(String whereClause, String[] whereArgs) {
        Cursor cursor = database.query(JoinTableTask.join(),
                JoinTableTask.columns(),
                whereClause,
                whereArgs,
                null,
                null,
                TS + "addTask" + " DESC, "
                        + TS + "dayTask" + " ASC, "
                        + TS + "lock" + " DESC, "
                        + TS + "enable_unlock" + " DESC, "
                        + TS + "premium" + " DESC, "
                        + TSD + "level" + " ASC");
        return new MPCursorWrapper(cursor);
    }

    /**
     * whereArgs must hold eight values: four (identifier, identifier_description) pairs in order.
     * Because AND binds tighter than OR, a row matches when it equals any one of the pairs. Rows
     * are built with getTaskForCouch and come back unsorted.
     */
    public List<Task> getTasksFoCouch(String[] whereArgs) {
        List<Task> list = new ArrayList<>();
        MPCursorWrapper cursor = queryTaskCouch(TS +
                        "identifier" + " =? AND " +
                        TSD + "identifier_description" + " =?  OR " +
                        TS + "identifier" + " =? AND " +
                        TSD + "identifier_description" + " =?  OR " +
                        TS + "identifier" + " =? AND " +
                        TSD + "identifier_description" + " =?  OR " +
                        TS + "identifier" + " =? AND " +
                        TSD + "identifier_description" + " =? ",
                whereArgs);
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(cursor.getTaskForCouch());
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Returns the tasks of the type whose lock flag is 1, in queryTask order.
     */
    public List<Task> getTaskTypeOpen(String type) {
        List<Task> list = new ArrayList<>();
        MPCursorWrapper cursor = queryTask(TSD + "type" +
                " =? AND " + TS + "lock" + " =?", new String[]{type, "1"});
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(cursor.getTask());
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    // A level counts as open when exactly four of its tasks are unlocked
    public boolean getTaskLevelOpen(String level) {
        // The whole Task list is built only to be counted. For example, three or five matching
        // rows both give false.
        List<Task> list = new ArrayList<>();
        MPCursorWrapper cursor = queryTask(TSD + "level" +
                " =? AND " + TS + "lock" + " =?", new String[]{level, "1"});
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(cursor.getTask());
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return list.size() == 4;
    }

    /**
     * Passes no orderBy, so rows come back in whatever order SQLite yields.
     */
    private MPCursorWrapper queryTaskCouch(String where, String[] args) {
        Cursor cursor = database.query(JoinTableTaskCouch.join(),
                JoinTableTaskCouch.columns(),
                where,
                args,
                null,
                null,
                null);
        return new MPCursorWrapper(cursor);
    }

    /**
     * The booleans go through ContentValues and are stored as 1 or 0, which is why the readers
     * compare these columns with "1" and "0". uuid is included, so updateTask writes it back
     * unchanged.
     */
    private static ContentValues getContentValues(Task task){
        ContentValues values = new ContentValues();
        values.put("uuid", task.getUuid().toString());
        values.put("lock", task.isLock());
        values.put("dayTask", task.isDayTask());
        values.put("enable_unlock", task.isEnableUnlock());
        values.put("premium", task.isPremium());
        values.put("addTask", task.isAddTask());
        return values;
    }

    /**
     * Holds the text and cost fields for tasks_desc. level and type are the columns the TSD
     * filters and the final sort key use.
     */
    private static ContentValues getDescContentValues(Task task){
        ContentValues values = new ContentValues();
        values.put("uuid", task.getUuid().toString());
        values.put("title", task.getTitle());
        values.put("sub_title", task.getSubTitle());
        values.put("description", task.getDescription());
        values.put("instruction", task.getInstruction());
        values.put("level", task.getLevel());
        values.put("cost_add", task.getCostAdd());
        values.put("cost_unlock", task.getCostUnlock());
        values.put("time", task.getTime());
        values.put("image", task.getImage());
        values.put("reward", task.getReward());
        values.put("type", task.getType());
        values.put("color", task.getColor());
        return values;
    }
}
