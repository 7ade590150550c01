/*
 * Stored names for couch_task_list, whose rows link a task identifier to a couch_list_desc
 * identifier; JoinTableTaskCouch joins on both columns.
 */
package morning.power.club.morningpower.database.schema;

public class CouchTaskListDbSchema {

    public static final class Table {
        public static final String NAME = "couch_task_list";
    }

    public static final class Cols {
        public static final String ID = "_id";
        public static final String IDENTIFIER_TASK = "identifier_task";
        public static final String IDENTIFIER_DESCRIPTION = "identifier_description";
    }
}
