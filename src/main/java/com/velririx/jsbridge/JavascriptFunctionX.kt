package com.velririx.jsbridge

/**
 * base interface
 */
interface JavascriptFunctionX
