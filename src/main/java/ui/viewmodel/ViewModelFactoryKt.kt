/*
 * Creates a Hilt view-model factory from the current context and the owner's default factory, or
 * returns null if the owner offers none.
 */
package ui.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.hilt.navigation.HiltViewModelFactory as createViewModelFactory
import kotlin.PublishedApi

/**
 * Marked so that public inline callers may use this internal function.
 */
@PublishedApi
@Composable
internal fun createDefaultViewModelFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory? {
  return if (owner is HasDefaultViewModelProviderFactory) {
    createViewModelFactory(LocalContext.current, owner.defaultViewModelProviderFactory)
  } else {
    null
  }
}
