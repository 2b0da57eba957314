/*
 * Maps the failure code strings that the entitlement service returns to enum constants. Each
 * constant also carries the broader EntitlementErrorCode it is grouped under. A lookup scans the
 * entries in declaration order and compares each code exactly, so the match is case-sensitive.
 */
package entitlement2

/**
 * The reasons the entitlement service gives for refusing a token, by the code of its failures
 * ([EntitlementFailure.errorCode], e.g. "ENT_PINRequired"), each with the [EntitlementErrorCode] it
 * falls under. A code the app doesn't know has no reason.
 */
enum class EntitlementReason(val code: String, val errorCode: EntitlementErrorCode) {
    INVALID_JWT("ENT_InvalidJWT", EntitlementErrorCode.USER_TOKEN_INVALID),
    VALIDATION_TOKEN_ERROR("ENT_ValidationTokenError", EntitlementErrorCode.USER_TOKEN_INVALID),
    AUTHORIZATION_HEADER_MISSING("ENT_AuthorizationHeaderMissing", EntitlementErrorCode.USER_TOKEN_INVALID),
    ACCOUNT_NOT_FOUND("ENT_AccountNotFound", EntitlementErrorCode.USER_TOKEN_INVALID),
    /**
     * The string must match the service byte for byte, because lookup goes by the code and not by
     * the constant's name.
     */
    REGISTRATION_PLAYBACK_RESTRICTED("ENT_RVOD_Playback_Restricted", EntitlementErrorCode.LOGIN_REQUIRED),
    /**
     * This code does not follow the ENT_ plus constant-name pattern, which is why lookups must
     * never derive the string from the name.
     */
    SUBSCRIPTION_PLAYBACK_RESTRICTED("ENT_BUSINESS_MODEL_NOT_SUITABLE", EntitlementErrorCode.SUBSCRIPTION_REQUIRED),
    /**
     * This constant and the six below it all fall under AGE_RESTRICTION, including the PIN cases.
     */
    YOU_ARE_NOT_OLD_ENOUGH("ENT_YouAreNotOldEnough", EntitlementErrorCode.AGE_RESTRICTION),
    AGE_RATING_DOES_NOT_MATCH("ENT_AgeRatingDoesNotMatch", EntitlementErrorCode.AGE_RESTRICTION),
    PIN_REQUIRED("ENT_PINRequired", EntitlementErrorCode.AGE_RESTRICTION),
    PIN_INVALID("ENT_PINInvalid", EntitlementErrorCode.AGE_RESTRICTION),
    PIN_SETUP_REQUIRED("ENT_PINSetupRequired", EntitlementErrorCode.AGE_RESTRICTION),
    AGE_VERIFICATION_SETUP_REQUIRED("ENT_AgeVerificationSetupRequired", EntitlementErrorCode.AGE_RESTRICTION),
    AGE_VERIFICATION_NOT_SUCCESSFUL("ENT_AgeVerificationNotSuccessful", EntitlementErrorCode.AGE_RESTRICTION),
    /**
     * Three codes map to GEO_BLOCKING, including the VPN detection.
     */
    ASSET_NOT_AVAILABLE_IN_COUNTRY("ENT_AssetNotAvailableInCountry", EntitlementErrorCode.GEO_BLOCKING),
    EU_MEDIA_PORTABILITY("ENT_EUMediaPortability", EntitlementErrorCode.GEO_BLOCKING),
    USER_VPN_DETECTED("ENT_UserVPNDetected", EntitlementErrorCode.GEO_BLOCKING),
    WATCH_LIMIT_ERROR("ENT_WatchLimitError", EntitlementErrorCode.WATCH_LIMIT_REACHED),
    ASSET_NOT_FOUND("ENT_AssetNotFound", EntitlementErrorCode.CONTENT_NOT_FOUND),
    ASSET_NOT_AVAILABLE("ENT_AssetNotAvailable", EntitlementErrorCode.CONTENT_UNAVAILABLE),
    PUBLISHING_RIGHTS_NOT_USABLE("ENT_PublishingRightsNotUsable", EntitlementErrorCode.CONTENT_UNAVAILABLE);

    companion object {
        /**
         * For example, fromCode("ENT_PINRequired") gives PIN_REQUIRED, whose errorCode is
         * AGE_RESTRICTION. "ent_pinrequired" gives null because the match is case-sensitive. If
         * two constants ever shared a code, the one declared first would win.
         */
        fun fromCode(code: String): EntitlementReason? = entries.firstOrNull { it.code == code }

        /**
         * Same lookup under another name; it delegates to fromCode.
         */
        fun findByCode(code: String): EntitlementReason? = fromCode(code)

        /**
         * Despite its name, this also takes a failure code string and not an EntitlementErrorCode;
         * it delegates to fromCode.
         */
        fun fromErrorCode(code: String): EntitlementReason? = fromCode(code)
    }
}
