/*
 * Empty class with no members, fields or methods defined.
 */
package com.fenrelin.itemrenamer.nms.anvil;

public class AnvilInterface {
}
