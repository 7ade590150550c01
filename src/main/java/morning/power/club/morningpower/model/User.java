/*
 * Holds a user's cash balance, premium flag, unique id and a date; the no-argument constructor
 * creates a random id and stamps the current time.
 */
package morning.power.club.morningpower.model;

import java.util.Date;
import java.util.UUID;

public class User {
    private int cash;
    private boolean premium;
    private UUID uuid;
    private Date date;

    public User(){
        uuid = UUID.randomUUID();
        date = new Date();
    }

    /**
     * Keeps the given id but leaves date null until setDate is called.
     */
    public User(UUID randomUUID) {
        this.uuid = randomUUID;
    }

    public Integer getCash() {
        return cash;
    }

    /**
     * Passing null throws NullPointerException when it is unboxed into the int field.
     */
    public void setCash(Integer cash) {
        this.cash = cash;
    }

    public UUID getUuid() { return uuid; }

    public void setDate(Date date) { this.date = date; }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public Date getDate() { return date; }
}
