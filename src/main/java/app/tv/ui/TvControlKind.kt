/*
 * Names two kinds of TV control: an action bar and a slider.
 */
package app.tv.ui

enum class TvControlKind {
    TvActionBar,
    Slider
}
