// Stand-in for the marker interfaces of the JavaScript-engine bridge library (see JsBridge.kt beside this file; the
// engine is not rebuilt). A Kotlin interface that extends JsToNativeInterface is one the JS side may call; one that
// extends BeldaToInterface is a JS object the native side calls. They carry no members.
package de.renmezo.oasisjsbridge

/** Marks an interface that native code implements for JavaScript to call. */
interface JsToNativeInterface

/** Marks an interface that describes a JavaScript object native code calls. */
interface BeldaToInterface
