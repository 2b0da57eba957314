/*
 * Builds the three tabs shown on the registration wall, each with an image, a title and a
 * description, and orders them by the featured item that opened the wall. Images are URLs under
 * the image service base path, with a separate phone file and tablet file for each image.
 */
package app.auth

import app.auth.flow.AuthenticationResources as AuthResources
import app.auth.flow.FeaturedItem
import de.ixviren.mobile.authentication.R
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.MediaSource
import text.UiText

class RegwallTabs(
    authenticationResources: AuthResources,
) {
    /**
     * Read once at construction, so later changes to the resources do not affect this instance.
     */
    private val basePath = authenticationResources.imageServiceUrl

    /**
     * Maps each wall image to its phone and tablet file names under basePath.
     */
    private enum class RegwallImage(val phoneUrl: String, val tabletUrl: String) {
        DETAILS("reg-wall-phone-detailpage.jpg", "reg-wall-tablet-detailpage.jpg"),
        BOOKMARKS("reg-wall-phone-bookmarks.jpg", "reg-wall-tablet-bookmarks.jpg"),
        RESUME("reg-wall-phone-resume.jpg", "reg-wall-tablet-resume.jpg")
    }

    fun createTabs(state: FeaturedItem): List<RegWallTab> {
        val resumeTab = RegWallTab(
            image = imageResource(RegwallImage.RESUME),
            title = UiText.of(R.string.regwall_tab_cross_device_title),
            description = UiText.of(R.string.regwall_tab_cross_device_description)
        )

        val bookmarkTab = RegWallTab(
            image = imageResource(RegwallImage.BOOKMARKS),
            title = UiText.of(R.string.regwall_tab_bookmarks_title),
            description = UiText.of(R.string.regwall_tab_bookmarks_description)
        )

        val detailsTab = RegWallTab(
            image = imageResource(RegwallImage.DETAILS),
            title = UiText.of(R.string.regwall_tab_rvod_title),
            description = UiText.of(R.string.regwall_tab_rvod_description)
        )

        // The featured tab comes first and the resume tab always comes last. Because this when has
        // no else branch, every FeaturedItem case must be listed here for it to compile.
        return when (state) {
            FeaturedItem.BOOKMARK -> {
                listOf(
                    bookmarkTab,
                    detailsTab,
                    resumeTab,
                )
            }

            FeaturedItem.ON_DEMAND -> {
                listOf(
                    detailsTab,
                    bookmarkTab,
                    resumeTab
                )
            }

            // The live tab takes the place of the details tab, so the on-demand details text is
            // not shown in this case.
            FeaturedItem.LIVE -> {
                // The live tab reuses the details image
                val liveDetailsTab = RegWallTab(
                    image = imageResource(RegwallImage.DETAILS),
                    title = UiText.of(R.string.regwall_tab_live_tv_title),
                    description = UiText.of(R.string.regwall_tab_live_tv_description)
                )
                listOf(
                    liveDetailsTab,
                    bookmarkTab,
                    resumeTab
                )
            }
        }
    }

    private fun imageResource(type: RegwallImage): MediaSource {
        val url = "$basePath/${type.phoneUrl}"
        return MediaSource.urlWithBuilder(url, ImageSpec.Original) {
            setTabletUrl("$basePath/${type.tabletUrl}")
            setPhoneUrl(url)
        }
    }
}
