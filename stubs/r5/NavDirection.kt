// Stand-in for the navigation library's directions interface under the minified name r5.NavDirection, which can't be
// had under that name: it is the real library's interface (androidx.navigation.NavDirections: actionId, arguments).
package r5

typealias NavDirection = androidx.navigation.NavDirections
