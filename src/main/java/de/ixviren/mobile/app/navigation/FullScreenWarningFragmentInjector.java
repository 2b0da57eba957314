/*
 * Cast target for the fragment's generated component; its single method injects the fragment.
 */
package de.ixviren.mobile.app.navigation;

public interface FullScreenWarningFragmentInjector {
  void injectFullScreenWarningFragment(FullScreenWarningFragment fullScreenWarningFragment);
}
