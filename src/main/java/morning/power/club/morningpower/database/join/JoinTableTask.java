/*
 * Builds the SQL for reading tasks with their descriptions: join() joins tasks, aliased TS, to
 * tasks_desc, aliased TSD, on identifier, and columns() returns nineteen select items qualified by
 * those aliases and renamed to their bare names.
 */
package morning.power.club.morningpower.database.join;

import morning.power.club.morningpower.database.schema.TaskDbSchema;
import morning.power.club.morningpower.database.schema.TaskDescDbSchema;

public class JoinTableTask {

    /**
     * Same alias text as in JoinTableStudy but used in a separate query, so here TS stands for
     * tasks and TSD for tasks_desc.
     */
    public static final String TS = "TS.";
    public static final String TSD = "TSD.";

    /**
     * Per-row state (_id, uuid, lock, dayTask, addTask, enable_unlock, premium) comes from tasks,
     * while texts, costs, level, time, image, reward, type and color come from tasks_desc; an item
     * such as TS.dayTask as dayTask keeps the stored mixed-case name.
     */
    public static String[] columns(){
        return new String[]{TS + TaskDbSchema.Cols.ID + " as " + TaskDbSchema.Cols.ID ,
                TS + TaskDbSchema.Cols.UUID + " as " + TaskDbSchema.Cols.UUID,
                TSD + TaskDescDbSchema.Cols.TITLE + " as " + TaskDescDbSchema.Cols.TITLE,
                TSD + TaskDescDbSchema.Cols.DESCRIPTION + " as " + TaskDescDbSchema.Cols.DESCRIPTION,
                TSD + TaskDescDbSchema.Cols.INSTRUCTION + " as " + TaskDescDbSchema.Cols.INSTRUCTION,
                TSD + TaskDescDbSchema.Cols.SUB_TITLE + " as " + TaskDescDbSchema.Cols.SUB_TITLE,
                TSD + TaskDescDbSchema.Cols.LEVEL + " as " + TaskDescDbSchema.Cols.LEVEL,
                TSD + TaskDescDbSchema.Cols.COST_ADD + " as " + TaskDescDbSchema.Cols.COST_ADD,
                TSD + TaskDescDbSchema.Cols.COST_UNLOCK + " as " + TaskDescDbSchema.Cols.COST_UNLOCK,
                TSD + TaskDescDbSchema.Cols.TIME + " as " + TaskDescDbSchema.Cols.TIME,
                TSD + TaskDescDbSchema.Cols.IMAGE + " as " + TaskDescDbSchema.Cols.IMAGE,
                TS + TaskDbSchema.Cols.LOCK + " as " + TaskDbSchema.Cols.LOCK,
                TS + TaskDbSchema.Cols.DAY_TASK + " as " + TaskDbSchema.Cols.DAY_TASK,
                TSD + TaskDescDbSchema.Cols.REWARD + " as " + TaskDescDbSchema.Cols.REWARD,
                TSD + TaskDescDbSchema.Cols.TYPE + " as " + TaskDescDbSchema.Cols.TYPE,
                TS + TaskDbSchema.Cols.ADD_TASK + " as " + TaskDbSchema.Cols.ADD_TASK,
                TSD + TaskDescDbSchema.Cols.COLOR + " as " + TaskDescDbSchema.Cols.COLOR,
                TS + TaskDbSchema.Cols.ENABLE_UNLOCK + " as " + TaskDbSchema.Cols.ENABLE_UNLOCK,
                TS + TaskDbSchema.Cols.PREMIUM + " as " + TaskDbSchema.Cols.PREMIUM};

    }

    /**
     * Inner join: a tasks row without a tasks_desc row of the same identifier is not returned.
     */
    public static String join(){
        return TaskDbSchema.Table.NAME + " as " + "TS join " + TaskDescDbSchema.Table.NAME + " as " + "TSD on "
                + TS + TaskDbSchema.Cols.IDENTIFIER + " = "
                + TSD + TaskDescDbSchema.Cols.IDENTIFIER;
    }
}
