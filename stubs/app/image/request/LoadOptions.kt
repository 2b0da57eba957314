// Stand-in for the image loader's request options under the name app.image.request.LoadOptions, which can't be
// had under that name: the real library's class (Coil 2's coil.request.Options: context, size, cache policies).
package app.image.request

typealias LoadOptions = coil.request.Options
