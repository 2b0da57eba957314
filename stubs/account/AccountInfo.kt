// Stand-in for account.AccountInfo, the renamed copy of the monitoring SDK's account information that the
// logging providers (logging.api) hand out: the served library's class (Datadog's api.context.AccountInfo).
package account

typealias AccountInfo = com.datadog.android.api.context.AccountInfo
