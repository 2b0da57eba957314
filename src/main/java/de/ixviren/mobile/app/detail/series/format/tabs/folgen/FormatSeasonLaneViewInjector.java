/*
 * Declares the single call a component uses to fill a FormatSeasonLaneView's fields.
 */
package de.ixviren.mobile.app.detail.series.format.tabs.folgen;

public interface FormatSeasonLaneViewInjector {
    void injectView(FormatSeasonLaneView formatSeasonLaneView);
}
