package app.tv.ui

/**
 * Kinds of TV control, visible only inside this module.
 */
internal enum class TvControlKind {
    TvActionBar,
    Slider
}
