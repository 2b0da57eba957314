// Stand-in for the image library's renamed debug logger; it is Coil 3's.
package app.imageloader.util

typealias DebugLogger = coil3.util.DebugLogger
