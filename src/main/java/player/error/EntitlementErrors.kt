/*
 * Wraps a list of entitlement error details as one player error, taking its code from the first
 * detail.
 */
package player.error

data class EntitlementErrors(
    val errors: List<ErrorDetail>,
) : BasePlayerError(null, null) {

    override val type: PlayerErrorType
        get() = PlayerErrorType.ENTITLEMENT_TOKEN

    override val code: String?
        get() = errors.firstOrNull()?.code

    /**
     * An empty list gives the fallback text; two details give lines indexed [0] and [1], with the
     * last newline trimmed.
     */
    override val message: String
        get() = errors
            .takeIf(List<ErrorDetail>::isNotEmpty)
            ?.foldIndexed(StringBuilder()) { index, acc, error ->
                acc.append(
                    "Entitlement error[$index]: code = ${error.code}, message = ${error.message}\n",
                )
            }
            ?.toString()
            ?.trimEnd()
            ?: "Entitlement token error"
}
