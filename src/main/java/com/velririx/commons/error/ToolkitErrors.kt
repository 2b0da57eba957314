/*
 * Builds ToolkitError values from a fixed set of error codes: each ToolkitErrorCode constant
 * carries its code string and overrides createError to decide which of the caller's arguments
 * (cause, message, JS methods trace) reach the error and which Source it is tagged with. Callers
 * pick a constant and call createError, passing only what they have, since every parameter
 * defaults to null. Constants that need nothing but code and source go through the shared
 * createFromCode helper. The companion holds timeout lengths in milliseconds.
 */
package com.velririx.commons.error

import androidx.annotation.Keep

@Keep
public class ToolkitErrors {

    /**
     * Each parameter defaults to null, so callers pass only the context they have; the overrides
     * inherit these defaults, and each one may ignore any argument.
     */
    public interface ToolkitErrorFactory {
        public fun createError(
            sourceError: Throwable? = null,
            devMessage: String? = null,
            forContentId: String? = null,
            jsMethodsTrace: String? = null,
        ): ToolkitError
    }

    /**
     * The code string is what lands in ToolkitError.code, and it is not the constant's name:
     * UNKNOWN_ERROR yields "CC_UNKNOWN_ERROR", while CONVIVA_SETUP_FAILED yields
     * "CONVIVA_FAILED_TO_INIT".
     */
    public enum class ToolkitErrorCode(val code: String) : ToolkitErrorFactory {
        UNKNOWN_ERROR("CC_UNKNOWN_ERROR") {
            // Ignores every argument and returns a fixed message, so a cause or message from the
            // caller is not carried into this error.
            override fun createError(
                sourceError: Throwable?,
                devMessage: String?,
                forContentId: String?,
                jsMethodsTrace: String?,
            ): ToolkitError {
                return ToolkitError(
                    code = code,
                    devMessage = "Error processing error from toolkit. Unknown Error!",
                    source = ToolkitError.Source.PLAYER_BUSINESS_LOGIC,
                )
            }
        },
        TOOLKIT_INITIALIZATION_FAILED("CC_TOOLKIT_INITIALIZATION_FAILED") {
            override fun createError(
                sourceError: Throwable?,
                devMessage: String?,
                forContentId: String?,
                jsMethodsTrace: String?,
            ): ToolkitError {
                // A caller's devMessage wins; otherwise the message embeds the source error's
                // message, so a sourceError with message "timeout" gives "...ended up with error:
                // timeout", and "unknown" appears when the source error or its message is null.
                // The cause is never null, because a new Throwable is created when no sourceError
                // is given.
                return ToolkitError(
                    code = code,
                    devMessage = devMessage ?: "Toolkit initialisation ended up with error: ${
                        sourceError?.message ?: "unknown"
                    }",
                    cause = sourceError
                        ?: Throwable("The toolkit init has failed with unknown error"),
                    source = ToolkitError.Source.PREPARATION,
                    methodsTrace = jsMethodsTrace,
                )
            }
        },
        SOURCE_FETCHING_EMPTY_SOURCE_OBJECT("CC_SOURCE_FETCHING_EMPTY_SOURCE_OBJECT") {
            override fun createError(
                sourceError: Throwable?,
                devMessage: String?,
                forContentId: String?,
                jsMethodsTrace: String?,
            ): ToolkitError {
                // Fixed message; every argument is ignored.
                return ToolkitError(
                    code = code,
                    devMessage = "Toolkit video sources object returned by toolkit.start(...) method is null.",
                    source = ToolkitError.Source.PREPARATION,
                )
            }
        },
        PLAYER_INIT_TIMEOUT("CC_PLAYER_INIT_TIMEOUT") {
            override fun createError(
                sourceError: Throwable?,
                devMessage: String?,
                forContentId: String?,
                jsMethodsTrace: String?,
            ): ToolkitError {
                // No devMessage is set even if one is passed, and no methods trace is kept; the
                // timeout is described only through the cause, which falls back to a new Throwable
                // when sourceError is null.
                return ToolkitError(
                    code = code,
                    cause = sourceError
                        ?: Throwable("The player init has failed due to timeout!"),
                    source = ToolkitError.Source.PREPARATION,
                )
            }
        },
        PLAYER_FETCHING_TIMEOUT("CC_PLAYER_FETCHING_TIMEOUT") {
            override fun createError(
                sourceError: Throwable?,
                devMessage: String?,
                forContentId: String?,
                jsMethodsTrace: String?,
            ): ToolkitError {
                // Same shape as PLAYER_INIT_TIMEOUT, except that the JS methods trace is forwarded
                // here.
                return ToolkitError(
                    code = code,
                    cause = sourceError
                        ?: Throwable("The player fetch has failed due to timeout!"),
                    source = ToolkitError.Source.PREPARATION,
                    methodsTrace = jsMethodsTrace,
                )
            }
        },
        NO_SUITABLE_STREAMING_PROTOCOL("CC_NO_SUITABLE_STREAMING_PROTOCOL") {
            override fun createError(
                sourceError: Throwable?,
                devMessage: String?,
                forContentId: String?,
                jsMethodsTrace: String?,
            ): ToolkitError {
                // Same path as RESPONSE_CANNOT_BE_PARSED, SOURCE_FETCHING_MISSING_MANIFEST_URL,
                // MIMETYPE_MISSING and CONVIVA_SETUP_FAILED: createFromCode keeps only code and
                // source and drops every argument.
                return createFromCode(this, ToolkitError.Source.PLAYER_BUSINESS_LOGIC)
            }
        },
        RESPONSE_CANNOT_BE_PARSED("CC_RESPONSE_CANNOT_BE_PARSED") {
            override fun createError(
                sourceError: Throwable?,
                devMessage: String?,
                forContentId: String?,
                jsMethodsTrace: String?,
            ): ToolkitError {
                return createFromCode(this, ToolkitError.Source.PLAYER_BUSINESS_LOGIC)
            }
        },
        SOURCE_FETCHING_MISSING_MANIFEST_URL("CC_SOURCE_FETCHING_MISSING_MANIFEST_URL") {
            override fun createError(
                sourceError: Throwable?,
                devMessage: String?,
                forContentId: String?,
                jsMethodsTrace: String?,
            ): ToolkitError {
                return createFromCode(this, ToolkitError.Source.PLAYER_BUSINESS_LOGIC)
            }
        },
        MIMETYPE_MISSING("CC_MIMETYPE_MISSING") {
            override fun createError(
                sourceError: Throwable?,
                devMessage: String?,
                forContentId: String?,
                jsMethodsTrace: String?,
            ): ToolkitError {
                return createFromCode(this, ToolkitError.Source.PLAYER_BUSINESS_LOGIC)
            }
        },
        JS_BRIDGE_START_ERROR("CC_JS_BRIDGE_START_ERROR") {
            override fun createError(
                sourceError: Throwable?,
                devMessage: String?,
                forContentId: String?,
                jsMethodsTrace: String?,
            ): ToolkitError {
                // The null as String? cast selects Throwable's String constructor, since a bare
                // null would be ambiguous between Throwable(String?) and Throwable(Throwable?);
                // with no sourceError the result has a message-less cause and a null devMessage. A
                // devMessage passed by the caller is never used.
                return ToolkitError(
                    code = code,
                    devMessage = sourceError?.message,
                    cause = sourceError ?: Throwable(null as String?),
                    source = ToolkitError.Source.PREPARATION,
                )
            }
        },
        JS_BRIDGE_ERROR("CC_JS_BRIDGE_ERROR") {
            override fun createError(
                sourceError: Throwable?,
                devMessage: String?,
                forContentId: String?,
                jsMethodsTrace: String?,
            ): ToolkitError {
                // The cause unwraps one level: sourceError's own cause is used when present, else
                // a new Throwable carrying sourceError's message, so the passed exception itself
                // is never stored. For example, a wrapper around an IOException stores the
                // IOException. This is the only constant tagged Source.TOOLKIT, which
                // isNotToolkitSource tests for.
                return ToolkitError(
                    code = code,
                    devMessage = devMessage,
                    cause = sourceError?.cause ?: Throwable(sourceError?.message),
                    source = ToolkitError.Source.TOOLKIT,
                    methodsTrace = jsMethodsTrace,
                )
            }
        },
        JWT_REFRESH_FAILED("CC_JWT_REFRESH_FAILED") {
            override fun createError(
                sourceError: Throwable?,
                devMessage: String?,
                forContentId: String?,
                jsMethodsTrace: String?,
            ): ToolkitError {
                // This is the only constant tagged Source.APP; all arguments are ignored and the
                // message is fixed.
                return ToolkitError(
                    code = code,
                    devMessage = "JWT token refresh failed.",
                    source = ToolkitError.Source.APP,
                )
            }
        },
        EMPTY_VIDEO_REFERENCE("CC_EMPTY_VIDEO_REFERENCE") {
            override fun createError(
                sourceError: Throwable?,
                devMessage: String?,
                forContentId: String?,
                jsMethodsTrace: String?,
            ): ToolkitError {
                // Sets only code and source, the same result createFromCode would give, built
                // directly here.
                return ToolkitError(
                    code = code,
                    source = ToolkitError.Source.PREPARATION,
                )
            }
        },
        MALFORMED_ERROR_RESPONSE("CC_MALFORMED_ERROR_RESPONSE") {
            override fun createError(
                sourceError: Throwable?,
                devMessage: String?,
                forContentId: String?,
                jsMethodsTrace: String?,
            ): ToolkitError {
                // A given devMessage becomes the error's message and, when sourceError is null,
                // also the message of the new cause; a given sourceError is kept as the cause.
                return ToolkitError(
                    code = code,
                    devMessage = devMessage ?: "Cannot parse toolkit error, JSON source is null!",
                    cause = sourceError ?: Throwable(devMessage ?: ""),
                    source = ToolkitError.Source.PLAYER_BUSINESS_LOGIC,
                )
            }
        },
        CONFIGURATION_EMPTY("CC_CONFIGURATION_EMPTY") {
            override fun createError(
                sourceError: Throwable?,
                devMessage: String?,
                forContentId: String?,
                jsMethodsTrace: String?,
            ): ToolkitError {
                // Each CONFIGURATION_ constant gives the caller's sourceError and devMessage
                // priority and falls back to its own fixed texts, so both cause and devMessage are
                // always non-null.
                return ToolkitError(
                    code = code,
                    cause = sourceError ?: Throwable("We have fetched the config, but it's empty!"),
                    source = ToolkitError.Source.PREPARATION,
                    devMessage = devMessage ?: "The config is empty!!"

                )
            }
        },
        CONFIGURATION_FETCHING_FAILED("CC_CONFIGURATION_FETCHING_FAILED") {
            override fun createError(
                sourceError: Throwable?,
                devMessage: String?,
                forContentId: String?,
                jsMethodsTrace: String?,
            ): ToolkitError {
                return ToolkitError(
                    code = code,
                    cause = sourceError
                        ?: Throwable("We couldn't fetch config, there was an error"),
                    source = ToolkitError.Source.PREPARATION,
                    devMessage = devMessage ?: "Couldn't fetch config!",
                )
            }
        },
        CONFIGURATION_PARSING_FAILED("CC_CONFIGURATION_PARSING_FAILED") {
            override fun createError(
                sourceError: Throwable?,
                devMessage: String?,
                forContentId: String?,
                jsMethodsTrace: String?,
            ): ToolkitError {
                return ToolkitError(
                    code = code,
                    cause = sourceError ?: Throwable("We have fetched the config, but json parsing failed!"),
                    source = ToolkitError.Source.PREPARATION,
                    devMessage = devMessage ?: "We have fetched the config, but we couldn't parse it from json!"
                )
            }
        },
        CONVIVA_SETUP_FAILED("CONVIVA_FAILED_TO_INIT") {
            override fun createError(
                sourceError: Throwable?,
                devMessage: String?,
                forContentId: String?,
                jsMethodsTrace: String?,
            ): ToolkitError {
                return createFromCode(this, ToolkitError.Source.PREPARATION)
            }
        };

        /**
         * Shared by constants that carry only code and source; being protected, it is reachable
         * from the constant bodies, which are subclasses of the enum.
         */
        protected fun createFromCode(errorCode: ToolkitErrorCode, source: ToolkitError.Source): ToolkitError {
            return ToolkitError(
                code = errorCode.code,
                source = source,
            )
        }
    }

    /**
     * Timeout lengths in milliseconds: 15000 is 15 s by default, 60000 is 60 s for the extended
     * case, and 30000 is 30 s for fetching. None of the createError overrides read these values.
     */
    public companion object {
        public const val DEFAULT_PLAYER_INIT_TIMEOUT_MILLIS: Long = 15000
        public const val EXTENDED_PLAYER_INIT_TIMEOUT_MILLIS: Long = 60000
        public const val PLAYER_FETCHING_TIMEOUT_MILLIS: Long = 30000
    }
}
