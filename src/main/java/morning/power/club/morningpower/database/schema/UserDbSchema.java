/*
 * Holds the stored names of the user_data table and its five columns, grouped as Table.NAME and
 * Cols like every schema class here.
 */
package morning.power.club.morningpower.database.schema;

public class UserDbSchema {

    public static final class Table {
        public static final String NAME = "user_data";
    }

    public static final class Cols {
        public static final String ID = "_id";
        public static final String UUID = "uuid";
        public static final String DATA = "data";
        public static final String CASH = "cash";
        public static final String PREMIUM = "premium";
    }
}
