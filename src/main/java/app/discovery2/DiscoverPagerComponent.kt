package app.discovery2

import de.ixviren.mobile.app.discover.DiscoverPagerFragment

/**
 * The fragment component's side of DiscoverPagerFragmentBase.inject: it sets the discover pager's
 * members (BaseMobileFragment's and the pager's own), once per fragment.
 */
interface DiscoverPagerComponent {
    fun injectDiscoverPagerFragment(discoverPagerFragment: DiscoverPagerFragment)
}
