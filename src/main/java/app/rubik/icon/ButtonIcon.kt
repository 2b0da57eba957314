package app.rubik.icon

import androidx.annotation.DrawableRes
import de.renmezo.prirodor.R

/** The icons that buttons, links and tags show, each with its drawable. */
enum class ButtonIcon(@DrawableRes val drawableRes: Int) {
    CheckHigh(R.drawable.checkhigh),
    ClockFilled(R.drawable.clockfilled),
    CloseLow(R.drawable.closelow),
    CommentFilled(R.drawable.commentfilled),
    FireLow(R.drawable.firelow),
    GiftFilled(R.drawable.giftfilled),
    InteractionFilled(R.drawable.interactionfilled),
    InteractionHigh(R.drawable.interactionhigh),
    LiveAnimated(R.drawable.livefilled),
}
