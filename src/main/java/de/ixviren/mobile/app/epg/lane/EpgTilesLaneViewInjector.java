/*
 * Contract the lane view's component must implement to receive the constructed view.
 */
package de.ixviren.mobile.app.epg.lane;

public interface EpgTilesLaneViewInjector {
  public void inject(EpgTilesLaneView view);
}
