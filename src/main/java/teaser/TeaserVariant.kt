package teaser

/** The look of an interactivity teaser, as Teaser.build reads it from the teaser's "variant". */
enum class TeaserVariant {
    Expanded,
    ImageOnly,
    Cover,
}
