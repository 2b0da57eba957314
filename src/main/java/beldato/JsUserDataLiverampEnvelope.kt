package beldato

import kotlinx.serialization.Serializable

//
// Liveramp envelope sent as user data
//
@Serializable()
data class JsUserDataLiverampEnvelope(
  val id: Double,
  val `value`: String
)
