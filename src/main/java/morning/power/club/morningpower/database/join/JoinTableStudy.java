/*
 * Builds the SQL for reading study rows with their descriptions: join() links study, aliased TS,
 * to study_desc, aliased TSD, on identifier, and columns() takes three columns from TS and nine
 * from TSD, each qualified by its alias and renamed to its bare column name.
 */
package morning.power.club.morningpower.database.join;

import morning.power.club.morningpower.database.schema.StudyDbSchema;
import morning.power.club.morningpower.database.schema.StudyDescDbSchema;

public class JoinTableStudy {

    public static final String TS = "TS.";
    public static final String TSD = "TSD.";

    public static String[] columns(){
        return new String[]{TS + StudyDbSchema.Cols.ID + " as " + StudyDbSchema.Cols.ID ,
                TS + StudyDbSchema.Cols.UUID + " as " + StudyDbSchema.Cols.UUID,
                TS + StudyDbSchema.Cols.BUY + " as " + StudyDbSchema.Cols.BUY,
                TSD + StudyDescDbSchema.Cols.TITLE + " as " + StudyDescDbSchema.Cols.TITLE,
                TSD + StudyDescDbSchema.Cols.NEW + " as " + StudyDescDbSchema.Cols.NEW,
                TSD + StudyDescDbSchema.Cols.PREVIEW_DESCRIPTION + " as " + StudyDescDbSchema.Cols.PREVIEW_DESCRIPTION,
                TSD + StudyDescDbSchema.Cols.FULL_DESCRIPTION + " as " + StudyDescDbSchema.Cols.FULL_DESCRIPTION,
                TSD + StudyDescDbSchema.Cols.SUB_TITLE + " as " + StudyDescDbSchema.Cols.SUB_TITLE,
                TSD + StudyDescDbSchema.Cols.COST + " as " + StudyDescDbSchema.Cols.COST,
                TSD + StudyDescDbSchema.Cols.IMAGE + " as " + StudyDescDbSchema.Cols.IMAGE,
                TSD + StudyDescDbSchema.Cols.TYPE + " as " + StudyDescDbSchema.Cols.TYPE,
                TSD + StudyDescDbSchema.Cols.COLOR + " as " + StudyDescDbSchema.Cols.COLOR};
    }

    /**
     * A plain join is an inner join, so a study row with no study_desc row of equal identifier is
     * left out of the result, and several matching description rows would give several result
     * rows.
     */
    public static String join(){
        return StudyDbSchema.Table.NAME + " as " + "TS join " + StudyDescDbSchema.Table.NAME + " as " + "TSD on "
                + TS + StudyDbSchema.Cols.IDENTIFIER + " = "
                + TSD + StudyDescDbSchema.Cols.IDENTIFIER;
    }
}
