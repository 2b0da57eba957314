// Stand-in for ExoPlayer 2's SubtitleView members under minified names (e, f), which can't be had
// under those names: they are the view's two no-argument set-up calls, each handing on to the real
// SubtitleView of ExoPlayer 2.19.1.
package com.google.android.exoplayer2.ui

/** Takes the caption style from the device's accessibility settings. */
fun SubtitleView.e() = setUserDefaultStyle()

/** Takes the caption text size from the device's accessibility settings. */
fun SubtitleView.f() = setUserDefaultTextSize()
