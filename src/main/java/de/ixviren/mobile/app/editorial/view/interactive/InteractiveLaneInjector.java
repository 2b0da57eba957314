/*
 * Injection contract that InteractiveLaneBase casts its generated component to.
 */
package de.ixviren.mobile.app.editorial.view.interactive;

public interface InteractiveLaneInjector {
  void inject(InteractiveLaneView view);
}
