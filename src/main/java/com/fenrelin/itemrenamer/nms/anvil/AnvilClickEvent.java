package com.fenrelin.itemrenamer.nms.anvil;

/**
 * A click in an anvil GUI: the slot clicked and the name on the clicked item, "" when it has none.
 */
public class AnvilClickEvent {

    private final AnvilSlot slot;

    private final String name;

    public AnvilClickEvent(AnvilSlot slot, String name) {
        this.slot = slot;
        this.name = name;
    }

    public AnvilSlot getSlot() {
        return slot;
    }

    public String getName() {
        return name;
    }
}
