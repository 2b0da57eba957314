/*
 * Holds the same tag literal as FeedbackTags, in its own field.
 */
package app.userfeedback.inject;

public final class FeedbackTagsCopy {
    public static String tag = "de.ixviren.mobile.userfeedback.c";
}
