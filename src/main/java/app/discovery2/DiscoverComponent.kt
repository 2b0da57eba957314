package app.discovery2

/**
 * The fragment component's side of DiscoverFragmentBase.inject: it sets a discover page's members
 * (BaseMobileFragment's, LaneSectionFragment's and the page's own), once per fragment.
 */
interface DiscoverComponent {
    fun injectEditorialFragment(editorialFragment: EditorialFragment)
}
