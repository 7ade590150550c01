package morning.power.club.morningpower.model.analytics;

import java.util.UUID;

/**
 * Analytics entry for one coin movement: a cost or an income.
 */
public class Transactions extends Analytics {
    /**
     * A cost and an income are separate fields; each stays 0 unless set.
     */
    private int cost;
    private int income;

    /**
     * Takes a fresh identifier and the current time through the implicit Analytics constructor.
     */
    public Transactions() {
    }

    public Transactions(UUID uuid) {
        super(uuid);
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }
}
