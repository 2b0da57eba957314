/*
 * Binds chat_bottom_sheet, whose root is a ChatBottomSheet holding a drag handle, a collapse
 * button, a fragment container for the chat and a bottom spacer. inflate builds the layout and
 * adds it to the parent only when asked. bind then looks up each child by id. It either returns a
 * binding that holds all four views or throws, naming the first one it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.live.ChatBottomSheet;
import de.renmezo.prirodor.R;

/**
 * Binding for chat_bottom_sheet, the live page's chat sheet: the root is the ChatBottomSheet itself,
 * which binds its own children.
 */
public final class ChatBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ChatBottomSheet rootView;

  @NonNull
  public final View chatBottomSheetDragHandle;

  @NonNull
  public final ImageView chatBottomSheetCollapseButton;

  @NonNull
  public final FragmentContainerView chatBottomSheetChatFragment;

  @NonNull
  public final View chatBottomSheetBottomSpacing;

  private ChatBottomSheetBinding(@NonNull ChatBottomSheet rootView, @NonNull View chatBottomSheetDragHandle,
      @NonNull ImageView chatBottomSheetCollapseButton,
      @NonNull FragmentContainerView chatBottomSheetChatFragment, @NonNull View chatBottomSheetBottomSpacing) {
    this.rootView = rootView;
    this.chatBottomSheetDragHandle = chatBottomSheetDragHandle;
    this.chatBottomSheetCollapseButton = chatBottomSheetCollapseButton;
    this.chatBottomSheetChatFragment = chatBottomSheetChatFragment;
    this.chatBottomSheetBottomSpacing = chatBottomSheetBottomSpacing;
  }

  @Override
  @NonNull
  public ChatBottomSheet getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout parameters; adding the view
    // is left to attachToParent.
    View root = inflater.inflate(R.layout.chat_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves id at the
    // first missing view. For example, a missing collapse button makes the message name
    // chat_bottom_sheet_collapse_button.
    missingId: {
      id = R.id.chat_bottom_sheet_drag_handle;
      View chatBottomSheetDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (chatBottomSheetDragHandle == null) {
        break missingId;
      }
      id = R.id.chat_bottom_sheet_collapse_button;
      ImageView chatBottomSheetCollapseButton = ViewBindings.findChildViewById(rootView, id);
      if (chatBottomSheetCollapseButton == null) {
        break missingId;
      }
      id = R.id.chat_bottom_sheet_chat_fragment;
      FragmentContainerView chatBottomSheetChatFragment = ViewBindings.findChildViewById(rootView, id);
      if (chatBottomSheetChatFragment == null) {
        break missingId;
      }
      id = R.id.chat_bottom_sheet_bottom_spacing;
      View chatBottomSheetBottomSpacing = ViewBindings.findChildViewById(rootView, id);
      if (chatBottomSheetBottomSpacing == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ChatBottomSheet; any other root fails here
      // with a ClassCastException.
      return new ChatBottomSheetBinding((ChatBottomSheet) rootView, chatBottomSheetDragHandle,
          chatBottomSheetCollapseButton, chatBottomSheetChatFragment, chatBottomSheetBottomSpacing);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
