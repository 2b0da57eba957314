package userattributes

import kotlinx.coroutines.flow.Flow

/**
 * The current user's attributes, each time they change.
 */
interface UserAttributesSource {
    fun attributes(): Flow<UserAttributes>
}
