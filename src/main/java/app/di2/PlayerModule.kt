package app.di2

import android.content.Context
import app.util.BundleFileStore
import app.util.BundleVersionResolver

/**
 * Player bindings of the app's component: the store of downloaded player bundles in the app's files and
 * the resolver that reads a bundle's version from its file name.
 */
class PlayerModule {
    fun provideVersionFinder(): BundleVersionResolver = BundleVersionResolver()

    fun providePlayerFileHandler(context: Context): BundleFileStore = BundleFileStore(context)
}
