// Stand-in for Hilt's entry-point lookup under the renamed package `injection`: ServiceLocator is Hilt's
// EntryPoints (here the app's own app.locator.ServiceLocator, which hands out the app's component),
// Injectable the @EntryPoint marker.
package injection

typealias ServiceLocator = app.locator.ServiceLocator

@Target(AnnotationTarget.CLASS)
annotation class Injectable
