/*
 * Holds the stored names of the tasks_desc table and its columns. JoinTableTask matches identifier
 * against tasks.identifier and JoinTableTaskCouch against couch_task_list.identifier_task; both
 * select every column except _id, uuid and identifier.
 */
package morning.power.club.morningpower.database.schema;

public class TaskDescDbSchema {

    public static final class Table {
        public static final String NAME = "tasks_desc";
    }

    public static final class Cols {
        public static final String ID = "_id";
        public static final String UUID = "uuid";
        public static final String IDENTIFIER = "identifier";
        public static final String TITLE = "title";
        /**
         * Shares its stored name with couch_list_desc's description, which JoinTableTaskCouch
         * therefore returns as couch_description.
         */
        public static final String DESCRIPTION = "description";
        public static final String INSTRUCTION = "instruction";
        public static final String SUB_TITLE = "sub_title";
        public static final String LEVEL = "level";
        public static final String COST_ADD = "cost_add";
        public static final String COST_UNLOCK = "cost_unlock";
        public static final String TIME = "time";
        public static final String IMAGE = "image";
        public static final String REWARD = "reward";
        public static final String TYPE = "type";
        public static final String COLOR = "color";
    }
}
