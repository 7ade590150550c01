/*
 * Holds four task lists, one each for spirit, energy, purity and health; each stays null until its
 * setter is called.
 */
package morning.power.club.morningpower.controllers.progress;

import java.util.List;

import morning.power.club.morningpower.model.Task;

public class ProgressList {
    private List<Task> spirit;
    private List<Task> energy;
    private List<Task> purity;
    private List<Task> health;

    public List<Task> getSpirit() {
        return spirit;
    }

    public void setSpirit(List<Task> spirit) {
        this.spirit = spirit;
    }

    public List<Task> getEnergy() {
        return energy;
    }

    public void setEnergy(List<Task> energy) {
        this.energy = energy;
    }

    public List<Task> getPurity() {
        return purity;
    }

    public void setPurity(List<Task> purity) {
        this.purity = purity;
    }

    public List<Task> getHealth() {
        return health;
    }

    public void setHealth(List<Task> health) {
        this.health = health;
    }
}
