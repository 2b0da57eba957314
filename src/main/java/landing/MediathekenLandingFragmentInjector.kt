package landing

import de.ixviren.mobile.app.pelvetec.channels.PelvetecLandingFragment

/**
 * The fragment component's side of InjectablePelvetecFragment.inject: it sets the channel landing
 * page's members (BaseMobileFragment's, LaneSectionFragment's and the page's own), once per fragment.
 */
interface MediathekenLandingFragmentInjector {
    fun injectPelvetecLandingFragment(pelvetecLandingFragment: PelvetecLandingFragment)
}
