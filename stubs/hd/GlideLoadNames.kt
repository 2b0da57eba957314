// Stand-ins for minified library names of Glide's load package, handed on to com.bumptech.glide.load:
// hd.a_2 is DataSource, hd.g_2 is MultiTransformation.
package hd

typealias a_2 = com.bumptech.glide.load.DataSource

typealias g_2<T> = com.bumptech.glide.load.MultiTransformation<T>
