package de.ixviren.mobile.app.more

import de.ixviren.mobile.app.legacyui.BaseMobileFragment
import de.renmezo.pluggable.core.cover.CoverImage
import de.renmezo.pluggable.core.cover.LegacyImageProfile

/**
 * The injecting base of the more-info screen, on the legacy BaseMobileFragment: after the legacy
 * members it injects MoreInfoFragment's own once, through the fragment's component
 * (MoreInfoFragmentInjector).
 */
abstract class MoreInfoFragmentBase : BaseMobileFragment() {

    private var moreInfoInjected = false

    override fun inject() {
        super.inject()
        if (!moreInfoInjected) {
            moreInfoInjected = true
            (generatedComponent() as MoreInfoFragmentInjector).injectMoreInfoFragment(this as MoreInfoFragment)
        }
    }

    @JvmName("brandLogoImageUrlOf")
    fun List<CoverImage>.getBrandLogoImageUrl(profile: LegacyImageProfile? = null) = getBrandLogoImageUrl(this, profile)
}
