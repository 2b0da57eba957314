package de.ixviren.domain.authentication.internal

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** The body of a logout answer; the callers only need to know that it came. */
@Serializable
@Keep
internal class LogoutResponse
