/*
 * Analytics record holding a time value as a string, with an optional user UUID handed to the
 * Analytics constructor.
 */
package morning.power.club.morningpower.model.analytics;

import java.util.UUID;

public class Time extends Analytics{
    private String time;

    public Time() {
    }

    public Time(UUID userUuid) {
        super(userUuid);
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
