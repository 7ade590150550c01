/*
 * Holds the stored names of the analytics_summary table and its columns, grouped as Table.NAME and
 * Cols so SQL built elsewhere spells each name once.
 */
package morning.power.club.morningpower.database.schema;

public class AnalyticsSummaryDbSchema {

    public static final class Table {
        public static final String NAME = "analytics_summary";
    }

    public static final class Cols {
        public static final String ID = "_id";
        public static final String UUID = "uuid";
        public static final String SUMMARY = "summary";
        public static final String DATA = "data";
    }
}
