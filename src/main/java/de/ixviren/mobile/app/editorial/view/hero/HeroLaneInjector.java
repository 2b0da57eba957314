/*
 * Injection contract that HeroLaneBase casts its generated component to.
 */
package de.ixviren.mobile.app.editorial.view.hero;

public interface HeroLaneInjector {
  void inject(HeroLaneView view);
}
