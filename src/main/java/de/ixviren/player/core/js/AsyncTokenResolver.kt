package de.ixviren.player.core.js

import kotlinx.coroutines.Deferred

/**
 * As a fun interface, a () -> Deferred<String?> lambda converts directly; null means no token.
 */
fun interface AsyncTokenResolver : () -> Deferred<String?>
