/*
 * Lists a fixed set of error kinds, each as an enum entry that carries its wire string twice: once
 * in the SerialName used by kotlinx.serialization and once in the code property that callers can
 * read directly. Nothing here has logic. Encoding an entry writes its SerialName, and decoding a
 * string maps it back to the entry with that name.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName sets the descriptor name that kotlinx.serialization reports, so it is
 * independent of this Kotlin package and simple name. The Suppress only silences the lint check on
 * the PascalCase entry names.
 */
@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsErrorCode")
@Suppress("EnumEntryName")
enum class JsErrorCode(
    val code: String
) {
    /**
     * Each entry repeats one string in both SerialName and code, and the two must stay identical.
     * JSON encoding and decoding use only the SerialName. If only the constructor argument is
     * edited, code disagrees with the wire text: AdBlocked would still decode from "AD_BLOCKED"
     * but report the other string.
     */
    @SerialName("AD_BLOCKED")
    AdBlocked("AD_BLOCKED"),

    @SerialName("AD_CREATIVE_MISSING_ERROR")
    AdCreativeMissingError("AD_CREATIVE_MISSING_ERROR"),

    @SerialName("AD_EMPTY_BODY")
    AdEmptyBody("AD_EMPTY_BODY"),

    @SerialName("AD_EMPTY_VAST")
    AdEmptyVast("AD_EMPTY_VAST"),

    @SerialName("AD_ERROR")
    AdError("AD_ERROR"),

    @SerialName("AD_INLINE_VAST_MISSING_ERROR")
    AdInlineVastMissingError("AD_INLINE_VAST_MISSING_ERROR"),

    @SerialName("AD_LOAD_FETCHING_FAILED")
    AdLoadFetchingFailed("AD_LOAD_FETCHING_FAILED"),

    @SerialName("AD_MEDIAFILE_ERROR")
    AdMediafileError("AD_MEDIAFILE_ERROR"),

    @SerialName("AD_NETWORK_ERROR")
    AdNetworkError("AD_NETWORK_ERROR"),

    @SerialName("AD_NO_CONSENT")
    AdNoConsent("AD_NO_CONSENT"),

    @SerialName("AD_NO_SUPPORTED_MEDIAFILE_PROVIDED")
    AdNoSupportedMediafileProvided("AD_NO_SUPPORTED_MEDIAFILE_PROVIDED"),

    @SerialName("AD_PARSING_FAILED")
    AdParsingFailed("AD_PARSING_FAILED"),

    @SerialName("AD_POD_DATA_MAPPING_FAILED")
    AdPodDataMappingFailed("AD_POD_DATA_MAPPING_FAILED"),

    @SerialName("AD_POD_FETCHING_ERROR")
    AdPodFetchingError("AD_POD_FETCHING_ERROR"),

    @SerialName("AD_POD_PROVIDER_ERROR")
    AdPodProviderError("AD_POD_PROVIDER_ERROR"),

    @SerialName("AD_POD_URL_BUILDER_FAILED")
    AdPodURLBuilderFailed("AD_POD_URL_BUILDER_FAILED"),

    @SerialName("AD_RESOLVING_ERROR")
    AdResolvingError("AD_RESOLVING_ERROR"),

    @SerialName("AD_SHIMMED_VAST")
    AdShimmedVast("AD_SHIMMED_VAST"),

    @SerialName("AD_SOURCE_CLIENT_ERROR")
    AdSourceClientError("AD_SOURCE_CLIENT_ERROR"),

    @SerialName("AD_TRACKING_ERROR")
    AdTrackingError("AD_TRACKING_ERROR"),

    @SerialName("AD_VIEWABILITY_ERROR")
    AdViewabilityError("AD_VIEWABILITY_ERROR"),

    @SerialName("AD_WRAPPER_LIMIT_REACHED")
    AdWrapperLimitReached("AD_WRAPPER_LIMIT_REACHED"),

    /**
     * Entry names do not convert mechanically to codes. BllCDNURLParseFailed keeps its acronyms in
     * capitals, yet its code is "BLL_CDN_URL_PARSE_FAILED". Look codes up through code or the
     * serializer rather than by transforming the entry name.
     */
    @SerialName("BLL_CDN_URL_PARSE_FAILED")
    BllCDNURLParseFailed("BLL_CDN_URL_PARSE_FAILED"),

    @SerialName("BLL_EVAL_ERROR")
    BllEvalError("BLL_EVAL_ERROR"),

    @SerialName("ENTITLEMENT_TOKEN_DECODE_FAILED")
    EntitlementTokenDecodeFailed("ENTITLEMENT_TOKEN_DECODE_FAILED"),

    @SerialName("LAR_PAYLOAD_ENCODING_FAILED")
    LarPayloadEncodingFailed("LAR_PAYLOAD_ENCODING_FAILED"),

    @SerialName("LOADER_ERROR")
    LoaderError("LOADER_ERROR"),

    @SerialName("MEDIA_FILE_RESOLVER_DUPLICATED")
    MediaFileResolverDuplicated("MEDIA_FILE_RESOLVER_DUPLICATED"),

    @SerialName("MEDIA_FILE_RESOLVER_TRANSCODED_SOURCE_MISSING")
    MediaFileResolverTranscodedSourceMissing("MEDIA_FILE_RESOLVER_TRANSCODED_SOURCE_MISSING"),

    @SerialName("MISSING_CLIENT_METADATA")
    MissingClientMetadata("MISSING_CLIENT_METADATA"),

    @SerialName("NETWORK_ERROR")
    NetworkError("NETWORK_ERROR"),

    @SerialName("NOT_INITIALISED")
    NotInitialised("NOT_INITIALISED"),

    @SerialName("OM_SDK_EVAL_ERROR")
    OmSDKEvalError("OM_SDK_EVAL_ERROR"),

    @SerialName("OMID_SERVICE_SCRIPT_CDN_URL_PARSE_FAILED")
    OmidServiceScriptCDNURLParseFailed("OMID_SERVICE_SCRIPT_CDN_URL_PARSE_FAILED"),

    @SerialName("OMID_SERVICE_SCRIPT_ERROR")
    OmidServiceScriptError("OMID_SERVICE_SCRIPT_ERROR"),

    @SerialName("OMID_SESSION_CLIENT_CDN_URL_PARSE_FAILED")
    OmidSessionClientCDNURLParseFailed("OMID_SESSION_CLIENT_CDN_URL_PARSE_FAILED"),

    @SerialName("OMID_SESSION_CLIENT_ERROR")
    OmidSessionClientError("OMID_SESSION_CLIENT_ERROR"),

    @SerialName("OVERLAY_AD_DATA_MAPPING_FAILED")
    OverlayAdDataMappingFailed("OVERLAY_AD_DATA_MAPPING_FAILED"),

    @SerialName("OVERLAY_AD_FETCHING_ERROR")
    OverlayAdFetchingError("OVERLAY_AD_FETCHING_ERROR"),

    @SerialName("OVERLAY_AD_NO_MATCHING_TIMEOFFSET_ERROR")
    OverlayAdNoMatchingTimeoffsetError("OVERLAY_AD_NO_MATCHING_TIMEOFFSET_ERROR"),

    @SerialName("OVERLAY_AD_PROVIDER_ERROR")
    OverlayAdProviderError("OVERLAY_AD_PROVIDER_ERROR"),

    @SerialName("OVERLAY_AD_URL_BUILDER_FAILED")
    OverlayAdURLBuilderFailed("OVERLAY_AD_URL_BUILDER_FAILED"),

    @SerialName("PLAYBACK_NO_SOURCE_PROVIDED")
    PlaybackNoSourceProvided("PLAYBACK_NO_SOURCE_PROVIDED"),

    @SerialName("PLAYBACK_NO_SUPPORTED_SOURCE_PROVIDED")
    PlaybackNoSupportedSourceProvided("PLAYBACK_NO_SUPPORTED_SOURCE_PROVIDED"),

    @SerialName("QA_PRESET_FETCH_FAILED")
    QAPresetFetchFailed("QA_PRESET_FETCH_FAILED"),

    @SerialName("QA_PRESET_PARSER_FAILED")
    QAPresetParserFailed("QA_PRESET_PARSER_FAILED"),

    @SerialName("RESPONSE_READ_ERROR")
    ResponseReadError("RESPONSE_READ_ERROR"),

    @SerialName("SCHEDULER_ERROR")
    SchedulerError("SCHEDULER_ERROR"),

    @SerialName("STATE_MACHINE_ERROR")
    StateMachineError("STATE_MACHINE_ERROR"),

    @SerialName("STATE_MACHINE_TRANSITION_ERROR")
    StateMachineTransitionError("STATE_MACHINE_TRANSITION_ERROR"),

    @SerialName("TIMEOUT_ERROR")
    TimeoutError("TIMEOUT_ERROR"),

    /**
     * Unknown is an ordinary entry matched only by the literal string "UNKNOWN". With default
     * settings, kotlinx.serialization throws on a string that matches no entry's serial name
     * rather than falling back to this entry.
     */
    @SerialName("UNKNOWN")
    Unknown("UNKNOWN"),

    @SerialName("VAST_VALIDATION_ERROR")
    VastValidationError("VAST_VALIDATION_ERROR"),

    @SerialName("WATCHTIME_TRACKING_ERROR")
    WatchtimeTrackingError("WATCHTIME_TRACKING_ERROR"),

    /**
     * Inserting or reordering entries shifts ordinal values and compareTo results but leaves the
     * JSON form unchanged, because that form uses serial names only.
     */
    @SerialName("WATCHTIME_UPDATE_TO_SERVICE_FAILED")
    WatchtimeUpdateToServiceFailed("WATCHTIME_UPDATE_TO_SERVICE_FAILED");
}
