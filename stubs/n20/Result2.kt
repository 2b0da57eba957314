// Stand-in for the result type under its minified package name (n20.Result2): the type is the app's
// own app.result.Result2.
package n20

typealias Result2<V> = app.result.Result2<V>
