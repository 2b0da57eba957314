/*
 * Holds a public, reassignable lane key string equal to FolgenSeasonTabKeys.tabKey.
 */
package de.ixviren.mobile.app.detail.series.format.tabs.folgen;

public final class FolgenSeasonLaneKeys {
    public static String laneKey = "de.ixviren.mobile.app.detail.series.format.tabs.folgen.t0";
}
