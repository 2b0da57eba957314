/*
 * Function type that maps two nullable strings to a deferred nullable string.
 */
package de.ixviren.player.core.js

import kotlinx.coroutines.Deferred

fun interface AsyncStringResolver : (String?, String?) -> Deferred<String?>
