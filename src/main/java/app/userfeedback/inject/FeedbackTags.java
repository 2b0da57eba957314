/*
 * Exposes one fixed tag string through a public static field.
 */
package app.userfeedback.inject;

public final class FeedbackTags {
    public static String tag = "de.ixviren.mobile.userfeedback.c";
}
