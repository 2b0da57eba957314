/*
 * Adapts a JavaScript callback id into a two-argument Kotlin function; each call forwards the id
 * and both arguments, in order, to the interpreter.
 */
package com.velririx.jsbridge

import d.a.Logger

/**
 * wrapper for javascript function(2)->*
 */
internal class JavascriptFunction2(val id: String, private val jsInterpreter: JavascriptInterpreter) : JavascriptFunctionX, (Any, Any) -> Unit {

    init {
        Logger.log("JavascriptFunction2($id)")
    }

    override fun invoke(p1: Any, p2: Any) {
        Logger.log("Invoking JavascriptionFunction2 with id $id...")
        jsInterpreter.executeJsCallback(id, p1, p2)
    }

}
