/*
 * Plain data record for a couch programme, holding its texts, price, image name and open flag. A
 * new record gets a random UUID from the no-argument constructor. The UUID constructor leaves
 * every other field at its Java default, so strings are null, cost is 0 and open is false until
 * the setters run. The UUID has no setter.
 */
package morning.power.club.morningpower.model;

import java.util.UUID;

/**
 * A couch (coaching programme) that opens a list of four tasks when bought.
 */
public class Couch {
    private UUID uuid;
    private String identifier;
    private String title;
    private String previewDescription;
    private String description;
    private int cost;
    private String image;
    /**
     * The task ids are held as one String, not as a list; this class neither splits nor checks it,
     * so its format is set by the code that writes and reads it.
     */
    private String tasksIds;
    private String descIdTask;
    /**
     * A plain flag with no link to cost: setting it true here takes no coins.
     */
    private boolean open;

    /**
     * A new record gets a fresh random identifier.
     */
    public Couch() {
        uuid = UUID.randomUUID();
    }

    public Couch(UUID uuid) {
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

    public String getTasksIds() {
        return tasksIds;
    }

    public void setTasksIds(String tasksIds) {
        this.tasksIds = tasksIds;
    }

    public String getDescIdTask() {
        return descIdTask;
    }

    public void setDescIdTask(String descIdTask) {
        this.descIdTask = descIdTask;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
