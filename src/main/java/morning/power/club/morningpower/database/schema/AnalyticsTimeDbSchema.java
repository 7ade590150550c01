/*
 * Holds the stored names of the analytics_time table and its columns, grouped as Table.NAME and
 * Cols like the other schema classes.
 */
package morning.power.club.morningpower.database.schema;

public class AnalyticsTimeDbSchema {

    public static final class Table {
        public static final String NAME = "analytics_time";
    }

    public static final class Cols {
        public static final String ID = "_id";
        public static final String UUID = "uuid";
        public static final String TIME = "time";
        public static final String DATA = "data";
    }
}
