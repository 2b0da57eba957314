/*
 * Contract the component must implement so the base view can hand it the finished view to inject.
 */
package de.ixviren.mobile.app.epg.channeltab;

public interface NewEpgChannelSwitchViewInjector {
  public void inject(NewEpgChannelSwitchView view);
}
