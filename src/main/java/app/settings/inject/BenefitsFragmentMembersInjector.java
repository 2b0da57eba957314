/*
 * Writes a SettingsNavEventListener into a BenefitsFragment's eventHandler field with one direct
 * assignment in injectState.
 */
package app.settings.inject;

import de.ixviren.mobile.settings.BenefitsFragment;

import injection.MembersInjector;

public final class BenefitsFragmentMembersInjector implements MembersInjector<BenefitsFragment> {

    public static void injectState(BenefitsFragment instance, SettingsNavEventListener state) {
        instance.eventHandler = state;
    }

}
