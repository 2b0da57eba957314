/*
 * Contract a generated component implements to inject a LiveLaneView's fields.
 */
package de.ixviren.mobile.app.editorial.view.live;

public interface LiveLaneInjector {
  void injectLiveLane(LiveLaneView view);
}
