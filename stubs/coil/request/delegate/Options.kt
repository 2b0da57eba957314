// Stand-in for the image library's minified request options (coil.request.delegate.n_2) that the app's
// data mappers (app/mapper2) receive: Coil 3's Options; c() is its context.
package coil.request.delegate

typealias n_2 = coil3.request.Options

fun n_2.c(): android.content.Context = context
