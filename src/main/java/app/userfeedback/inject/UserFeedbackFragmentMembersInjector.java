/*
 * Sets a UserFeedbackFragment's browser field to the given UriConsumer; injectState does only that
 * one assignment.
 */
package app.userfeedback.inject;

import browser.UriConsumer;

import de.ixviren.mobile.userfeedback.UserFeedbackFragment;

import injection.MembersInjector;

public final class UserFeedbackFragmentMembersInjector implements MembersInjector<UserFeedbackFragment> {

    public static void injectState(UserFeedbackFragment instance, UriConsumer state) {
        instance.browser = state;
    }

}
