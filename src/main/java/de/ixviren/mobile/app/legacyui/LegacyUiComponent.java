/*
 * Contract that LegacyHiltFragment casts its generated component to, to inject fields.
 */
package de.ixviren.mobile.app.legacyui;

public interface LegacyUiComponent {
  void injectFragment(BaseMobileFragment baseMobileFragment);
}
