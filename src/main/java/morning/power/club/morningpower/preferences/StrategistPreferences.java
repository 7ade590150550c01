/*
 * Keeps an integer counter in the same achievement preferences file, reading 0 until setCount
 * writes a value.
 */
package morning.power.club.morningpower.preferences;

import android.content.Context;

public class StrategistPreferences extends AchievePreferences {
    private static final String SWITCH_OF_STATUS = "switch_of_status ";

    public StrategistPreferences(Context context) {
        super(context);
    }

    public int getCount(){
        return getAppPref().getInt(SWITCH_OF_STATUS, 0);
    }

    public void setCount(int count){
        editor = getPrefEditor();
        editor.putInt(SWITCH_OF_STATUS, count);
        editor.apply();
    }

}
