/*
 * Holds a value of type T together with a JavascriptValue handle.
 */
package com.velririx.jsbridge

data class BeldaTo<T>(val jsApi: T, val jsValue: JavascriptValue)
