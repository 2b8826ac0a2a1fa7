/*
 * Shared integer constants: a page size, two distinct entry-source codes and a comment limit.
 */
package cn.tormebex.brailledisplay.constant;

public class Constants {
    public static final int PAGE_SIZE = 10;
    public static final int ENTRY_FROM_LOGIN = 1;
    public static final int ENTRY_FROM_PERSON_SETTING = 2;
    public static final int COMMENT_LIMIT = 300;
}
