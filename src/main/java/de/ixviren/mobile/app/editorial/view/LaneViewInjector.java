/*
 * Declares the single call a component uses to fill a LaneView's fields.
 */
package de.ixviren.mobile.app.editorial.view;

public interface LaneViewInjector {
    void injectView(LaneView laneView);
}
