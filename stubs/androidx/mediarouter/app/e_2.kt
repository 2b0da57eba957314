// Stand-in for the minified mediarouter name androidx.mediarouter.app.e_2: the real
// MediaRouteControllerDialog.
package androidx.mediarouter.app

typealias e_2 = MediaRouteControllerDialog
