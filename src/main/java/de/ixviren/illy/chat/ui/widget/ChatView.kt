/*
 * Inflates the chat layout, wires Stream's message list and input views, and shows one chat screen
 * at a time according to a ChatState. setState first hides every child view and then turns on only
 * the views the given state needs. For active states it builds the list and input view models from
 * the hosting fragment, binds them to the views, observes user, members and cooldown, and
 * registers the message holder factories, all only once per view. The nickname form is a Compose
 * view that reads nicknameState; showActiveState fills that state, and the submit and dismiss
 * callbacks change it. The inner views are assigned only when the view is not in edit mode, so
 * setState and the other public methods work only on an inflated view.
 */
package de.ixviren.illy.chat.ui.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import chatcompose.CountdownProgress
import chatcompose.NicknameInput
import chatfilter.ChatItemPredicate
import chatstate.ChatInputState
import chatstate.ChatState
import chatstyle.ChatPalette
import com.google.android.material.button.MaterialButton
import composeview.setComposeContent
import de.ixviren.foundation.compose.FragmentComposeView
import de.ixviren.illy.R
import de.ixviren.illy.error.ui.FullscreenErrorView
import errormodel.ErrorModel
import errormodel.ErrorType
import inputbinding.bindInputView
import inputmodel.ChatInputViewModel
import io.ChatLayoutBinding
import io.getstream.chat.android.ui.message.input.MessageInputView
import io.getstream.chat.android.ui.message.list.MessageListView
import listbinding.bindListView
import listitem.ChatItem
import listmodel.ChatListViewModel
import ixlania.combine
import messageext.isSystemNotice
import viewext.colorOf
import viewholder.ChatMessageViewHolderFactory
import viewholder.ModeratorMessageHolderFactory
import viewholder.PinnedMessageHolderFactory
import viewholder.SilentMessageHolderFactory
import viewholder.SystemMessageHolderFactory
import viewmodelfactory.ChatViewModelFactory

/**
 * View wrapping the elements of the chat window. Its content is driven by [setState].
 */
class ChatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    // Do not start observing twice.
    private var channelConnected = false

    /**
     * Assigned only in bindViewModels. The holder predicates that read inputViewModel are
     * registered after these are set, so they never touch an uninitialized property.
     */
    private lateinit var listViewModel: ChatListViewModel
    private lateinit var inputViewModel: ChatInputViewModel

    /**
     * Handed to listView in init, so the holder factories that registerMessageFilters adds later
     * reach the same instance the list already uses.
     */
    private val messageViewHolderFactory = ChatMessageViewHolderFactory()

    private var callback: Callback? = null

    /**
     * The same palette colors the list background and the moderator, pinned and silent message
     * holders.
     */
    private val palette: ChatPalette = ChatPalette.from(context)

    // Nickname state managed by the widget
    private val nicknameState: MutableState<ChatInputState.NicknameRequired?> = mutableStateOf(null)

    // Cached moderator user IDs, taken from the channel members of the input view model.
    private var moderatorIds: Set<String> = emptySet()

    /**
     * Shows the top fading edge only while content is hidden above the visible list.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // canScrollVertically(-1) is true unless the list is already scrolled to its top.
            fadingEdgeTopView.isVisible = recyclerView.canScrollVertically(-1)
        }
    }

    private lateinit var fadingEdgeTopView: View
    private lateinit var listView: MessageListView
    private lateinit var inputView: MessageInputView
    private lateinit var inputViewSendButton: View
    private lateinit var loadingView: View
    private lateinit var loginContainer: ConstraintLayout
    private lateinit var nicknameInput: ComposeView
    private lateinit var chatUnavailableView: View
    private lateinit var errorView: FullscreenErrorView
    private lateinit var ssoLoginButton: MaterialButton
    private lateinit var ssoRegistrationButton: MaterialButton
    private lateinit var chatClosedView: TextView
    private lateinit var chatFrozenView: TextView
    private lateinit var chatCountdownProgressView: FragmentComposeView

    /**
     * In edit mode nothing is inflated and only the background is set, so the lateinit views stay
     * unassigned there.
     */
    init {
        if (!isInEditMode) {
            // AppCompat applies this default night mode to the whole app process, not only to this
            // view.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

            // Inflate layout
            val chatBinding = ChatLayoutBinding.inflate(LayoutInflater.from(context), this)

            // Initialize inner views
            fadingEdgeTopView = chatBinding.fadingEdgeTopView
            listView = chatBinding.listView
            inputView = chatBinding.inputView
            // The send button starts hidden, and onInputFocusChanged shows it only while the text
            // field has focus.
            inputViewSendButton = inputView.findViewById(R.id.sendButtonContainer)
            inputViewSendButton.isVisible = false
            loadingView = chatBinding.loadingView
            loginContainer = chatBinding.loginContainer
            nicknameInput = chatBinding.nicknameInput.apply {
                // Keeps the composition alive across detach and reattach, and disposes it only
                // when the view tree lifecycle is destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // Reading value subscribes the composition to nicknameState, so any
                    // replacement or copy recomposes the form. A null value renders nothing.
                    val state = remember { nicknameState }
                    state.value?.let { nickname ->
                        NicknameInput(
                            error = nickname.error?.resolve(context),
                            isLoading = nickname.isLoading,
                            inputValue = nickname.inputValue,
                            onDismissError = ::resetNicknameState,
                            onSubmit = { input -> submitNickname(nickname, input) },
                        )
                    }
                }
            }
            chatUnavailableView = chatBinding.chatUnavailableView
            errorView = chatBinding.errorView
            ssoLoginButton = chatBinding.ssoLoginButton.apply {
                // findNavController looks up the controller from this view's hierarchy, so these
                // buttons work only when the view sits inside a navigation host.
                setOnClickListener { this@ChatView.findNavController().navigate(R.id.openSsoLoginFragment) }
            }
            ssoRegistrationButton = chatBinding.ssoRegistrationButton.apply {
                setOnClickListener { this@ChatView.findNavController().navigate(R.id.openSsoRegistrationFragment) }
            }
            chatClosedView = chatBinding.chatClosedView
            chatFrozenView = chatBinding.chatFrozenView
            chatCountdownProgressView = chatBinding.chatCountdownProgressView
        }

        // Apply background color
        setBackgroundColor(colorOf(R.color.chat_background))
        // Runs after the inflation block, so listView is already assigned whenever this branch
        // runs.
        if (!isInEditMode) {
            listView.setBackgroundColor(palette.backgroundColor)
            listView.setMessageListItemPredicate(ChatItemPredicate.create())
            listView.setMessageViewHolderFactory(messageViewHolderFactory)

            setupInput()
            setupListRecyclerView()
        }
    }

    /**
     * Clears only the error and keeps the input and the loading flag. Does nothing while the state
     * is null.
     */
    private fun resetNicknameState() {
        nicknameState.value = nicknameState.value?.copy(error = null)
    }

    private fun submitNickname(
        state: ChatInputState.NicknameRequired,
        nickname: String,
    ) {
        // The loading flag set here is cleared only when a new NicknameRequired state arrives
        // through showActiveState, which replaces the whole value.
        nicknameState.value = nicknameState.value?.copy(isLoading = true)
        state.onSubmit(nickname)
    }

    /**
     * Pinned regular messages without attachments that do not come from a moderator.
     * */
    private fun isPinnedPlainMessage(item: ChatItem): Boolean {
        // Moderator messages are excluded here so that they fall to isModeratorRegularMessage
        // instead.
        return item is ChatItem.MessageItem
            && item.isPinned
            && item.message.attachments.isEmpty()
            && item.message.type == "regular"
            && !isFromModerator(item)
    }

    /**
     * Silent regular messages without attachments that do not come from a moderator.
     * */
    private fun isSilentPlainMessage(item: ChatItem): Boolean {
        return item is ChatItem.MessageItem
            && item.isSilent
            && item.message.attachments.isEmpty()
            && item.message.type == "regular"
            && !isFromModerator(item)
    }

    /**
     * Regular messages without attachments that come from a moderator.
     * */
    private fun isModeratorRegularMessage(item: ChatItem): Boolean {
        // Does not check pinned or silent, so a pinned or silent message from a moderator matches
        // this predicate too.
        return item is ChatItem.MessageItem
            && item.message.attachments.isEmpty()
            && item.message.type == "regular"
            && isFromModerator(item)
    }

    /**
     * Checks whether the message author is a channel moderator. The moderator IDs are taken from the
     * channel members of the input view model and cached once any were found.
     */
    private fun isFromModerator(item: ChatItem.MessageItem): Boolean {
        // If members is null, the method returns false and the cache stays empty, so the next call
        // tries again. If members has no moderators, the set stays empty and the members are
        // scanned again on every call.
        if (moderatorIds.isEmpty()) {
            val members = inputViewModel.members.value ?: return false
            moderatorIds = members
                .filter { it.channelRole == "channel_moderator" }
                .mapTo(mutableSetOf()) { it.userId }
        }
        return item.message.user.id in moderatorIds
    }

    /**
     * Whether the message author is one of the users muted by the current user.
     * */
    private fun isMutedUser(item: ChatItem, mutedUserIds: Set<String>): Boolean {
        // mutedUserIds comes from the observer in bindViewModels.
        return item is ChatItem.MessageItem
            && item.message.user.id in mutedUserIds
    }

    /**
     * System messages, e.g. when a user has joined the channel or the user role has changed.
     * */
    private fun isSystemMessage(item: ChatItem): Boolean {
        return item is ChatItem.MessageItem
            && item.message.isSystemNotice()
    }

    private fun showActiveState(
        fragment: Fragment,
        state: ChatState.Active,
        channelId: String,
    ) {
        // Only the first call with a non-blank channelId binds anything; later calls do nothing
        // because of channelConnected.
        bindViewModels(fragment, channelId)

        // The list is visible for every active sub-state, including closed and frozen.
        listView.isVisible = true

        when (state) {
            is ChatState.Active.Open -> {
                // Only one of input, login and nickname becomes visible, chosen by the input state
                // type. Any other input state leaves all three hidden, as setState left them.
                inputView.isVisible = state.inputState is ChatInputState.Enabled
                loginContainer.isVisible = state.inputState is ChatInputState.LoginRequired
                (state.inputState as? ChatInputState.NicknameRequired)?.let { nicknameState.value = it }
                nicknameInput.isVisible = state.inputState is ChatInputState.NicknameRequired
            }

            is ChatState.Active.Countdown -> {
                // The countdown shows the input together with a progress bar that counts down to
                // state.endTime.
                inputView.isVisible = true
                chatCountdownProgressView.setComposeContent {
                    CountdownProgress(endTimeMillis = state.endTime)
                }
            }

            is ChatState.Active.Closed -> {
                // The input stays hidden from the reset in setState, so the closed chat is
                // read-only.
                chatClosedView.isVisible = true
            }

            is ChatState.Active.Frozen -> {
                chatFrozenView.isVisible = true
            }
        }
    }

    private fun bindViewModels(
        fragment: Fragment,
        channelId: String,
    ) {
        // A blank channelId skips binding and leaves channelConnected false, so a later call with
        // a real id still binds. The flag stops duplicate observers and duplicate holder
        // registration.
        if (!channelConnected && channelId.isNotBlank()) {
            val factory = ChatViewModelFactory(
                cid = "livestream:$channelId",
                messageLimit = 10,
            )
            // The view models are scoped to the fragment's ViewModelStore, not to this view.
            val provider = ViewModelProvider(fragment, factory)

            listViewModel = provider[ChatListViewModel::class.java]
            inputViewModel = provider[ChatInputViewModel::class.java]

            inputViewModel.bindInputView(
                inputView,
                fragment.viewLifecycleOwner,
            )
            listViewModel.bindListView(
                listView,
                fragment.viewLifecycleOwner,
            )

            combine(
                listViewModel.user,
                inputViewModel.members,
                inputViewModel.cooldownInterval,
            ).observe(fragment.viewLifecycleOwner) { (user, members, initialCooldown) ->
                val isModerator = members?.any { it.channelRole == "channel_moderator" && it.userId == user?.id } == true
                // For example, a moderator gets 0; a non-moderator with a null cooldown gets 5; a
                // non-moderator with a cooldown of 30 gets 30.
                val cooldownIntervalSeconds = if (isModerator) 0 else initialCooldown ?: 5

                inputView.setCooldownInterval(cooldownIntervalSeconds)

                // Keeps the mutes whose owner is the current user and collects their target ids.
                // With a null user the set is null, and the previous transformer stays in place.
                val mutedUserIds = user?.mutes?.filter { it.user.id == user.id }?.mapTo(mutableSetOf()) {
                    it.target.id
                }
                mutedUserIds?.let {
                    // The transformer is replaced on each emission and captures the latest muted
                    // set, hiding those users' messages from the list.
                    listView.setMessageItemTransformer { itemList ->
                        itemList.filter { item -> !isMutedUser(item, it) }
                    }
                }
            }

            // Reads the connection state on the view lifecycle.
            listViewModel.connectionState.observe(fragment.viewLifecycleOwner) { connectionState ->
                when (connectionState) {
                    is ChatListViewModel.ConnectionState.Failed -> callback
                    else -> {}
                }
            }

            // Runs once, after both view models are assigned, because isFromModerator reads
            // inputViewModel.
            registerMessageFilters()

            channelConnected = true
        }
    }

    private fun setupInput() {
        // Looks up the field by id inside Stream's input layout.
        val editText = inputView.findViewById<EditText>(R.id.messageEditText)
        editText.maxLines = 5
        // The textCursorDrawable setter exists only from API 29, so older devices keep the default
        // cursor.
        if (Build.VERSION.SDK_INT >= 29) {
            editText.textCursorDrawable = AppCompatResources.getDrawable(editText.context, R.drawable.illy_input_cursor)
        }
        editText.setOnFocusChangeListener(::onInputFocusChanged)
        val cooldownBadge = inputView.findViewById<TextView>(R.id.cooldownBadgeTextView)
        editText.doAfterTextChanged { text ->
            if (text != null) {
                // Send button is disabled during the cooldown or with too many lines of text
                if (text.lines().size > editText.maxLines || cooldownBadge.isVisible) {
                    inputView.disableSendButton()
                } else {
                    inputView.enableSendButton()
                }
            }
        }
    }

    /**
     * Has the OnFocusChangeListener signature so it can be passed as a method reference; v is not
     * used.
     */
    private fun onInputFocusChanged(v: View, hasFocus: Boolean) {
        inputViewSendButton.isVisible = hasFocus
    }

    private fun setupListRecyclerView() {
        listView.apply {
            // A null item animator turns off the RecyclerView's item change animations.
            recyclerView.itemAnimator = null
            recyclerView.addOnScrollListener(scrollListener)
        }

        // Replaces the list's long-click handling with a handler that does nothing.
        listView.setMessageLongClickListener { }
    }

    /**
     * Registers the view holder factories together with the predicates selecting their items, in order of registration.
     * */
    private fun registerMessageFilters() {
        messageViewHolderFactory.addHolderFactory(SystemMessageHolderFactory(), ::isSystemMessage)

        messageViewHolderFactory.addHolderFactory(ModeratorMessageHolderFactory(palette), ::isModeratorRegularMessage)

        messageViewHolderFactory.addHolderFactory(PinnedMessageHolderFactory(palette), ::isPinnedPlainMessage)

        messageViewHolderFactory.addHolderFactory(SilentMessageHolderFactory(palette), ::isSilentPlainMessage)
    }

    /**
     * @param fragment The fragment the [ChatView] lives in. Needed to construct the Stream view models when the chat channel is being initialized.
     * @param channelId The Stream Chat id of the chat channel for connecting to its ViewModels.
     */
    fun setState(
        fragment: Fragment,
        state: ChatState,
        channelId: String,
    ) {
        // Resets every child, so each state below turns on only its own views. The countdown is
        // cleared by giving it empty Compose content.
        listView.isVisible = false
        inputView.isVisible = false
        loginContainer.isVisible = false
        nicknameInput.isVisible = false
        loadingView.isVisible = false
        chatUnavailableView.isVisible = false
        errorView.isVisible = false
        chatClosedView.isVisible = false
        chatFrozenView.isVisible = false
        chatCountdownProgressView.setComposeContent {}

        when (state) {
            is ChatState.Loading -> {
                loadingView.isVisible = true
            }

            is ChatState.Error -> {
                errorView.apply {
                    isVisible = true
                    // Copies a default ErrorModel with the chat error type and the state's
                    // exception.
                    this.model = ErrorModel()
                        .copy(
                            type = ErrorType.Chat,
                            exception = state.error,
                        )
                }
            }

            is ChatState.Unavailable -> {
                chatUnavailableView.isVisible = true
            }

            is ChatState.Active -> {
                showActiveState(fragment, state, channelId)
            }
        }
    }

    /**
     * Passes the flag straight to the Stream input view.
     */
    fun setMentionsEnabled(enabled: Boolean) {
        inputView.setMentionsEnabled(enabled)
    }

    interface Callback
}
