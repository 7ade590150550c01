/*
 * Holds the stored names of the progress_data table and its twelve columns, grouped as Table.NAME
 * and Cols like the other schema classes.
 */
package morning.power.club.morningpower.database.schema;

public class ProgressDbSchema {

    public static final class Table {
        public static final String NAME = "progress_data";
    }

    public static final class Cols {
        public static final String ID = "_id";
        public static final String DATA = "data";
        public static final String DAY = "day";
        public static final String WEEK = "week";
        public static final String UUID = "uuid";
        /**
         * These four stored names add an is_ prefix that the constant names lack, e.g. BRONZE is
         * is_bronze, so SQL must use the constants, not the constant names.
         */
        public static final String BRONZE = "is_bronze";
        public static final String SILVER = "is_silver";
        public static final String GOLD = "is_gold";
        public static final String DIAMOND = "is_diamond";
        public static final String IMAGE = "image";
        public static final String COUNT = "count";
        public static final String UUID_TASK = "uuid_task";
}
}
