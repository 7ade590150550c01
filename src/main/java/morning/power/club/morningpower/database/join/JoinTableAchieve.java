/*
 * Builds the SQL pieces for reading achievements with their texts: join() returns a FROM clause
 * joining achieve, aliased TA, to achieve_description, aliased TAD, where their identifier values
 * match, and columns() returns the select list qualified by those same aliases.
 */
package morning.power.club.morningpower.database.join;

import morning.power.club.morningpower.database.schema.AchieveDbSchema;
import morning.power.club.morningpower.database.schema.AchieveDescDbSchema;

public class JoinTableAchieve {

    /**
     * Alias prefixes including the dot; they must agree with the alias words typed into join(), or
     * the qualified columns refer to no table.
     */
    public static final String TA = "TA.";
    public static final String TAD = "TAD.";

    /**
     * Each item renames a qualified column back to its bare name, e.g. TAD.title as title, so
     * result rows are read by plain column names.
     */
    public static String[] columns(){
        return new String[]{TA + AchieveDbSchema.Cols.ID + " as " + AchieveDbSchema.Cols.ID ,
                TA + AchieveDbSchema.Cols.UUID + " as " + AchieveDbSchema.Cols.UUID,
                TA + AchieveDbSchema.Cols.IDENTIFIER + " as " + AchieveDbSchema.Cols.IDENTIFIER,
                TA + AchieveDbSchema.Cols.EARNED + " as " + AchieveDbSchema.Cols.EARNED,
                TA + AchieveDbSchema.Cols.LEVEL + " as " + AchieveDbSchema.Cols.LEVEL,
                TAD + AchieveDescDbSchema.Cols.TITLE + " as " + AchieveDescDbSchema.Cols.TITLE,
                TAD + AchieveDescDbSchema.Cols.DESCRIPTION + " as " + AchieveDescDbSchema.Cols.DESCRIPTION,
                TAD + AchieveDescDbSchema.Cols.IMAGE + " as " + AchieveDescDbSchema.Cols.IMAGE};
    }

    public static String join(){
        return AchieveDbSchema.Table.NAME + " as " + "TA join " + AchieveDescDbSchema.Table.NAME + " as " + "TAD on " +
                TA + AchieveDbSchema.Cols.IDENTIFIER + " = "
                + TAD + AchieveDescDbSchema.Cols.IDENTIFIER;
    }
}
