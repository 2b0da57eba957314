/*
 * Lists the two card layouts LiveLaneView chooses between for a tenant.
 */
package de.ixviren.mobile.app.editorial.view.live

enum class LiveLaneItemType { LIVE_ITEM_DEFAULT, LIVE_ITEM_AT }
