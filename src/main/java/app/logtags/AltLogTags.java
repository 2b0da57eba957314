/*
 * Holds one fixed tag string in a public static field.
 */
package app.logtags;

public final class AltLogTags {
    public static String tag = "ed0.t";
}
