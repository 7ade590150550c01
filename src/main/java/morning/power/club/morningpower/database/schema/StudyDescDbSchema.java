/*
 * Holds the stored names of the study_desc table and its columns; JoinTableStudy matches
 * identifier to the study row and selects every column except _id, uuid and identifier.
 */
package morning.power.club.morningpower.database.schema;

public class StudyDescDbSchema {

    public static final class Table {
        public static final String NAME = "study_desc";
    }

    public static final class Cols {
        public static final String ID = "_id";
        public static final String UUID = "uuid";
        public static final String IDENTIFIER = "identifier";
        public static final String TITLE = "title";
        /**
         * Stored as the bare word new; JoinTableStudy selects it qualified, as TSD.new.
         */
        public static final String NEW = "new";
        public static final String PREVIEW_DESCRIPTION = "preview_description";
        public static final String FULL_DESCRIPTION = "full_description";
        public static final String SUB_TITLE = "sub_title";
        public static final String COST = "cost";
        public static final String IMAGE = "image";
        public static final String TYPE = "type";
        public static final String COLOR = "color";
    }
}
