/*
 * Predicates comparing an entitlement's error code to exact, case-sensitive strings; a null code
 * gives false.
 */
package app.model2

fun EntitlementInfo.isBusinessModelNotSuitable() =
    errorCode == "ENT_BUSINESS_MODEL_NOT_SUITABLE"

fun EntitlementInfo.isRvodPlaybackRestricted() =
    errorCode == "ENT_RVOD_Playback_Restricted"
