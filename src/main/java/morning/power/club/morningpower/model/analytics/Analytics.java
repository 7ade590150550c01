package morning.power.club.morningpower.model.analytics;

import java.util.Date;
import java.util.UUID;

/**
 * Base of the analytics entries: an identifier and the time the entry was made.
 */
public class Analytics {
    /**
     * Fixed at construction; subclasses inherit it and have no setter for it.
     */
    private UUID uuid;
    private Date date;

    /**
     * A new record gets a fresh random identifier and the current time.
     */
    public Analytics() {
        uuid = UUID.randomUUID();
        date = new Date();
    }

    /**
     * Rebuilds a stored entry; unlike the no-argument constructor, date stays null until setDate
     * is called.
     */
    public Analytics(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUuid() {
        return uuid;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
