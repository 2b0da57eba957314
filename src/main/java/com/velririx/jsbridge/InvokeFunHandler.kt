package com.velririx.jsbridge

import java.lang.reflect.Method

import kotlinx.coroutines.CompletableDeferred

// Proxy handler for a JS value: Object methods are answered locally, every other call
// is queued as an async JS call whose result is delivered through a Deferred.
internal class InvokeFunHandler(
    val interpreter: JavascriptInterpreter,
    val jsValue: JavascriptValue,
    val type: Class<*>
) : (Any?, Method, Array<out Any?>?) -> Any? {
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
        when {
            method.name == "hashCode" -> return jsValue.hashCode()
            // Equality compares string forms only; with no argument, firstOrNull yields null, so
            // the result is false.
            method.name == "equals" -> return jsValue.toString() == args?.firstOrNull()?.toString()
            method.name == "toString" -> return jsValue.toString()
            else -> {
                @Suppress("RemoveExplicitTypeArguments") val deferredResult = CompletableDeferred<Any?>()
                interpreter.addToQueue(
                    taskType = JavascriptInterpreter.Task.Type.Async,
                    task = InvokeFunCallBlock(
                        handler = this,
                        method = method,
                        args = args,
                        deferred = deferredResult
                    )
                )
                // The Deferred itself is returned at once, so the proxied method's return type
                // must accept a Deferred.
                return deferredResult
            }
        }
    }
}
