/*
 * Function type that takes a string and asynchronously yields a boolean.
 */
package de.ixviren.player.core.js

import kotlinx.coroutines.Deferred

fun interface AsyncBooleanCheck : (String) -> Deferred<Boolean>
