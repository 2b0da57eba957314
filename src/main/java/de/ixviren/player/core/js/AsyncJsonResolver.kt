package de.ixviren.player.core.js

import de.renmezo.oasisjsbridge.JsonObjectWrapper
import kotlinx.coroutines.Deferred

/**
 * As a fun interface, a () -> Deferred<JsonObjectWrapper> lambda converts directly; the JS player
 * awaits the JSON it resolves (e.g. the ad info payload).
 */
fun interface AsyncJsonResolver : () -> Deferred<JsonObjectWrapper>
