package rum.internal

import com.datadog.android.api.context.UserInfo

/**
 * True when any field is non-null or additionalProperties has entries.
 */
fun UserInfo.hasContent(): Boolean {
    return id != null || name != null || email != null || additionalProperties.isNotEmpty()
}
