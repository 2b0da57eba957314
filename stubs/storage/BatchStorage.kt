// Stand-in for the monitoring SDK's batch-storage types under the names storage.RawBatchEvent / storage.WriteOption,
// which can't be had under those names: both are the real library's classes (com.datadog.android.api.storage).
package storage

typealias RawBatchEvent = com.datadog.android.api.storage.RawBatchEvent

typealias WriteOption = com.datadog.android.api.storage.EventType
