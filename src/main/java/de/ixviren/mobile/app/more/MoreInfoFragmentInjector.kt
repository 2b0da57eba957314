package de.ixviren.mobile.app.more

/**
 * The fragment component's side of MoreInfoFragmentBase.inject: it sets MoreInfoFragment's own
 * members, once per fragment.
 */
interface MoreInfoFragmentInjector {
    fun injectMoreInfoFragment(moreInfoFragment: MoreInfoFragment)
}
