/*
 * Reified extension overloads that supply T::class.java to the matching
 * JavascriptInterpreterInterface methods, so call sites name T as a type argument instead of
 * passing a Class.
 */
@file:JvmName("JavascriptInterpreterInterfaceKt")

package com.velririx.jsbridge

import kotlinx.coroutines.Deferred

// all functions in this file are here to simplify using the JsInterpreter with inline reification
// otherwise one must provide `::class.java`

private inline fun <reified T> JavascriptInterpreterInterface.registerBeldaToInterface(jsValue: JavascriptValue): T {
    return registerBeldaToInterface(jsValue, T::class.java)
}

private inline fun <reified T> JavascriptInterpreterInterface.registerBeldaToInterfaceDeferred(jsValue: JavascriptValue): Deferred<T> {
    return registerBeldaToInterfaceDeferred(jsValue, T::class.java)
}

private inline fun <reified T> JavascriptInterpreterInterface.registerJsToNativeInterface(obj: T): JavascriptValue {
    // Without an explicit type argument, T is inferred from the concrete class of obj, which is
    // not an interface, so this throws before anything is registered.
    if (!T::class.java.isInterface) throw Exception("Cannot interfere \"JsToNative\" interface, please provide it as template parameter, e.g.: jsInterpreter.registerJsToNativeInterface<MyNativeInterface>(obj)")
    return this.registerJsToNativeInterface(T::class.java, obj)
}

private inline fun <reified T> JavascriptInterpreterInterface.evaluateStringWithReturnValue(js: String): Deferred<T> {
    // The Class passed is that of T, so the result type and the checked class always agree.
    return evaluateStringWithReturnValue(js, T::class.java)
}

private inline fun <reified T> JavascriptInterpreterInterface.evaluateJavascriptValue(jsValue: JavascriptValue): Deferred<T> {
    return this.evaluateJavascriptValue(jsValue, T::class.java)
}
