/*
 * Callback contract that passes the chosen image's name to the implementer as a string.
 */
package morning.power.club.morningpower.interfaces;

public interface SelectImage {
    void selectImage(String imgName);
}
