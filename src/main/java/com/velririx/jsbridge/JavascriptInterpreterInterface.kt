package com.velririx.jsbridge

import kotlinx.coroutines.Deferred

/**
 * Contract for running Javascript from Kotlin and passing values both ways. Values cross as
 * JavascriptValue handles, each naming a global on the Javascript side. That Javascript object
 * stays alive until it is deleted there. BeldaTo registration returns a Kotlin implementation
 * of T backed by Javascript. JsToNative registration exposes a Kotlin object for Javascript to
 * call. The overloads take a Class because generic types are erased at runtime. In
 * evaluateStringWithReturnValue the compiler does not tie T to type, so the caller must pass a
 * matching class. Evaluation results arrive through Deferred or callbacks, so they are not ready
 * when the call returns.
 */
interface JavascriptInterpreterInterface {
    /**
     * Starts the JavascriptInterpreter.
     *
     * @param useDebugger indicates if the debugger should be used
     * @param cb a callback to call when the interpreter is ready
     */
    fun start(useDebugger: Boolean = false, cb: (error: JavascriptInterpreterError) -> Unit)

    /**
     * Creates a JavascriptValue instance that can be used to be passed to the javascript interpreter and be retrieved by JsToNative interfaces.
     * In nearly all cases you don't need this function, consider using `registerBeldaToInterface` and `registerBeldaToInterfaceDeferred` (or their deferred versions) instead.
     * @param js An optional string with valid javascript code to assign the internal JS object. Usually not needed.
     *
     * @see JavascriptValue
     * @see Deferred
     * @see registerBeldaToInterface
     * @see registerBeldaToInterfaceDeferred
     */
    fun createJavascriptValue(js: String? = null): JavascriptValue

    /**
     * This registers a BeldaTo interface and returns a JavascriptValue that can be passed to the javascript interpreter.
     * The Javascript side is then able to retrieve this interface as defined.
     *
     * @param T The interface that should be implemented on the Javascript side.
     * @param jsValue An instance of JavascriptValue that was returned by `createJavascriptValue` (usually not needed to call it manually.
     * @param type A class which is bound to T (T::class.java is necessary to avoid type erasure)
     * @return An implementation of the interface provided in <T>.
     * @see createJavascriptValue
     */
    fun <T> registerBeldaToInterface(
        jsValue: JavascriptValue,
        type: Class<T>
    ): T

    /**
     * This registers a BeldaTo interface and returns a Deferred of JavascriptValue that can be passed to the javascript interpreter.
     * The Javascript side is then able to retrieve this interface as defined.
     *
     * @param T The interface that should be implemented on the Javascript side.
     * @param jsValue An instance of JavascriptValue.
     * @param type A class which is bound to T (T::class.java is necessary to avoid type erasure)
     * @return A Deferred of an implementation of the interface provided in <T>.
     *
     * @see Deferred
     */
    fun <T> registerBeldaToInterfaceDeferred(
        jsValue: JavascriptValue,
        type: Class<T>
    ): Deferred<T>


    /**
     * This registers a JsToNative interface of type T and returns an instance of JavascriptValue that can be passed to the Javascript interpreter.
     * The Javascript then can use this Javascript value in order to call the methods of T.
     *
     * @param T The interface that should be called from Javascript side.
     * @param type a class which is bound to T (T::class.java is necessary to avoid type erasure)
     * @param obj an implementation of T
     *
     * @see JavascriptValue
     */
    fun <T> registerJsToNativeInterface(
        type: Class<T>,
        obj: T
    ): JavascriptValue

    /**
     * This evaluates a given javascript code.
     *
     * @param js Valid javascript as a String.
     * @param cb Pass a callback function in order to be notified that the call is finished.
     */
    fun evaluateString(js: String, cb: ((error: JavascriptInterpreterError?) -> Unit)? = null)

    /**
     * Like `evaluateString` but this one allows you to retrieve a variable from the Javascript interpreter.
     * The result of this operation is a Deferred so the result is not gonna be available immediately but upon completion of the deferred operation.
     * Please consider that a result like a JavascriptValue keeps a reference in the JS interpreter which needs to be removed manually or otherwise stays alive until this instance is gone in the Javascript side.
     *
     * @param js A String with valid Javascript.
     * @param type A class which is bound to T (T::class.java is necessary to avoid type erasure)
     * @return A Deferred of type T that may contain the result or an error if the return type is not matching
     *
     * @see evaluateString
     */
    fun <T> evaluateStringWithReturnValue(js: String, type: Class<*>): Deferred<T>

    /**
     * Like `evaluateStringWithReturnValue` but this one expects a `jsValue` parameter of type JavascriptValue.
     * Using this method requires to previously create and pass correctly the js value to the interpreter.
     *
     * @param jsValue A JavascriptValue which represents a function inside the javascript interpreter. Usually this is a callback or some other object that was registered previously.
     * @param type A class which is bound to T (T::class.java is necessary to avoid type erasure)
     *
     * @see evaluateStringWithReturnValue
     * @see JavascriptValue
     */
    fun <T> evaluateJavascriptValue(jsValue: JavascriptValue, type: Class<T>): Deferred<T>

    /**
     * This functionality should be used to load an asset into the javascript interpreter.
     *
     * @param filename an asset name relative to the assets root folder
     * @param cb  a callback to call on completion
     *
     * @see evaluateString
     */
    fun evaluateLocalFileAsset(filename: String, cb: ((error: JavascriptInterpreterError?) -> Unit)? = null)

    /**
     * This functionality can be used to load a local file into the javascript interpreter.
     *
     * @param filename a local path to a javascript file
     * @param cb  a callback to call on completion
     *
     * @see evaluateString
     */
    fun evaluateLocalFile(filename: String, cb: ((error: JavascriptInterpreterError?) -> Unit)? = null)

    /**
     * This functionality should be used to stop the javascript interpreter.
     */
    fun destroy()
}
