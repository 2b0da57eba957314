/*
 * ProfileFragmentBase casts the result of generatedComponent to this type to inject fields.
 */
package app.profile.inject;

import de.ixviren.mobile.app.profile.ProfileFragment;

public interface ProfileFragmentInjector {
  void injectFragment(ProfileFragment arg);
}
