package j90;

import de.ixviren.mobile.app.personalization.PersonalizationSelectionInfoFragment;

/**
 * PersonalizationSelectionInfoFragmentBase casts the generated component to this type, so the
 * component must implement it.
 */
public interface PersonalizationSelectionInfoFragmentInjector {
  void injectPersonalizationSelectionInfoFragment(PersonalizationSelectionInfoFragment personalizationSelectionInfoFragment);
}
