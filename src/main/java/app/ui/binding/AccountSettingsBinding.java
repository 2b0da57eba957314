/*
 * Holds typed references to the views of the fragment_settings_account layout, so callers reach
 * them without doing their own lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up each required child by id in a fixed order and stops at the
 * first one that is absent. When every child is found, bind casts the root to RelativeLayout and
 * calls the private constructor, which only stores the references. The toolbar child is kept as
 * its own ToolbarViewBinding rather than as a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.toolbar.ToolbarViewBinding;
import de.ixviren.foundation.compose.FragmentComposeView;
import de.ixviren.ui.error.ErrorView;
import de.ixviren.ui.view.SubmitButton;
import de.renmezo.pluggable.core.ui.LoadingSpinner;
import de.renmezo.prirodor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @noinspection ALL
 */
public final class AccountSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it was given, so it is the same
   * object the caller passed to bind.
   */
  @NotNull
  private final RelativeLayout rootView;

  @NotNull
  public final FragmentComposeView accountDeletionComposeView;

  @NotNull
  public final SubmitButton accountSettingButton;

  @NotNull
  public final ScrollView accountSettingContentView;

  @NotNull
  public final ErrorView accountSettingErrorView;

  @NotNull
  public final LoadingSpinner accountSettingLoadingIndicator;

  @NotNull
  public final TextView accountSettingText;

  @NotNull
  public final FragmentComposeView accountVipSectionComposeView;

  /**
   * Nested binding for the included toolbar, produced by ToolbarViewBinding.bind from the child
   * view found under R.id.toolbar_include.
   */
  @NotNull
  public final ToolbarViewBinding toolbarInclude;

  private AccountSettingsBinding(@NotNull RelativeLayout rootView,
      @NotNull FragmentComposeView accountDeletionComposeView,
      @NotNull SubmitButton accountSettingButton,
      @NotNull ScrollView accountSettingContentView,
      @NotNull ErrorView accountSettingErrorView,
      @NotNull LoadingSpinner accountSettingLoadingIndicator,
      @NotNull TextView accountSettingText,
      @NotNull FragmentComposeView accountVipSectionComposeView,
      @NotNull ToolbarViewBinding toolbarInclude) {
    this.rootView = rootView;
    this.accountDeletionComposeView = accountDeletionComposeView;
    this.accountSettingButton = accountSettingButton;
    this.accountSettingContentView = accountSettingContentView;
    this.accountSettingErrorView = accountSettingErrorView;
    this.accountSettingLoadingIndicator = accountSettingLoadingIndicator;
    this.accountSettingText = accountSettingText;
    this.accountVipSectionComposeView = accountVipSectionComposeView;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NotNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static AccountSettingsBinding inflate(@NotNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the layout is inflated standalone and the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static AccountSettingsBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root itself
    // and not the parent; a given parent is still passed so the root's layout params are generated
    // from it.
    View root = inflater.inflate(R.layout.fragment_settings_account, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static AccountSettingsBinding bind(@NotNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup breaks out of this labelled block when it returns null, which skips the return
    // and lands on the error path below. The label and the later local String share a name but
    // live in separate Java namespaces.
    missingId: {
      id = R.id.account_deletion_compose_view;
      FragmentComposeView accountDeletionComposeView = ViewBindings.findChildViewById(rootView, id);
      if (accountDeletionComposeView == null) {
        break missingId;
      }

      id = R.id.account_setting_button;
      SubmitButton accountSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingButton == null) {
        break missingId;
      }

      id = R.id.account_setting_content_view;
      ScrollView accountSettingContentView = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingContentView == null) {
        break missingId;
      }

      id = R.id.account_setting_error_view;
      ErrorView accountSettingErrorView = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingErrorView == null) {
        break missingId;
      }

      id = R.id.account_setting_loading_indicator;
      LoadingSpinner accountSettingLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.account_setting_text;
      TextView accountSettingText = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingText == null) {
        break missingId;
      }

      id = R.id.account_vip_section_compose_view;
      FragmentComposeView accountVipSectionComposeView = ViewBindings.findChildViewById(rootView, id);
      if (accountVipSectionComposeView == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      // Looked up as a plain View because only the nested binding built from it is kept, not the
      // view.
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      ToolbarViewBinding binding_toolbarInclude = ToolbarViewBinding.bind(toolbarInclude);

      // The cast to RelativeLayout runs only after every lookup succeeds, so a missing child is
      // reported before a wrong root type could raise ClassCastException.
      return new AccountSettingsBinding((RelativeLayout) rootView, accountDeletionComposeView,
          accountSettingButton, accountSettingContentView, accountSettingErrorView,
          accountSettingLoadingIndicator, accountSettingText, accountVipSectionComposeView,
          binding_toolbarInclude);
    }
    // id still holds the last id tried. For example, if the content view is the first lookup to
    // return null, id was last set to R.id.account_setting_content_view and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
