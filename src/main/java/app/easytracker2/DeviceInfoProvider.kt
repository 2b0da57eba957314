/*
 * Single-method functional interface that returns the current device description as a DeviceModel.
 */
package app.easytracker2

import app.easytracker.DeviceModel

fun interface DeviceInfoProvider {
    fun get(): DeviceModel
}
