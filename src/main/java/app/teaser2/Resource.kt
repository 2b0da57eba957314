/*
 * Wraps a value with a load status and an optional error. Only error() sets a Throwable, and every
 * status may still carry data.
 */
package app.teaser2

data class Resource<T>(val status: Status2, val data: T?, val error: Throwable?) {

    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status2.SUCCESS, data, null)
        }

        fun <T> error(error: Throwable?, data: T?): Resource<T> {
            return Resource(Status2.ERROR, data, error)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status2.LOADING, data, null)
        }
    }

    enum class Status2 {
        SUCCESS,
        ERROR,
        LOADING
    }
}
