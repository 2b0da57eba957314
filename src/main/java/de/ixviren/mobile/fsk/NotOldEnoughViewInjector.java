package de.ixviren.mobile.fsk;

/**
 * Implemented by the activity's component; BaseOverlayView casts to it.
 */
public interface NotOldEnoughViewInjector {
  void injectNotOldEnoughView(NotOldEnoughView view);
}
