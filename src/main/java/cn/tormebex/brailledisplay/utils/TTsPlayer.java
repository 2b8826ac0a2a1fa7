/*
 * Declares an empty public class with no fields or methods.
 */
package cn.tormebex.brailledisplay.utils;

public class TTsPlayer {
}
