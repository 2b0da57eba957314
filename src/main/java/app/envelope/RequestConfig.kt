/*
 * Collects query parameters and headers for an envelope request. The Builder's init adds iv and cv
 * only when the configuration's email hash and consent string are non-null, then adds fixed
 * defaults. withIt and withIv overwrite single entries afterwards.
 */
package app.envelope

class RequestConfig(
    val queryParams: Map<String, String>,
    val headers: Map<String, String>,
) {
    class Builder(configuration: LiveRampConfiguration) {
        private val queryParams: HashMap<String, String> = hashMapOf()
        private val headers: HashMap<String, String> = hashMapOf()

        init {
            configuration.apply {
                emailHash?.let {
                    // Qualified so the value goes into the builder's map, not into a same-named
                    // member of the apply receiver.
                    this@Builder.queryParams["iv"] = it
                }

                consentString?.let {
                    this@Builder.queryParams["cv"] = it
                }

                addDefaultHeaders()
                addDefaultParams()
            }
        }

        private fun addDefaultHeaders() {
            this.headers["accept"] = "application/json"
            this.headers["origin"] = "https://streaming-app.example"
        }

        private fun addDefaultParams() {
            this.queryParams["pid"] = "YOUR_PLACEMENT_ID"
            this.queryParams["it"] = "4"
            this.queryParams["ct"] = "4"
            this.queryParams["atype"] = "2"
        }

        fun build(): RequestConfig {
            // Hands over the builder's own maps without copying, so later with calls on this
            // builder also change the built config.
            return RequestConfig(
                queryParams = queryParams,
                headers = headers
            )
        }

        fun withIt(it: Int): Builder {
            queryParams["it"] = it.toString()
            return this
        }

        fun withIv(iv: String): Builder {
            queryParams["iv"] = iv
            return this
        }


    }

}
