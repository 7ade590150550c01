/*
 * Holds the stored names of the couch_desc table and its columns; JoinTableCouch matches
 * identifier to the couch row and selects every column here except _id, uuid and identifier,
 * task_id and task_id_description included as plain values.
 */
package morning.power.club.morningpower.database.schema;

public class CouchDescDbSchema {

    public static final class Table {
        public static final String NAME = "couch_desc";
    }

    public static final class Cols {
        public static final String ID = "_id";
        public static final String UUID = "uuid";
        public static final String IDENTIFIER = "identifier";
        public static final String PREVIEW_DESCRIPTION = "preview_description";
        public static final String FULL_DESCRIPTION = "full_description";
        public static final String TITLE = "title";
        public static final String IMAGE = "image";
        public static final String TASK_ID = "task_id";
        public static final String TASK_ID_DESCRIPTION = "task_id_description";
        public static final String COST = "cost";
    }
}
