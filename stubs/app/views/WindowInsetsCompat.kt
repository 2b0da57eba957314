// Stand-in for androidx.core's WindowInsetsCompat under the renamed package app.views, which can't be
// had under that name: the real class.
package app.views

typealias WindowInsetsCompat = androidx.core.view.WindowInsetsCompat
