package app.catalog2

/**
 * Content details that play a video of their own: the path is the studio brand and the tags are
 * the product features.
 */
sealed interface PlayableDetails : Content.ContentDetails {
    val studioBrand: String?
    val features: Set<ProductFeature>

    override val path: String?
        get() = studioBrand

    override val tags: Set<ProductFeature>
        get() = features
}
