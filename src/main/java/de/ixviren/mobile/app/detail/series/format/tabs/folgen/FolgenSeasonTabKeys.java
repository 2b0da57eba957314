/*
 * Holds a public, reassignable tab key string equal to FolgenSeasonLaneKeys.laneKey.
 */
package de.ixviren.mobile.app.detail.series.format.tabs.folgen;

public final class FolgenSeasonTabKeys {
    public static String tabKey = "de.ixviren.mobile.app.detail.series.format.tabs.folgen.t0";
}
