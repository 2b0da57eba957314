/*
 * Declares the single method a component calls to inject UserFeedbackFragment.
 */
package app.userfeedback.inject;

import de.ixviren.mobile.userfeedback.UserFeedbackFragment;

public interface UserFeedbackFragmentInjector {

    void injectUserFeedbackFragment(UserFeedbackFragment userFeedbackFragment);

}
