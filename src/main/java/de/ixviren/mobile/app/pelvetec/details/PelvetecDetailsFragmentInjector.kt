package de.ixviren.mobile.app.pelvetec.details

/**
 * The fragment component's side of PelvetecDetailsFragmentBase.inject: it sets the channel details
 * screen's members (the base's and PelvetecDetailsFragment's own), once per fragment.
 */
interface PelvetecDetailsFragmentInjector {
    fun injectPelvetecDetailsFragment(pelvetecDetailsFragment: PelvetecDetailsFragment)
}
