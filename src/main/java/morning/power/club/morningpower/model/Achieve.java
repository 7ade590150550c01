/*
 * Plain data record for an achievement, with no logic beyond getters and setters. The no-argument
 * constructor makes a new record with a random UUID, while the UUID constructor rebuilds one whose
 * identity is already known. The uuid has no setter, so it cannot change after construction.
 */
package morning.power.club.morningpower.model;

import java.util.UUID;

/**
 * An achievement with its level (0 to 6) and earned flag.
 */
public class Achieve {
    private UUID uuid;
    private String identifier;
    private String title;
    private String description;
    private String image;
    /**
     * setLevel stores any int as given; nothing in this class holds it to the range named above.
     */
    private int level;
    /**
     * Starts false under both constructors and changes only through setEarned.
     */
    private boolean earned;

    /**
     * A new record gets a fresh random identifier.
     */
    public Achieve() {
        uuid = UUID.randomUUID();
    }

    public Achieve(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isEarned() {
        return earned;
    }

    public void setEarned(boolean earned) {
        this.earned = earned;
    }
}
