package app.di2

import app.coroutines.DefaultDispatcherProvider
import app.coroutines.DispatcherProvider

/**
 * Core bindings of the app's component: the dispatchers the app runs on are the default ones.
 */
class CoreModule {
    fun provideDispatcherProvider(dispatcherProvider: DefaultDispatcherProvider): DispatcherProvider = dispatcherProvider
}
