/*
 * Holds a fixed tag string, the same literal as AltLogTags.
 */
package app.logtags;

public final class LogTags {
    public static String tag = "ed0.t";
}
