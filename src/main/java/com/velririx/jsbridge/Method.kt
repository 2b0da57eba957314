package com.velririx.jsbridge

import androidx.annotation.Keep

import kotlin.reflect.KFunction
import kotlin.reflect.KParameter
import kotlin.reflect.jvm.javaMethod

@Keep
class Method {
    val name: String
    val returnParameter: Parameter
    val parameters: Array<Parameter>
    val isVarArgs: Boolean
    var javaMethod: java.lang.reflect.Method
        private set

    constructor(kotlinMethod: KFunction<*>) {
        // Construction fails when the KFunction has no backing Java method.
        javaMethod = kotlinMethod.javaMethod ?: throw Exception("The method $kotlinMethod is not a valid Java method")
        name = kotlinMethod.name
        returnParameter = Parameter(kotlinMethod.returnType)
        // For member functions, Kotlin's parameters include the instance receiver. Java
        // parameterTypes do not, so the instance receiver is left out here to keep both
        // constructors counting the same for the same method.
        parameters = kotlinMethod.parameters.filter { it.kind != KParameter.Kind.INSTANCE }.map { Parameter(it.type) }.toTypedArray()
        isVarArgs = javaMethod.isVarArgs
    }

    constructor(javaMethod: java.lang.reflect.Method) {
        name = javaMethod.name
        returnParameter = Parameter(javaMethod.returnType)
        parameters = javaMethod.parameterTypes.map { Parameter(it) }.toTypedArray()
        isVarArgs = javaMethod.isVarArgs
        this.javaMethod = javaMethod
    }
}
