/*
 * Analytics record holding one integer summary value, with an optional UUID handed to the
 * Analytics constructor.
 */
package morning.power.club.morningpower.model.analytics;

import java.util.UUID;

public class Summary extends Analytics {
    private int summary;

    public Summary() {
    }

    public Summary(UUID uuid){
        super(uuid);
    }

    public int getSummary() {
        return summary;
    }

    public void setSummary(int summary) {
        this.summary = summary;
    }
}
