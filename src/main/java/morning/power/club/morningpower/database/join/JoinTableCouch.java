/*
 * Builds the FROM clause and select list for reading couch rows with their descriptions: join()
 * links couch, aliased TC, to couch_desc, aliased TCD, on identifier, and columns() picks three
 * columns from TC and seven from TCD.
 */
package morning.power.club.morningpower.database.join;

import morning.power.club.morningpower.database.schema.CouchDbSchema;
import morning.power.club.morningpower.database.schema.CouchDescDbSchema;

public class JoinTableCouch {

    public static final String TC = "TC.";
    public static final String TCD = "TCD.";

    /**
     * Both tables have _id, uuid and identifier, so every name is qualified; only TC's _id and
     * uuid are selected, and each item is renamed to its bare name, e.g. TC._open as _open.
     */
    public static String[] columns(){
        return new String[]{TC + CouchDbSchema.Cols.ID + " as " + CouchDbSchema.Cols.ID ,
                TC + CouchDbSchema.Cols.UUID + " as " + CouchDbSchema.Cols.UUID,
                TC + CouchDbSchema.Cols.OPEN + " as " + CouchDbSchema.Cols.OPEN,
                TCD + CouchDescDbSchema.Cols.TITLE + " as " + CouchDescDbSchema.Cols.TITLE,
                TCD + CouchDescDbSchema.Cols.PREVIEW_DESCRIPTION + " as " + CouchDescDbSchema.Cols.PREVIEW_DESCRIPTION,
                TCD + CouchDescDbSchema.Cols.FULL_DESCRIPTION + " as " + CouchDescDbSchema.Cols.FULL_DESCRIPTION,
                TCD + CouchDescDbSchema.Cols.COST + " as " + CouchDescDbSchema.Cols.COST,
                TCD + CouchDescDbSchema.Cols.IMAGE + " as " + CouchDescDbSchema.Cols.IMAGE,
                TCD + CouchDescDbSchema.Cols.TASK_ID + " as " + CouchDescDbSchema.Cols.TASK_ID,
                TCD + CouchDescDbSchema.Cols.TASK_ID_DESCRIPTION + " as " + CouchDescDbSchema.Cols.TASK_ID_DESCRIPTION};
    }

    public static String join(){
        return CouchDbSchema.Table.NAME + " as " + "TC join " + CouchDescDbSchema.Table.NAME + " as " + "TCD on "
                + TC + CouchDbSchema.Cols.IDENTIFIER + " = "
                + TCD + CouchDescDbSchema.Cols.IDENTIFIER;
    }
}
