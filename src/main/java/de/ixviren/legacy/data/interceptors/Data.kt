/*
 * Wraps one untyped page value, whose serializer comes from the runtime serializers module.
 */
package de.ixviren.legacy.data.interceptors

import androidx.annotation.Keep
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class Data(
    @Contextual
    val page: Any?
)
