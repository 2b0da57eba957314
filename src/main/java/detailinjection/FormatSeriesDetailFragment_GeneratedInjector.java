package detailinjection;

import de.ixviren.mobile.app.detail.series.format.FormatSeriesDetailFragment;

/**
 * The fragment component's side of FormatSeriesDetailFragmentBase.inject: it sets the series
 * detail screen's members (its detail base's and its own), once per fragment.
 */
public interface FormatSeriesDetailFragment_GeneratedInjector {
    void injectFormatSeriesDetailFragment(FormatSeriesDetailFragment formatSeriesDetailFragment);
}
