/*
 * Holds the stored names of the achieve table and its columns; JoinTableAchieve selects all five
 * and matches identifier against achieve_description.
 */
package morning.power.club.morningpower.database.schema;

public class AchieveDbSchema {

    public static final class Table {
        public static final String NAME = "achieve";
    }

    public static final class Cols {
        public static final String ID = "_id";
        public static final String UUID = "uuid";
        public static final String IDENTIFIER = "identifier";
        public static final String EARNED = "earned";
        public static final String LEVEL = "level";
    }
}
