// Stand-in for the minified Hilt names under package ww: ServiceLocator is Hilt's EntryPoints (here the
// app's own app.locator.ServiceLocator, which hands out the app's component), Injectable the @EntryPoint
// marker.
package ww

typealias ServiceLocator = app.locator.ServiceLocator

@Target(AnnotationTarget.CLASS)
annotation class Injectable
