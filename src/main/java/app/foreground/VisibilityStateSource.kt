/*
 * Declares one method that supplies a Flow of AppVisibilityState values.
 */
package app.foreground

import kotlinx.coroutines.flow.Flow

interface VisibilityStateSource {
    fun visibilityStates(): Flow<AppVisibilityState>
}
