/*
 * Stored names for couch_list_desc; JoinTableTaskCouch matches its identifier to
 * identifier_description and returns its description as couch_description.
 */
package morning.power.club.morningpower.database.schema;

public class CouchTaskListDescDbSchema {

    public static final class Table {
        public static final String NAME = "couch_list_desc";
    }

    public static final class Cols {
        public static final String ID = "_id";
        public static final String IDENTIFIER = "identifier";
        public static final String DESCRIPTION = "description";
    }
}
