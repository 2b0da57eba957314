// Stand-in for the image library's renamed crossfade options; they hand on to Coil 3.
package app.imageloader.request

import app.imageloader.ImageLoader
import coil3.request.crossfade

fun ImageLoader.Builder.crossfadeEnabled(enable: Boolean): ImageLoader.Builder = apply { real.crossfade(enable) }

fun ImageLoader.Builder.crossfadeMillis(durationMillis: Int): ImageLoader.Builder = apply { real.crossfade(durationMillis) }
