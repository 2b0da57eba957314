// Stand-in for Coil's Image under the renamed name app.imageloader.CachedImage, which can't be had
// under that name: the real coil3.Image (what a request's listener and the memory cache receive).
package app.imageloader

typealias CachedImage = coil3.Image
