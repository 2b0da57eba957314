/*
 * Declares the one method a component uses to inject SettingsFragment.
 */
package app.settings.inject;

import de.ixviren.mobile.settings.SettingsFragment;

public interface SettingsFragmentInjector {

    void injectSettingsFragment(SettingsFragment settingsFragment);

}
