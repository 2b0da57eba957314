package feedback2

/**
 * What a voting client subscribes to: one product, or every voting of a tag. Both carry the design
 * theme the client's screens use.
 */
sealed class ClientConfig {
    abstract val theme: Theme

    data class Product(val votingId: VotingId, override val theme: Theme) : ClientConfig()

    data class Tag(val key: TagKey, override val theme: Theme) : ClientConfig()
}
