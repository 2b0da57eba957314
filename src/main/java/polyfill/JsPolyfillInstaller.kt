/*
 * Bridges JS timers to coroutines: the script keeps callbacks in globalThis.__timers and passes
 * each request, an id with a delay or a cancel flag, to one native function, which keeps a Job per
 * id in timers.
 */
package polyfill

import de.renmezo.oasisjsbridge.JsBridge
import de.renmezo.oasisjsbridge.JsValue
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Installs the timer functions (setTimeout, clearTimeout) that the bundled scripts expect and the
 * bare engine lacks. Each timer waits on the given scope and then fires its callback in JS.
 */
class JsPolyfillInstaller(
    private val jsBridge: JsBridge,
    private val coroutineScope: CoroutineScope,
) {
    private val timers = mutableMapOf<Int, Job>()

    init {
        val schedule = JsValue.fromNativeFunction1(jsBridge) { request: JsonObjectWrapper ->
            val json = JSONObject(request.toString())
            // Ids come from __timers.next, which starts at 1 and grows with each setTimeout.
            val id = json.getInt("id")
            if (json.optBoolean("cancel")) {
                // Cancelling an id that already fired finds no entry and does nothing.
                timers.remove(id)?.cancel()
            } else {
                // setTimeout sends delay || 0, so a missing delay waits 0 ms.
                timers[id] = coroutineScope.launch {
                    delay(json.optLong("delay"))
                    // Removed before firing, so a clearTimeout from inside the callback finds no
                    // Job to cancel.
                    timers.remove(id)
                    jsBridge.evaluateUnsync("globalThis.__timers.fire($id)")
                }
            }
            true
        }
        jsBridge.evaluateUnsync(
            """
            globalThis.__timers = { next: 1, callbacks: {}, fire: function(id) {
                var cb = this.callbacks[id]; delete this.callbacks[id]; if (cb) cb(); } };
            globalThis.setTimeout = function(fn, delay) {
                var id = __timers.next++; __timers.callbacks[id] = fn;
                $schedule({ id: id, delay: delay || 0 }); return id; };
            globalThis.clearTimeout = function(id) {
                delete __timers.callbacks[id]; $schedule({ id: id, cancel: true }); };
            """.trimIndent(),
        )
    }
}
