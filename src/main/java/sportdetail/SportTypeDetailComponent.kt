package sportdetail

import de.ixviren.mobile.app.sport.detail.SportTypeDetailFragment

/**
 * The fragment component's side of BaseSportTypeDetailFragment.inject: it sets the sport type page's
 * members (BaseMobileFragment's, LaneSectionFragment's and the page's own), once per fragment.
 */
interface SportTypeDetailComponent {
    fun inject(sportTypeDetailFragment: SportTypeDetailFragment)
}
