/*
 * Binds fragment_standalone_cmp_mobile from a root the caller has already inflated, as no inflate
 * method is offered. bind requires a toolbar, a WebView and an error view below that root, checked
 * in that order, and throws a NullPointerException naming the first one missing.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.ui.widget.ToolbarView;
import de.ixviren.ui.error.ErrorView;
import de.renmezo.prirodor.R;

/**
 * Binding for fragment_standalone_cmp_mobile: the toolbar, the CMP page's WebView and the error view
 * shown instead of it when offline.
 */
public final class FragmentStandaloneCmpMobileBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, so bind accepts any root type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ErrorView errorView;

  private FragmentStandaloneCmpMobileBinding(@NonNull View rootView, @NonNull ToolbarView toolbar,
      @NonNull WebView webView, @NonNull ErrorView errorView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStandaloneCmpMobileBinding bind(@NonNull View rootView) {
    // id is overwritten before each nested lookup, so on failure it names the view that was not
    // found.
    int id = R.id.toolbar;
    ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar != null) {
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView != null) {
        id = R.id.error_view;
        ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
        if (errorView != null) {
          // Reached only when all three lookups succeeded.
          return new FragmentStandaloneCmpMobileBinding(rootView, toolbar, webView, errorView);
        }
      }
    }
    // For example, a root without web_view yields a message ending in "id/web_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
