/*
 * Plain data record for the streak of one task, linked to that task by its UUID in uuidTask. The
 * no-argument constructor stamps the current time into date, but the UUID constructor does not, so
 * a record rebuilt that way has a null date until setDate is called. The counts, day and week
 * start at 0, and every medal flag starts at false.
 */
package morning.power.club.morningpower.model;

import java.util.Date;
import java.util.UUID;

/**
 * The streak of one task: count of days in a row, endurance day and week, medal flags.
 */
public class Progress {
    private UUID uuid;
    /**
     * Holds the UUID of the task this streak belongs to; nothing here checks that such a task
     * exists.
     */
    private UUID uuidTask;
    private int count;
    private int day;
    private int week;
    private Date date;
    private String image;
    /**
     * The four medal flags are independent booleans; setting one neither sets nor clears the
     * others.
     */
    private boolean bronze;
    private boolean silver;
    private boolean gold;
    private boolean diamond;

    /**
     * A new record gets a fresh random identifier and the current time.
     */
    public Progress() {
        uuid = UUID.randomUUID();
        date = new Date();
    }

    public Progress(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUuid() {
        return uuid;
    }

    public UUID getUuidTask() {
        return uuidTask;
    }

    public void setUuidTask(UUID uuidTask) {
        this.uuidTask = uuidTask;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isBronze() {
        return bronze;
    }

    public void setBronze(boolean bronze) {
        this.bronze = bronze;
    }

    public boolean isSilver() {
        return silver;
    }

    public void setSilver(boolean silver) {
        this.silver = silver;
    }

    public boolean isGold() {
        return gold;
    }

    public void setGold(boolean gold) {
        this.gold = gold;
    }

    public boolean isDiamond() {
        return diamond;
    }

    public void setDiamond(boolean diamond) {
        this.diamond = diamond;
    }
}
