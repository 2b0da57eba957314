/*
 * A sealed set of tag kinds for a teaser. Three objects carry no data, and five data classes carry
 * the tag's display text.
 */
package ui.teaser

public sealed class TeaserTagState {

    public object HotState : TeaserTagState()

    public object LiveState : TeaserTagState()

    public object FeedbackState : TeaserTagState()

    public data class DefaultState(val text: String) : TeaserTagState()

    public data class Time(val text: String) : TeaserTagState()

    public data class GiftState(val text: String) : TeaserTagState()

    public data class Interactions(val text: String) : TeaserTagState()

    public data class Comments(val text: String) : TeaserTagState()
}
