/*
 * Builds the description text for an achievement from its template, type, level and earned flag.
 * The caller sets those four values and then calls getDescription. For levels 0 to 5, the
 * template's "%1$s" placeholder is replaced with a value from the table for that type, and a
 * status string is appended. At other levels, a fixed max-level string is returned instead. Each
 * type has its own table that maps levels 0 to 5 to a value.
 */
package morning.power.club.morningpower.controllers.achieve;

import android.content.Context;

import morning.power.club.morningpower.R;

public class TextConstructor {

    /**
     * param holds whatever the last table lookup chose and keeps it between calls. It stays null
     * until some lookup sets it.
     */
    private String param, description, type;
    private int level;
    private boolean earned;
    private Context context;

    public TextConstructor(Context context){
        this.context = context;
    }

    /**
     * Levels 0 to 5 get a status string appended: R.string.up_achieve when earned is true, and
     * R.string.earned_achieve otherwise. Any other level, including a negative one, returns only
     * the max-level text.
     */
    public String getDescription() {

        // Climber.MAX_LEVEL_TASK is the constant inherited from AchieveUpdate, so the upper bound
        // here is 7 - 1 = 6.
        if(level >= 0 && level < Climber.MAX_LEVEL_TASK - 1) {
            if(earned)
                return parseDescription() + " " + context.getString(R.string.up_achieve);
            else
                return parseDescription() +  " " + context.getString(R.string.earned_achieve);

        } else
            return parseDescription();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setEarned(boolean earned) {
        this.earned = earned;
    }

    /**
     * Requires description to be set, and param to be non-null, before it runs. For a type that
     * has no table, such as "8", param keeps whatever an earlier lookup left in it.
     */
    private String parseDescription() {

        String replaceText;
        if(level >= 0 && level < Climber.MAX_LEVEL_TASK - 1) {
            parseType();
            // Example: type "3" at level 1 sets param to "400", and every "%1$s" in the template
            // becomes "400". A template without the placeholder comes back unchanged.
            replaceText = description.replace("%1$s", param);
        } else {
            replaceText = context.getString(R.string.max_level);
        }

        return replaceText;
    }

    private void parseType() {

        // No case covers "8", so that type and any other unmatched string leave param as it was. A
        // null type throws NullPointerException in a string switch.
        switch (type) {

            case "1":
                getClimber();
                break;

            case "2":
                getCareer();
                break;

            case "3":
                getBourgeois();
                break;

            case "4":
                getChain();
                break;

            case "5":
                getJuggler();
                break;

            case "6":
                getSpartan();
                break;

            case "7":
                getStrategist();
                break;

            case "9":
                getWorker();
                break;
        }
    }

    /**
     * Levels 1 and 2 both map to "2", and levels 3 and 4 both map to "3". Levels outside 0–5 fall
     * to default and leave param unchanged.
     */
    private void getClimber(){
        switch (level) {
            case 0:
                param = "1";
                break;
            case 1:
                param = "2";
                break;
            case 2:
                param = "2";
                break;
            case 3:
                param = "3";
                break;
            case 4:
                param = "3";
                break;
            case 5:
                param = "4";
                break;
            default:
                break;

        }
    }

    /**
     * These values are the lower edges of the income bands that Bourgeois checks, so level 0 shows
     * 200, the edge of the first band.
     */
    private void getBourgeois(){
        switch (level) {
            case 0:
                param = "200";
                break;
            case 1:
                param = "400";
                break;
            case 2:
                param = "700";
                break;
            case 3:
                param = "1000";
                break;
            case 4:
                param = "1500";
                break;
            case 5:
                param = "2000";
                break;
            default:
                break;
        }
    }

    /**
     * The value shown is always the level plus two, so level 0 gives "2" and level 5 gives "7".
     */
    private void getCareer(){
        switch (level){
            case 0:
                param = "2";
                break;
            case 1:
                param = "3";
                break;
            case 2:
                param = "4";
                break;
            case 3:
                param = "5";
                break;
            case 4:
                param = "6";
                break;
            case 5:
                param = "7";
                break;
            default:
                break;

        }
    }

    /**
     * These values are the lower edges of the bands that Chain checks: 60, 100, 150, 200, 300 and
     * 400.
     */
    private void getChain(){
        switch (level){
            case 0:
                param = "60";
                break;
            case 1:
                param = "100";
                break;
            case 2:
                param = "150";
                break;
            case 3:
                param = "200";
                break;
            case 4:
                param = "300";
                break;
            case 5:
                param = "400";
                break;
            default:
                break;
        }
    }

    /**
     * These values are the same exact list sizes that Juggler matches, one per level.
     */
    private void getJuggler(){
        switch (level) {
            case 0:
                param = "5";
                break;
            case 1:
                param = "7";
                break;
            case 2:
                param = "10";
                break;
            case 3:
                param = "12";
                break;
            case 4:
                param = "15";
                break;
            case 5:
                param = "17";
                break;
            default:
                break;

        }
    }

    /**
     * These values are the same counts that Spartan's switch matches: 2, 3, 4, 5, 7 and 9.
     */
    private void getSpartan(){
        switch (level) {
            case 0:
                param = "2";
                break;
            case 1:
                param = "3";
                break;
            case 2:
                param = "4";
                break;
            case 3:
                param = "5";
                break;
            case 4:
                param = "7";
                break;
            case 5:
                param = "9";
                break;
            default:
                break;
        }
    }

    /**
     * These values are the same milestones that Strategist tests, from 5 up to 50.
     */
    private void getStrategist() {
        switch (level) {
            case 0:
                param = "5";
                break;
            case 1:
                param = "10";
                break;
            case 2:
                param = "15";
                break;
            case 3:
                param = "25";
                break;
            case 4:
                param = "35";
                break;
            case 5:
                param = "50";
                break;
            default:
                break;
        }
    }

    /**
     * The values step by 4 from 8, so level n gives 8 + 4n, for example "16" at level 2.
     */
    private void getWorker() {
        switch (level) {
            case 0:
                param = "8";
                break;
            case 1:
                param = "12";
                break;
            case 2:
                param = "16";
                break;
            case 3:
                param = "20";
                break;
            case 4:
                param = "24";
                break;
            case 5:
                param = "28";
                break;
            default:
                break;
        }
    }
}
