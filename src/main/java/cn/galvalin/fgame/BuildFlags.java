/*
 * Three boxed Boolean switches, each set to false.
 */
package cn.galvalin.fgame;

public final class BuildFlags {
    public static final Boolean DEBUG_MODE = false;
    public static final Boolean LOG_ENABLED = false;
    public static final Boolean CRASH_REPORT_ENABLED = false;
}
