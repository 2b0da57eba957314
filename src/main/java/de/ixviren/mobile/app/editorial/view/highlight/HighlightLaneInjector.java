/*
 * Injection contract that HighlightLaneBase casts its generated component to.
 */
package de.ixviren.mobile.app.editorial.view.highlight;

public interface HighlightLaneInjector {
  void inject(HighlightLaneView view);
}
