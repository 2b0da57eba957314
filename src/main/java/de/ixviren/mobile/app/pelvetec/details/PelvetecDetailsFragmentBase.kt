package de.ixviren.mobile.app.pelvetec.details

import de.ixviren.mobile.app.legacyui.BaseMobileFragment
import sellelio.navigation.DetailsFragmentInjector

/**
 * The injecting base of the channel details screen, on the legacy BaseMobileFragment: besides the
 * base's members it has the fragment's component set PelvetecDetailsFragment's own members, once.
 */
abstract class PelvetecDetailsFragmentBase : BaseMobileFragment() {

    private var detailsInjected = false

    override fun inject() {
        super.inject()
        if (!detailsInjected) {
            detailsInjected = true
            (generatedComponent() as DetailsFragmentInjector).injectFragment(this as PelvetecDetailsFragment)
        }
    }
}
