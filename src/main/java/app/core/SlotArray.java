/*
 * Holds Slot entries in an array of length four, with size starting at zero.
 */
package app.core;

public class SlotArray extends Slot{

    public int size;
    public Slot[] slots;

    public SlotArray() {
        slots = new Slot[4];
        size = 0;
    }
}
