/*
 * Enumerates failure kinds for the ads code, each paired with an upper snake case string in value.
 * Codes are grouped by prefix per area, such as Ad, AdPod, OverlayAd, MediaFileResolver, QAPreset,
 * StateMachine and WatchTime.
 */
package ads4

/**
 * value does not always follow from the name by inserting underscores: AdMediaFileError maps to
 * AD_MEDIAFILE_ERROR, and WatchTimeTrackingError maps to WATCHTIME_TRACKING_ERROR.
 */
enum class ErrorCode(
  val value: String,
) {
  AdBlocked("AD_BLOCKED"),
  AdCreativeMissingError("AD_CREATIVE_MISSING_ERROR"),
  AdEmptyBody("AD_EMPTY_BODY"),
  AdEmptyVast("AD_EMPTY_VAST"),
  /**
   * The constant AdError shares its name with the AdError data class in this package, but the two
   * are separate things.
   */
  AdError("AD_ERROR"),
  AdInlineVastMissingError("AD_INLINE_VAST_MISSING_ERROR"),
  AdLoadFetchingFailed("AD_LOAD_FETCHING_FAILED"),
  AdMediaFileError("AD_MEDIAFILE_ERROR"),
  AdNetworkError("AD_NETWORK_ERROR"),
  AdNoConsent("AD_NO_CONSENT"),
  /**
   * MEDIAFILE is again written as one word in this value, unlike the spaced name.
   */
  AdNoSupportedMediaFileProvided("AD_NO_SUPPORTED_MEDIAFILE_PROVIDED"),
  AdParsingFailed("AD_PARSING_FAILED"),
  AdPodDataMappingFailed("AD_POD_DATA_MAPPING_FAILED"),
  AdPodFetchingError("AD_POD_FETCHING_ERROR"),
  AdPodProviderError("AD_POD_PROVIDER_ERROR"),
  AdPodUrlBuilderFailed("AD_POD_URL_BUILDER_FAILED"),
  AdResolvingError("AD_RESOLVING_ERROR"),
  AdShimmedVast("AD_SHIMMED_VAST"),
  AdSourceClientError("AD_SOURCE_CLIENT_ERROR"),
  AdTrackingError("AD_TRACKING_ERROR"),
  AdViewabilityError("AD_VIEWABILITY_ERROR"),
  AdWrapperLimitReached("AD_WRAPPER_LIMIT_REACHED"),
  /**
   * The name keeps the acronyms run together, but value splits them: BLL_CDN_URL_PARSE_FAILED.
   */
  BllCDNURLParseFailed("BLL_CDN_URL_PARSE_FAILED"),
  BllEvalError("BLL_EVAL_ERROR"),
  EntitlementTokenDecodeFailed("ENTITLEMENT_TOKEN_DECODE_FAILED"),
  LarQueryParametersEncodingFailed("LAR_QUERY_PARAMETERS_ENCODING_FAILED"),
  LoaderError("LOADER_ERROR"),
  MediaFileResolverDuplicated("MEDIA_FILE_RESOLVER_DUPLICATED"),
  MediaFileResolverTranscodedSourceMissing("MEDIA_FILE_RESOLVER_TRANSCODED_SOURCE_MISSING"),
  MissingClientMetadata("MISSING_CLIENT_METADATA"),
  NetworkError("NETWORK_ERROR"),
  NotInitialised("NOT_INITIALISED"),
  OverlayAdDataMappingFailed("OVERLAY_AD_DATA_MAPPING_FAILED"),
  OverlayAdFetchingError("OVERLAY_AD_FETCHING_ERROR"),
  OverlayAdProviderError("OVERLAY_AD_PROVIDER_ERROR"),
  OverlayAdUrlBuilderFailed("OVERLAY_AD_URL_BUILDER_FAILED"),
  PlaybackNoSourceProvided("PLAYBACK_NO_SOURCE_PROVIDED"),
  PlaybackNoSupportedSourceProvided("PLAYBACK_NO_SUPPORTED_SOURCE_PROVIDED"),
  QAPresetFetchFailed("QA_PRESET_FETCH_FAILED"),
  QAPresetParserFailed("QA_PRESET_PARSER_FAILED"),
  ResponseReadError("RESPONSE_READ_ERROR"),
  SchedulerError("SCHEDULER_ERROR"),
  StateMachineError("STATE_MACHINE_ERROR"),
  StateMachineTransitionError("STATE_MACHINE_TRANSITION_ERROR"),
  TimeoutError("TIMEOUT_ERROR"),
  Unknown("UNKNOWN"),
  UserTokenDecodeFailed("USER_TOKEN_DECODE_FAILED"),
  VastValidationError("VAST_VALIDATION_ERROR"),
  WatchTimeTrackingError("WATCHTIME_TRACKING_ERROR"),
  WatchTimeUpdateToServiceFailed("WATCHTIME_UPDATE_TO_SERVICE_FAILED"),
}
