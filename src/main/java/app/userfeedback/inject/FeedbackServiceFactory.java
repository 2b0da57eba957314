/*
 * Returns FeedbackNetworkModule's checksum calculator for the given environment after passing it
 * through ProvisionChecks.checkNotNull; nothing else happens here.
 */
package app.userfeedback.inject;

import factories.BindingFactory;
import factories.ProvisionChecks;

import feedback.ChecksumCalculator;

public final class FeedbackServiceFactory implements BindingFactory {

    public static ChecksumCalculator provideFeedbackService(FeedbackNetworkModule instance, FeedbackEnvironment env) {
        ChecksumCalculator calculator = ProvisionChecks.checkNotNull(instance.provideChecksumCalculator(env));
        return calculator;
    }

}
