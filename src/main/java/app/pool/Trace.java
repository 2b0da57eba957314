/*
 * Every method ignores its arguments, and getSectionId answers -1 for any name, so callers never
 * receive a real section id.
 */
package app.pool;

/**
 * Disabled trace shim.
 *
 * <p>All calls defined here are no-ops.
 */

public final class Trace {
    public static void beginSection(String sectionName) {}

    public static int getSectionId(String sectionName) { return -1; }
    public static void logEvent(String event, Object id, Object text) {}
    public static void logEventWithDetails(String event, Object id, Object text,
            Object additionalDetails) {}
    public static void flush() {}
    public static void setCounter(String counterName, int setTo) {}
}
