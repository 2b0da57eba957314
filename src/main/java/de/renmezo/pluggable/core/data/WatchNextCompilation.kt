/*
 * Parcelable watch-next entry that represents a compilation.
 */
package de.renmezo.pluggable.core.data

import app.model2.CompilationItem
import kotlinx.parcelize.Parcelize

/**
 * compilationItem is the only mutable property and may be reassigned after construction. All other
 * fields are fixed.
 */
@Parcelize
data class WatchNextCompilation(
  val id: String,
  val title: String?,
  override val duration: Long?,
  override val label: String?,
  override val isSubscriptionRequired: Boolean?,
  override val isRegistrationRequired: Boolean?,
  var compilationItem: CompilationItem?
) : WatchNext
