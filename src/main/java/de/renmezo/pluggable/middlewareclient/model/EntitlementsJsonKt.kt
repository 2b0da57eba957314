/*
 * Maps each EntitlementEnumJson to the core Entitlement of the same name. The exhaustive when
 * fails to compile if a JSON constant is added without a mapping here.
 */
@file:JvmName("EntitlementsJsonKt")

package de.renmezo.pluggable.middlewareclient.model

import de.renmezo.pluggable.core.data.Entitlement

fun EntitlementEnumJson.mapToEntitlementEnum(): Entitlement = when (this) {
    EntitlementEnumJson.LIVE_HD -> Entitlement.LIVE_HD
    EntitlementEnumJson.VOD_HD -> Entitlement.VOD_HD
    EntitlementEnumJson.NET_PVR_STANDARD -> Entitlement.NET_PVR_STANDARD
    EntitlementEnumJson.INSTANT_RESTART -> Entitlement.INSTANT_RESTART
    EntitlementEnumJson.AD_INTENSITY_LOW -> Entitlement.AD_INTENSITY_LOW
}
