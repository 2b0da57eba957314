/*
 * Runs RegisterBeldaToInterfaceHelperDuktapeBlock inside the interpreter's Duktape context,
 * handing it this object's JS value and its insertion-ordered method-to-class map.
 */
package com.velririx.jsbridge

import java.lang.reflect.Method
import java.util.LinkedHashMap

internal class RegisterBeldaToInterfaceHelperBlock(
    val interpreter: JavascriptInterpreter,
    val jsValue: JavascriptValue,
    val methods: LinkedHashMap<Method, Class<*>>
) {
    suspend operator fun invoke() {
        interpreter.withDuktapeContext(RegisterBeldaToInterfaceHelperDuktapeBlock(this))
    }
}
