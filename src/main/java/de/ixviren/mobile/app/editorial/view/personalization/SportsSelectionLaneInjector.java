/*
 * Contract a generated component implements to inject SportsSelectionLaneView fields.
 */
package de.ixviren.mobile.app.editorial.view.personalization;

public interface SportsSelectionLaneInjector {
  void injectSportsSelection(SportsSelectionLaneView view);
}
