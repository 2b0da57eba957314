// Stand-in for the monitoring SDK's data encryption under the name security.Encryption, which can't be had under
// that name: the served library's interface (Datadog's com.datadog.android.security.Encryption).
package security

typealias Encryption = com.datadog.android.security.Encryption
