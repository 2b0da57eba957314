package app.catalog2

import de.ixviren.domain.asset.MediaAgeRating

sealed interface Content : TitledAsset {
    sealed interface ContentDetails : Content {
        val colors: AssetColors
        val images: AssetImages
        val path: String?
        val tags: Set<ProductFeature>
        val ageRating: MediaAgeRating
        val description: String?
        val brand: Brand2?
        val video: Video

        /**
         * The video that plays this content.
         */
        val links: Video
            get() = video

        /**
         * Movie and SportsMatch resolve to their trailer, Episode and CompilationItem to the
         * parent's trailer; Extra and Clip are their own base.
         */
        val baseAsset: ContentDetails?
            get() = when (this) {
                is Movie -> trailer
                is Episode -> parent.trailer
                is CompilationItem -> parent.trailer
                is Extra -> this
                is Clip -> this
                is SportsMatch -> trailer
            }
    }

    sealed interface Viewable : Content {
        val playbackInfo: Livestream
    }
}
