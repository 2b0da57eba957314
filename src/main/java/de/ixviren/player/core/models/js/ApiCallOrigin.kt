package de.ixviren.player.core.models.js

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded as the lowercase companion strings, not the enum names; changing a constant changes the
 * wire format.
 */
@Serializable
public enum class ApiCallOrigin {
  @SerialName(ORIGIN_USER) USER,
  @SerialName(ORIGIN_API) API,
  @SerialName(ORIGIN_RESUME) RESUME,
  ;

  public companion object {
    /** invoked from user interaction */
    public const val ORIGIN_USER: String = "user"
    public const val ORIGIN_API: String = "api"
    /** TODO what is the different between resume an api ? */
    public const val ORIGIN_RESUME: String = "resume"
  }
}
