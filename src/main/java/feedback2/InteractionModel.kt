package feedback2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the screens show of an interaction; Parcelable because a Voting carries it in a Bundle.
 */
@Parcelize
data class InteractionModel(
    val id: String,
    val label: String,
    private val requireUsername: Boolean,
) : Parcelable {
    fun isUserNameRequired(): Boolean = requireUsername

    companion object {
        fun from(interaction: Interaction): InteractionModel =
            InteractionModel(interaction.id, interaction.text, interaction.requireUsername)
    }
}
