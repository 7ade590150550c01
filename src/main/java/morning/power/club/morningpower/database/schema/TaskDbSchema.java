/*
 * Holds the stored names of the tasks table and its columns; JoinTableTask and JoinTableTaskCouch
 * join it on identifier and select all other columns.
 */
package morning.power.club.morningpower.database.schema;

public class TaskDbSchema {

    public static final class Table {
        public static final String NAME = "tasks";
    }

    public static final class Cols {
        public static final String ID = "_id";
        public static final String UUID = "uuid";
        public static final String IDENTIFIER = "identifier";
        public static final String LOCK = "lock";
        /**
         * Stored in mixed case, as dayTask and addTask, unlike the other snake_case names.
         */
        public static final String DAY_TASK = "dayTask";
        public static final String ADD_TASK = "addTask";
        public static final String ENABLE_UNLOCK = "enable_unlock";
        public static final String PREMIUM = "premium";
    }
}
