/*
 * Contract a generated component implements to inject EpgNowView fields.
 */
package de.ixviren.mobile.app.epg;

public interface EpgNowViewInjector {
  void injectEpgNowView(EpgNowView view);
}
