/*
 * Stored names for the study table and its columns; JoinTableStudy selects all but identifier,
 * which it uses to join study_desc.
 */
package morning.power.club.morningpower.database.schema;

public class StudyDbSchema {

    public static final class Table {
        public static final String NAME = "study";
    }

    public static final class Cols {
        public static final String ID = "_id";
        public static final String UUID = "uuid";
        public static final String IDENTIFIER = "identifier";
        public static final String BUY = "buy";
    }
}
