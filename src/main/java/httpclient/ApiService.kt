package httpclient

/** The kind of backend service a client talks to. */
enum class ApiService {
    REST_API_SERVICES,
}
