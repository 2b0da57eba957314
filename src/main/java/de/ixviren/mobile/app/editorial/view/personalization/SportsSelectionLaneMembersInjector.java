/*
 * Holds one static setter that stores a PersonalizationSelectionManager into the matching
 * package-visible field of a SportsSelectionLaneView, touching nothing else.
 */
package de.ixviren.mobile.app.editorial.view.personalization;

import de.ixviren.mobile.app.personalization.PersonalizationSelectionManager;

import injection.MembersInjector;

public final class SportsSelectionLaneMembersInjector implements MembersInjector<SportsSelectionLaneView> {
  public static void injectPreferences(SportsSelectionLaneView view, PersonalizationSelectionManager personalizationSelectionManager) {
    view.personalizationSelectionManager = personalizationSelectionManager;
  }

}
