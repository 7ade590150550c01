/*
 * Plain data record for a task: texts, level, two coin costs, a reward, a time, image and colour,
 * and five status flags. The no-argument constructor gives a new random UUID. The UUID constructor
 * keeps a known UUID and leaves everything else at Java defaults. No setter checks a value or
 * links one field to another, so keeping lock, enableUnlock, premium and addTask consistent is
 * left to the callers.
 */
package morning.power.club.morningpower.model;

import java.util.UUID;

/**
 * A task of the routine: its texts, level, costs, reward and status flags.
 */
public class Task {
    /**
     * Has no setter, so it is fixed at construction; AddCustomDialog fetches a task to edit by
     * passing this value to TaskManager.getTask.
     */
    private UUID uuid;
    /**
     * For custom tasks AddCustomDialog fills this with the text of the task's own UUID.
     */
    private String identifier;
    private String title;
    private String subTitle;
    private String description;
    private String instruction;
    private int level;
    /**
     * costAdd and costUnlock are two separate prices held as plain ints; nothing here says which
     * one a caller must charge.
     */
    private int costAdd;
    private int costUnlock;
    /**
     * The time is a String, not a number. AddCustomDialog writes it as whole digits with any
     * leading zeros dropped, or as "0" when the field is left empty; for example, "015" becomes
     * "15".
     */
    private String time;
    private int reward;
    private String image;
    private String color;
    private String type;
    private String couchDescription;
    /**
     * Custom tasks made in AddCustomDialog start with lock, enableUnlock, premium and addTask all
     * true and with level 1.
     */
    private boolean lock;
    private boolean dayTask;
    private boolean enableUnlock;
    private boolean premium;
    private boolean addTask;

    /**
     * A new record gets a fresh random identifier.
     */
    public Task() {
        uuid = UUID.randomUUID();
    }

    public Task(UUID uuid) {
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCostAdd() {
        return costAdd;
    }

    public void setCostAdd(int costAdd) {
        this.costAdd = costAdd;
    }

    public int getCostUnlock() {
        return costUnlock;
    }

    public void setCostUnlock(int costUnlock) {
        this.costUnlock = costUnlock;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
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

    public String getCouchDescription() {
        return couchDescription;
    }

    public void setCouchDescription(String couchDescription) {
        this.couchDescription = couchDescription;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public boolean isDayTask() {
        return dayTask;
    }

    public void setDayTask(boolean dayTask) {
        this.dayTask = dayTask;
    }

    public boolean isEnableUnlock() {
        return enableUnlock;
    }

    public void setEnableUnlock(boolean enableUnlock) {
        this.enableUnlock = enableUnlock;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public boolean isAddTask() {
        return addTask;
    }

    public void setAddTask(boolean addTask) {
        this.addTask = addTask;
    }
}
