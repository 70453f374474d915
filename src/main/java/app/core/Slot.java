package app.core;

/** An entry of a SlotArray; a SlotArray is itself one, so arrays can nest. */
public class Slot {
}
