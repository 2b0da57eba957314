/*
 * Declares the one method a component uses to inject BenefitsFragment.
 */
package app.settings.inject;

import de.ixviren.mobile.settings.BenefitsFragment;

public interface BenefitsFragmentInjector {

    void injectBenefitsFragment(BenefitsFragment benefitsFragment);

}
