/*
 * Holds the stored names of the achieve_description table and its columns; JoinTableAchieve
 * matches identifier to the achieve row and selects only title, description and image.
 */
package morning.power.club.morningpower.database.schema;

public class AchieveDescDbSchema {

    public static final class Table {
        public static final String NAME = "achieve_description";
    }

    public static final class Cols {
        public static final String ID = "_id";
        public static final String UUID = "uuid";
        public static final String IDENTIFIER = "identifier";
        public static final String TITLE = "title";
        public static final String DESCRIPTION = "description";
        public static final String IMAGE = "image";
    }
}
