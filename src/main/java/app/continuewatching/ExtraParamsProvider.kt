package app.continuewatching

interface ExtraParamsProvider {
    /**
     * Map from header name to header value.
     */
    val headers: Map<String, String>
}
