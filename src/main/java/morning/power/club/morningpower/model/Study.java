/*
 * Plain data record for a study: its texts, price in coins, image name, colour, type and two state
 * flags. The no-argument constructor gives a new random UUID. The UUID constructor keeps a known
 * one and leaves the rest at Java defaults, so texts are null, cost is 0 and both flags are false.
 * The UUID cannot be changed afterwards, as it has no setter.
 */
package morning.power.club.morningpower.model;

import java.util.UUID;

/**
 * A study that can be bought with coins to read its full text.
 */
public class Study {
    private UUID uuid;
    private String identifier;
    private String title;
    private String subTitle;
    private String previewDescription;
    private String description;
    /**
     * The coin price is a plain int; this class does not compare it with any balance and does not
     * block a negative value.
     */
    private int cost;
    private String image;
    /**
     * The colour is kept as a String and is not parsed here.
     */
    private String color;
    private String type;
    /**
     * buy and newStudy are independent flags; neither setter changes the other flag or the cost.
     */
    private boolean buy;
    private boolean newStudy;

    /**
     * A new record gets a fresh random identifier.
     */
    public Study() {
        uuid = UUID.randomUUID();
    }

    public Study(UUID uuid) {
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

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getPreviewDescription() {
        return previewDescription;
    }

    public void setPreviewDescription(String previewDescription) {
        this.previewDescription = previewDescription;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public boolean isNewStudy() {
        return newStudy;
    }

    public void setNewStudy(boolean newStudy) {
        this.newStudy = newStudy;
    }
}
