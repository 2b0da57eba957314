/*
 * Contract a generated component implements to inject EpgBottomSheetFragment fields.
 */
package de.ixviren.mobile.app.epg;

public interface EpgFragmentInjector {
  void injectEpgFragment(EpgBottomSheetFragment fragment);
}
