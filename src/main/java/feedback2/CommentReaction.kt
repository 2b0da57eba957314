package feedback2

/**
 * A reaction to a comment; value is how it is named to the voting engine and in JSON.
 */
enum class CommentReaction(val value: String) {
    likes("likes"),
}
