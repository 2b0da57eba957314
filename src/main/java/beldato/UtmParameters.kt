package beldato

import kotlinx.serialization.Serializable

/**
 * UTM parameters of the context data; the app sends none (ConfigMapper maps them to null).
 */
@Serializable
class UtmParameters
