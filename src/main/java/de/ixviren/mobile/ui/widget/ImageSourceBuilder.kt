/*
 * Collects optional device-specific image URLs into a map keyed by SourceType, and on build wraps
 * that map into one CompositeRemoteImageResource with a fallback made from the constructor URL.
 * Every entry uses the same ImageSpec.
 */
package de.ixviren.mobile.ui.widget

class ImageSourceBuilder(
    private val url: String?,
    private val profile: ImageSpec,
) {
    private val sources = LinkedHashMap<SourceType, ImageModelWithText>()

    fun build(): AvatarImage = CompositeRemoteImageResource(
        entries = sources,
        fallback = SingleRemoteImageResource(
            url = url,
            profile = profile,
        )
    )

    fun setPhoneUrl(url: String?) {
        // A null URL leaves any earlier PHONE entry untouched.
        if (url != null) {
            sources[SourceType.PHONE] = SingleRemoteImageResource(
                url = url,
                profile = profile,
            )
        }
    }

    fun setTabletUrl(url: String?) {
        if (url != null) {
            sources[SourceType.TABLET_ALWAYS] = SingleRemoteImageResource(
                url = url,
                profile = profile,
            )
        }
    }
}
