/*
 * Holds the stored names of the analytics_transactions table and its columns, with income and cost
 * kept as separate columns beside _id, uuid and data.
 */
package morning.power.club.morningpower.database.schema;

public class AnalyticsTransactionsDbSchema {

    public static final class Table {
        public static final String NAME = "analytics_transactions";
    }

    public static final class Cols {
        public static final String ID = "_id";
        public static final String UUID = "uuid";
        public static final String INCOME = "income";
        public static final String COST = "cost";
        public static final String DATA = "data";
    }
}
