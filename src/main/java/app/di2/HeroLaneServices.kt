package app.di2

import android.content.Context
import editorial.lanes.EditorialPathStorage
import servicelocator.ServiceLocator

/**
 * Registers what the editorial pages' hero lane is injected with: the one [EditorialPathStorage]
 * that holds the path of the editorial page on screen.
 */
internal fun ServiceLocator.registerHeroLaneServices(appContext: Context) {
    registerLazyFactory(EditorialPathStorage::class.java) { EditorialPathStorage() }
}
