/*
 * Injection contract that GenreLaneBase casts its generated component to.
 */
package de.ixviren.mobile.app.editorial.view.genre;

public interface GenreLaneInjector {
  void inject(GenreLaneView view);
}
