package j90;

import de.ixviren.mobile.app.personalization.PersonalizationSelectionFragment;

/**
 * PersonalizationSelectionFragmentBase casts the generated component to this type, so the
 * component must implement it.
 */
public interface PersonalizationSelectionFragmentInjector {
  void injectPersonalizationSelectionFragment(PersonalizationSelectionFragment personalizationSelectionFragment);
}
