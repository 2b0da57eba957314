// Stand-in for the image library's request options' context under its minified name c(), which the app's
// data mappers (app/mapper2) call on Coil 3's Options.
package coil.request.delegate

import coil3.request.Options

fun Options.c(): android.content.Context = context
