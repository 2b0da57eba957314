// Stand-in for the image loader's cache-key interface under the name app.imagecache.CacheKeyer, which can't be had
// under that name: it is the real library's interface (coil.key.Keyer: key(data, options)).
package app.imagecache

typealias CacheKeyer<T> = coil.key.Keyer<T>
