/*
 * Adapts a JavaScript callback id into a Kotlin no-argument function whose invocation asks the
 * interpreter to run that callback.
 */
package com.velririx.jsbridge

import d.a.Logger

/**
 * wrapper for javascript function()->*
 */
internal class JavascriptFunction0(val id: String, private val jsInterpreter: JavascriptInterpreter) : JavascriptFunctionX, () -> Unit {

    init {
        Logger.log("JavascriptFunction0($id)")
    }

    override fun invoke() {
        Logger.log("Invoking JavascriptionFunction0 with id $id...")
        jsInterpreter.executeJsCallback(id)
    }

}
