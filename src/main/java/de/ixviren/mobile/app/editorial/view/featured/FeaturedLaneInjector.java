/*
 * Injection contract that FeaturedLaneBase expects from its generated component.
 */
package de.ixviren.mobile.app.editorial.view.featured;

public interface FeaturedLaneInjector {
  void inject(FeaturedLaneView view);
}
