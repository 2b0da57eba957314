/*
 * Binds the watch assistant tooltip's merge layout. Its views have no root of their own, so the
 * parent container serves as the binding's root. inflate adds the layout's views straight into the
 * parent and then binds the parent. bind can also be called alone on a container that already
 * holds these views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.renmezo.prirodor.R;

/**
 * Binding for watch_assistant_tooltip, a merge layout: its views are added to the given parent, which is the
 * binding's root.
 */
public final class WatchAssistantTooltipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView watchAssistantTooltipTextView;

  private WatchAssistantTooltipBinding(@NonNull View rootView, @NonNull TextView watchAssistantTooltipTextView) {
    this.rootView = rootView;
    this.watchAssistantTooltipTextView = watchAssistantTooltipTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchAssistantTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout can only be inflated into a container, so a null parent is rejected up front
    // with an exception named after the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.watch_assistant_tooltip, parent);
    return bind(parent);
  }

  @NonNull
  public static WatchAssistantTooltipBinding bind(@NonNull View rootView) {
    int id = R.id.watch_assistant_tooltip_text_view;
    TextView watchAssistantTooltipTextView = ViewBindings.findChildViewById(rootView, id);
    if (watchAssistantTooltipTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root kept here is the container passed in, not a view from the layout itself.
    return new WatchAssistantTooltipBinding(rootView, watchAssistantTooltipTextView);
  }
}
