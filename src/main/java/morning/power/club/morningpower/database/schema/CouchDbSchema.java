/*
 * Stored names for the couch table, joined to couch_desc on identifier by JoinTableCouch.
 */
package morning.power.club.morningpower.database.schema;

public class CouchDbSchema {

    public static final class Table {
        public static final String NAME = "couch";
    }

    public static final class Cols {
        public static final String ID = "_id";
        public static final String UUID = "uuid";
        public static final String IDENTIFIER = "identifier";
        /**
         * The stored name has a leading underscore: _open, not open.
         */
        public static final String OPEN = "_open";
    }
}
