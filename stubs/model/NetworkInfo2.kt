// Stand-in for the monitoring SDK's network-info model under the name model.NetworkInfo2, which can't be had under
// that name: it is the real library's class (com.datadog.android.api.context.NetworkInfo, with fromJson).
package model

typealias NetworkInfo2 = com.datadog.android.api.context.NetworkInfo
