/*
 * Contract that LiveHiltFragment casts its component to, to inject a JoynPlayerLiveFragment.
 */
package de.ixviren.mobile.app.live;

public interface LiveFragmentComponent {
  void injectPlayerFragment(JoynPlayerLiveFragment joynPlayerLiveFragment);
}
