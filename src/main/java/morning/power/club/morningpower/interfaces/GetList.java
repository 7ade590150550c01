/*
 * Callback contract through which an implementer receives a ProgressList of tasks.
 */
package morning.power.club.morningpower.interfaces;

import morning.power.club.morningpower.controllers.progress.ProgressList;

public interface GetList {
    void getTasks(ProgressList list);
}
