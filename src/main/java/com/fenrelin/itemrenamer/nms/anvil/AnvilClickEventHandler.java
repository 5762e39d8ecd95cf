/*
 * Callback given to createNewGUI; onAnvilClick receives an AnvilClickEvent.
 */
package com.fenrelin.itemrenamer.nms.anvil;

public interface AnvilClickEventHandler {
    void onAnvilClick(AnvilClickEvent clickEvent);
}
