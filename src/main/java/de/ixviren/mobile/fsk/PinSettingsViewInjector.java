package de.ixviren.mobile.fsk;

/**
 * Implemented by the activity's component; BaseOverlaySettingsView casts to it.
 */
public interface PinSettingsViewInjector {
  void injectPinSettingsView(PinSettingsView view);
}
