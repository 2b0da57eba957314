/*
 * Offers shortcuts that wrap a URL, file path or resource id in an AvatarImage implementation, so
 * callers never name the concrete classes. urlWithBuilder creates an ImageSourceBuilder from the
 * URL and profile, runs the caller's block on it, then returns whatever build() produces.
 */
package de.ixviren.mobile.ui.widget

/**
 * Describes where the image data can be loaded from.
 *
 * Use [Factory] for common creation shortcuts (static/file/resource).
 */
sealed interface AvatarImage {
    companion object Factory {
        fun url(url: String): AvatarImage = StaticRemoteImageResource(url)

        fun urlWithProfile(
            url: String?,
            profile: ImageSpec
        ): AvatarImage = SingleRemoteImageResource(url, profile)

        fun urlWithBuilder(
            url: String?,
            profile: ImageSpec,
            builder: (ImageSourceBuilder.() -> Unit)
        ): AvatarImage = ImageSourceBuilder(url = url, profile = profile).apply(builder).build()

        fun file(filePath: String): AvatarImage = FilePath(filePath)

        fun resource(resId: Int): AvatarImage = ResId(resId)

        /**
         * Each call returns the same shared instance held in a private field below, and failing()
         * does the same.
         */
        fun empty(): AvatarImage = EMPTY

        fun failing(): AvatarImage = FAILING

        private val EMPTY = SingleRemoteImageResource("", ImageSpec.Original)
        private val FAILING = SingleRemoteImageResource(
            "Failing",
            ImageSpec.Original
        )
    }
}
