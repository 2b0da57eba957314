// Stand-in for Kronos's sync listener (com.lyft.kronos.SyncListener) under the minified name xv.g_2, which can't be
// had under that name: the real library's callbacks hand on to a (start), b (error) and c (success).
package xv

interface g_2 : com.lyft.kronos.SyncListener {

    fun a(host: String)

    fun b(host: String, throwable: Throwable)

    fun c(ticksDelta: Long, responseTimeMs: Long)

    override fun onStartSync(host: String) = a(host)

    override fun onError(host: String, throwable: Throwable) = b(host, throwable)

    override fun onSuccess(ticksDelta: Long, responseTimeMs: Long) = c(ticksDelta, responseTimeMs)
}
