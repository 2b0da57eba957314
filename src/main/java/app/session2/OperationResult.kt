/*
 * Reports an operation as either success or a failure carrying a nickname error.
 */
package app.session2

sealed class OperationResult {
    data object Success : OperationResult()
    data class Error(val errorType: NicknameError) : OperationResult()
}
