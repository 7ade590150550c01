/*
 * Builds the SQL for reading the tasks of a couch task list: join() starts from couch_task_list
 * and attaches the task row, its tasks_desc row and a couch_list_desc row, and columns() selects
 * task fields plus the list text. Each couch_task_list row gives one result row when every join
 * finds exactly one match.
 */
package morning.power.club.morningpower.database.join;

import morning.power.club.morningpower.database.schema.CouchTaskListDbSchema;
import morning.power.club.morningpower.database.schema.CouchTaskListDescDbSchema;
import morning.power.club.morningpower.database.schema.TaskDbSchema;
import morning.power.club.morningpower.database.schema.TaskDescDbSchema;

public class JoinTableTaskCouch {

    /**
     * Here TSD names couch_task_list, not tasks_desc as in JoinTableTask; tasks_desc is TTD and
     * couch_list_desc is TTT.
     */
    public static final String TS = "TS.";
    public static final String TSD = "TSD.";
    public static final String TTD = "TTD.";
    public static final String TTT = "TTT.";

    /**
     * identifier_description is taken from the list row, description from tasks_desc and
     * couch_description from couch_list_desc, so the task text and the list text appear under
     * different names.
     */
    public static String[] columns(){
        // _id and uuid come from tasks, so a result row's _id is the task's id, not the list
        // row's; readers must ask for the literal name couch_description, which no schema class
        // defines.
        return new String[]{TS + TaskDbSchema.Cols.ID + " as " + TaskDbSchema.Cols.ID ,
                TS + TaskDbSchema.Cols.UUID + " as " + TaskDbSchema.Cols.UUID,
                TTD + TaskDescDbSchema.Cols.TITLE + " as " + TaskDescDbSchema.Cols.TITLE,
                TSD + CouchTaskListDbSchema.Cols.IDENTIFIER_DESCRIPTION + " as " + CouchTaskListDbSchema.Cols.IDENTIFIER_DESCRIPTION,
                TTD + TaskDescDbSchema.Cols.DESCRIPTION + " as " + TaskDescDbSchema.Cols.DESCRIPTION,
                TTD + TaskDescDbSchema.Cols.INSTRUCTION + " as " + TaskDescDbSchema.Cols.INSTRUCTION,
                TTD + TaskDescDbSchema.Cols.SUB_TITLE + " as " + TaskDescDbSchema.Cols.SUB_TITLE,
                TTD + TaskDescDbSchema.Cols.LEVEL + " as " + TaskDescDbSchema.Cols.LEVEL,
                TTD + TaskDescDbSchema.Cols.COST_ADD + " as " + TaskDescDbSchema.Cols.COST_ADD,
                TTD + TaskDescDbSchema.Cols.COST_UNLOCK + " as " + TaskDescDbSchema.Cols.COST_UNLOCK,
                TTD + TaskDescDbSchema.Cols.TIME + " as " + TaskDescDbSchema.Cols.TIME,
                TTD + TaskDescDbSchema.Cols.IMAGE + " as " + TaskDescDbSchema.Cols.IMAGE,
                TS + TaskDbSchema.Cols.LOCK + " as " + TaskDbSchema.Cols.LOCK,
                TS + TaskDbSchema.Cols.DAY_TASK + " as " + TaskDbSchema.Cols.DAY_TASK,
                TTD + TaskDescDbSchema.Cols.REWARD + " as " + TaskDescDbSchema.Cols.REWARD,
                TTD + TaskDescDbSchema.Cols.TYPE + " as " + TaskDescDbSchema.Cols.TYPE,
                TS + TaskDbSchema.Cols.ADD_TASK + " as " + TaskDbSchema.Cols.ADD_TASK,
                TTD + TaskDescDbSchema.Cols.COLOR + " as " + TaskDescDbSchema.Cols.COLOR,
                TS + TaskDbSchema.Cols.ENABLE_UNLOCK + " as " + TaskDbSchema.Cols.ENABLE_UNLOCK,
                TS + TaskDbSchema.Cols.PREMIUM + " as " + TaskDbSchema.Cols.PREMIUM,
                TTT + CouchTaskListDescDbSchema.Cols.DESCRIPTION + " as couch_description"};
    }

    /**
     * Three inner joins off the list row: identifier_task matches both tasks.identifier and
     * tasks_desc.identifier, and identifier_description matches couch_list_desc.identifier. A list
     * row missing any of these matches is dropped, and the list row's own _id is not selected by
     * columns().
     */
    public static String join(){
        return CouchTaskListDbSchema.Table.NAME + " as " + "TSD join " + TaskDbSchema.Table.NAME + " as " + "TS on "
                + TSD + CouchTaskListDbSchema.Cols.IDENTIFIER_TASK + " = "
                + TS + TaskDbSchema.Cols.IDENTIFIER
                + " join " + TaskDescDbSchema.Table.NAME + " as " + "TTD on "
                + TSD + CouchTaskListDbSchema.Cols.IDENTIFIER_TASK + " = "
                + TTD + TaskDescDbSchema.Cols.IDENTIFIER
                + " join " + CouchTaskListDescDbSchema.Table.NAME + " as " + "TTT on "
                + TSD + CouchTaskListDbSchema.Cols.IDENTIFIER_DESCRIPTION + " = "
                + TTT + CouchTaskListDescDbSchema.Cols.IDENTIFIER;
    }
}
