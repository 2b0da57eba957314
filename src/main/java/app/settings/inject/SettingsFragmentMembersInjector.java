/*
 * Stores a SettingsEffectListener in a SettingsFragment's eventHandler field through one direct
 * assignment in the static injectState.
 */
package app.settings.inject;

import de.ixviren.mobile.settings.SettingsFragment;

import injection.MembersInjector;

public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {

    public static void injectState(SettingsFragment instance, SettingsEffectListener state) {
        instance.eventHandler = state;
    }

}
