// Stand-in for the JavaScript-engine bridge library (an embedded JS engine reached through native code). The engine
// is not rebuilt: this build has no engine, so a bridge cannot start and its constructor throws
// JsBridgeError.StartError, as the library does when its engine fails to start (the callers' own error paths:
// PlayerToolkitImpl catches it, EveClient's setup fails without keeping a client). Evaluating would fail with a
// JsException that says so. Only the members the project calls are here.
package de.renmezo.oasisjsbridge

import android.content.Context

/** How a bridge is set up; the stand-in keeps the name it was given and the settings of its XHR requests. */
class JsBridgeConfig private constructor(val name: String) {
    /** What the bridge's XHR requests would be sent with. */
    val xhrConfig = XhrConfig()

    class XhrConfig {
        var userAgent: String? = null
        var okHttpClient: okhttp3.OkHttpClient? = null
    }

    companion object {
        fun standardConfig(name: String): JsBridgeConfig = JsBridgeConfig(name)
    }
}

/** A bridge without an engine: it cannot start, nothing can be evaluated, and release has nothing to free. */
class JsBridge(val config: JsBridgeConfig, context: Context) {
    init {
        throw JsBridgeError.StartError(JsException("No JavaScript engine in this build: ${config.name} cannot start"))
    }

    fun release() {
        // No engine was started, so there is nothing to release.
    }

    fun evaluateUnsync(js: String) {
        throw noEngine(js)
    }

    /** Evaluates a script whose value is not wanted; without an engine nothing is. */
    fun evaluateNoRetVal(js: String) {
        throw noEngine(js)
    }

    /** Would make [obj] callable from JS and give the JS value that names it; there is no engine to register it with. */
    fun <T : JsToNativeInterface> registerJsToNativeInterface(obj: T): JsValue =
        throw JsBridgeError.JsToNativeRegistrationError(noEngine(obj::class.java.name))

    fun evaluateLocalFile(context: Context, path: String) {
        throw noEngine(path)
    }

    /** option is the caller's switch for how the file is evaluated; without an engine nothing is. */
    fun evaluateLocalFile(context: Context, path: String, option: Boolean) {
        throw noEngine(path)
    }

    private val errorListeners = mutableListOf<ErrorListener>()

    /** Listeners to be told of the bridge's failures (a bridge that never starts has none to tell). */
    fun registerErrorListener(listener: ErrorListener) {
        errorListeners += listener
    }

    suspend fun <T> evaluate(js: String): T = throw noEngine(js)

    internal fun noEngine(what: String) =
        JsException("No JavaScript engine in this build: cannot evaluate ${what.take(80)}")

    /** Told of the bridge's own failures. */
    abstract class ErrorListener {
        abstract fun onError(error: JsBridgeError)
    }
}

/** A JS expression (or a native function handed to JS) bound to a bridge. */
class JsValue private constructor(
    val jsBridge: JsBridge,
    private val expression: String,
    private val nativeFunction: Function<*>?,
) {
    constructor(jsBridge: JsBridge, expression: String) : this(jsBridge, expression, null)

    /** Evaluating needs the engine, which this bridge does not have. */
    suspend fun <T> evaluate(): T = throw jsBridge.noEngine(expression)

    /** Would give the JS object as the native interface T that calls into it; that needs the engine too. */
    fun <T : BeldaToInterface> mapToNative(): T = throw jsBridge.noEngine(expression)

    /** The name under which JS would see this value, as used in expressions built around it. */
    override fun toString(): String = expression

    companion object {
        private var functionCount = 0

        fun <P, R> fromNativeFunction1(jsBridge: JsBridge, function: (P) -> R): JsValue =
            JsValue(jsBridge, "__nativeFunction${++functionCount}", function)
    }
}

/** A JS-side failure; jsonValue is the JSON body the script threw, when it threw one. */
class JsException(message: String?, val jsonValue: String? = null) : Exception(message)

/** A JSON object coming from JS (or handed to it), as its JSON text. */
class JsonObjectWrapper(val jsonString: String) {
    constructor(map: Map<String, Any?>) : this(org.json.JSONObject(map).toString())

    constructor(list: List<Any?>) : this(org.json.JSONArray(list).toString())

    constructor(vararg fields: Pair<String, Any?>) : this(fields.toMap())

    override fun toString(): String = jsonString

    companion object {
        /** JS undefined: what is sent where a value is left out. */
        val Undefined = JsonObjectWrapper("undefined")
    }
}

/** The JSON object this text holds; null when it holds no object. */
fun JsonObjectWrapper.toPayloadObject(): PayloadObject? =
    runCatching { org.json.JSONObject(jsonString) }.getOrNull()?.toPayloadObject()

/** The JSON array this text holds; null when it holds no array. */
fun JsonObjectWrapper.toPayloadArray(): PayloadArray? =
    runCatching { org.json.JSONArray(jsonString) }.getOrNull()?.let(::PayloadArray)

private fun org.json.JSONObject.toPayloadObject(): PayloadObject =
    PayloadObject(keys().asSequence().associateWith { key -> opt(key).toPayloadValue() })

private fun Any?.toPayloadValue(): Any? = when (this) {
    org.json.JSONObject.NULL, null -> null
    is org.json.JSONObject -> toPayloadObject()
    is org.json.JSONArray -> PayloadArray(this)
    else -> this
}

/** A JS array handed to native code: its entries by index. */
class PayloadArray(private val array: org.json.JSONArray) {
    val count: Int
        get() = array.length()

    /** The entry at [index] when it is an object, else null. */
    fun getObject(index: Int): PayloadObject? = (array.opt(index) as? org.json.JSONObject)?.toPayloadObject()
}

/** A failure of the bridge itself; cause is what went wrong underneath. */
abstract class JsBridgeError(cause: Throwable? = null) : Exception(cause) {
    class StartError(cause: Throwable? = null) : JsBridgeError(cause)
    class JsFileEvaluationError(cause: Throwable? = null) : JsBridgeError(cause)
    class JsToNativeRegistrationError(cause: Throwable? = null) : JsBridgeError(cause)
    class JsToNativeFunctionRegistrationError(cause: Throwable? = null) : JsBridgeError(cause)
    class BeldaToFunctionRegistrationError(cause: Throwable? = null) : JsBridgeError(cause)
}

/** A JS object handed to native code: its fields by name (nested objects are PayloadObjects too). */
class PayloadObject(private val values: Map<String, Any?>) {
    fun getString(key: String): String? = values[key] as? String

    fun getObject(key: String): PayloadObject? = values[key] as? PayloadObject

    /** The fields without the null ones, nested objects as maps. */
    fun toMap(): Map<String, Any> = values.entries
        .mapNotNull { (key, value) -> value?.let { key to if (it is PayloadObject) it.toMap() else it } }
        .toMap()
}
