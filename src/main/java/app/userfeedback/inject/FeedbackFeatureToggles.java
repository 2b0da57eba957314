/*
 * Reports this toggle as on: isEnabled always returns true.
 */
package app.userfeedback.inject;

public final class FeedbackFeatureToggles {
    public static boolean isEnabled() { return true; }
}
