/*
 * Static setters that each store one dependency straight into a FormatSeasonLaneView field, with
 * no checks: injectLaneAdapter fills tagsVisibilityChecker, injectLaneListener fills
 * timeFormatter, and injectEpisodeSource fills downloadButtonController. A null argument is stored
 * as null, and a later call overwrites the earlier value.
 */
package de.ixviren.mobile.app.detail.series.format.tabs.folgen;

import app.download.DownloadButtonController;

import app.ui.format.EpisodeFormatter;

import injectors.MembersInjector;

import uihelpers.AdsMarkingGate;

public final class FormatSeasonLaneViewMembersInjector implements MembersInjector<FormatSeasonLaneView> {
    public static void injectLaneAdapter(FormatSeasonLaneView instance, AdsMarkingGate tagsVisibilityChecker) {
        instance.tagsVisibilityChecker = tagsVisibilityChecker;
    }

    public static void injectLaneListener(FormatSeasonLaneView instance, EpisodeFormatter timeFormatter) {
        instance.timeFormatter = timeFormatter;
    }

    public static void injectEpisodeSource(FormatSeasonLaneView instance, DownloadButtonController downloadButtonController) {
        instance.downloadButtonController = downloadButtonController;
    }
}
