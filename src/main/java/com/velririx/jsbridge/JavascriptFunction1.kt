/*
 * Adapts a JavaScript callback id into a one-argument Kotlin function; each call forwards the id
 * and its argument to the interpreter.
 */
package com.velririx.jsbridge

import d.a.Logger

/**
 * wrapper for javascript function(1)->*
 */
internal class JavascriptFunction1(val id: String, private val jsInterpreter: JavascriptInterpreter) : JavascriptFunctionX, (Any) -> Unit {

    init {
        Logger.log("JavascriptFunction1($id)")
    }

    override fun invoke(p1: Any) {
        Logger.log("Invoking JavascriptionFunction1 with id $id...")
        jsInterpreter.executeJsCallback(id, p1)
    }

}
