package beldato

import kotlinx.serialization.Serializable

/**
 * API options of the native wrapper; the app passes none (AdSdkSession leaves them null).
 */
@Serializable
class AdSource
