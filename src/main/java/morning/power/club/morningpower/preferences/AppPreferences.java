/*
 * Stores app-wide flags in the private userSettings preferences file: first user creation, a
 * premium update flag, whether a dialog should still appear, whether tips are finished, and
 * whether sound is on. The get-and-clear methods report true once and then store false, while the
 * plain getters only read.
 */
package morning.power.club.morningpower.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private static final String APP_PREFERENCES = "userSettings";
    private static final String USER_CREATE = "user_create";
    private static final String USER_PREMIUM_UPDATE = "user_premium_update";
    private static final String ADW_IS_SHOW = "adw_is_show";
    private static final String MANUAL = "tips";
    private static final String SOUND_SETTNIGS = "sound_settings";

    private Context context;
    private SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        this.context = context;
    }

    private SharedPreferences getAppPref(){
        return context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPrefEditor(){
        return getAppPref().edit();
    }

    /**
     * Reads the flag, which defaults to true, and clears it if it was true, so only the first call
     * on fresh app data returns true.
     */
    public boolean getCreateUser(){
        boolean createUser = getAppPref().getBoolean(USER_CREATE, true);
        if(createUser){
            editor = getPrefEditor();
            editor.putBoolean(USER_CREATE, false);
            editor.apply();
        }
        return createUser;
    }

    /**
     * The same one-shot pattern on the premium key; getPremiumVisible reads that key without
     * clearing it.
     */
    public boolean getPremiumUpdate(){
        boolean premiumUSer = getAppPref().getBoolean(USER_PREMIUM_UPDATE, true);
        if(premiumUSer){
            editor = getPrefEditor();
            editor.putBoolean(USER_PREMIUM_UPDATE, false);
            editor.apply();
        }
        return premiumUSer;
    }

    public boolean isShowDialog(){
        return  getAppPref().getBoolean(ADW_IS_SHOW, true);
    }

    public void setHideDialog(){
        editor = getPrefEditor();
        editor.putBoolean(ADW_IS_SHOW, false);
        editor.apply();
    }

    public boolean getPremiumVisible(){
        return getAppPref().getBoolean(USER_PREMIUM_UPDATE, true);
    }

    /**
     * Defaults to false, unlike the other flags, so tips count as unfinished until finishTips
     * stores true.
     */
    public boolean getTips() {
        return getAppPref().getBoolean(MANUAL, false);
    }

    public void finishTips(){
        editor = getPrefEditor();
        editor.putBoolean(MANUAL, true);
        editor.apply();
    }

    public boolean getSoundSettings(){
        return getAppPref().getBoolean(SOUND_SETTNIGS, true);
    }

    /**
     * Stores the opposite of the current value; with nothing stored it reads the default true and
     * stores false.
     */
    public void switchSound(){
        boolean soundOn = getSoundSettings();
        editor = getPrefEditor();
        editor.putBoolean(SOUND_SETTNIGS, !soundOn);
        editor.apply();
    }

}
