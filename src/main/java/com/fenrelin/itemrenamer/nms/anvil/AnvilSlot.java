package com.fenrelin.itemrenamer.nms.anvil;

/**
 * The slots of an anvil, in the order of their raw slots 0, 1 and 2.
 */
public enum AnvilSlot {
    INPUT_LEFT, INPUT_RIGHT, OUTPUT;

    /**
     * Null for a raw slot outside the anvil.
     */
    public static AnvilSlot bySlot(int slot) {
        return slot >= 0 && slot < values().length ? values()[slot] : null;
    }
}
