package morning.power.club.morningpower.preferences;

import android.content.Context;

/**
 * Shares the "achieve" preferences file with AchievePreferences and adds an integer counter.
 */
public class StrategistPreferences extends AchievePreferences {
    /**
     * The key ends with a space; a changed key would lose counts that are already stored.
     */
    private static final String param = "switch_of_status ";

    public StrategistPreferences(Context context) {
        super(context);
    }

    public int getCount(){
        return getAppPref().getInt(param, 0);
    }

    /**
     * The parameter hides the field, so this.param is the key and param is the value.
     */
    public void setCount(int param){
        editor = getPrefEditor();
        editor.putInt(this.param, param);
        editor.apply();
    }

}
