/*
 * Contract LiveBaseFragment casts its component to, to inject a LiveFragment.
 */
package de.ixviren.mobile.app.live;

public interface LiveScreenComponent {
  void injectLiveFragment(LiveFragment liveFragment);
}
