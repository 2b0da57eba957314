/*
 * Marks the app's dispatcher provider type within this package.
 */
package app.coroutines2

import app.coroutines.DispatcherProvider

interface AppDispatchers : DispatcherProvider
