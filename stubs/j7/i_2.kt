// Stand-in for the minified name j7.i_2 of androidx.navigation: NavArgsLazy (navigation 2.8.5), the
// lazy navigation arguments of a fragment, read from the bundle by the Args class's fromBundle.
package j7

typealias i_2<T> = androidx.navigation.NavArgsLazy<T>
