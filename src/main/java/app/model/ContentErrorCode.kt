package app.model

/**
 * Enum containing all possible content error codes.
 */
enum class ContentErrorCode {
    /**
     * Invalid content type.
     */
    INVALID_CONTENT_TYPE,

    /**
     * Missing content ID.
     */
    NO_CONTENT_ID,

    /**
     * Missing content type.
     */
    NO_CONTENT_TYPE,

    /**
     * Missing base URL.
     */
    NO_BASE_URL,

    /**
     * Missing entitlement token.
     */
    ENTITLEMENT_TOKEN_MISSING,

    /**
     * Fetch error.
     */
    FETCH_ERROR,

    /**
     * Unknown error.
     */
    UNKNOWN,
}
