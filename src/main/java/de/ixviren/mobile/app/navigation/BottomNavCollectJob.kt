/*
 * Collects the selected bottom menu flow into a BottomNavCollector for the activity, suspending
 * until the flow ends or the coroutine is cancelled.
 */
package de.ixviren.mobile.app.navigation

import kotlinx.coroutines.flow.Flow

suspend fun bottomNavCollectJob(
    selectedMenu: Flow<BottomNavMenu>,
    activity: HomeActivity,
) = selectedMenu.collect(BottomNavCollector(activity))
