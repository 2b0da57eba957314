package beldato

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the different variants of the business logic library.
 */
@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.beldato.JsBusinessLogicLibraryVariant")
enum class JsBusinessLogicLibraryVariant(private val wireName: String) {
    @SerialName("default")
    Default("default"),

    @SerialName("ott")
    Ott("ott"),
}
