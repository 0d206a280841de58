/*
 * Declares typed view fields for the comadre_profile_fragment layout under the data binding
 * library: a profile image, a name, several count and view-all labels, layouts, and action
 * buttons. A concrete subclass that the library builds maps the views and handles rebinding. All
 * inflate overloads go through ViewDataBinding.inflateInternal with this layout id, and both bind
 * overloads go through ViewDataBinding.bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dorvatia.R;
import app.dorvatia.ui.widgets.RoundedImageView;

public abstract class ComadreProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView acceptInviteButton;

  @NonNull
  public final LinearLayout comadreCountLayout;

  @NonNull
  public final TextView comadreNameCountText;

  @NonNull
  public final TextView deleteRequestButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView profileFavRecipesCount;

  @NonNull
  public final RoundedImageView profileImageView;

  @NonNull
  public final TextView profileRecentEsoTxt;

  @NonNull
  public final TextView profileUserName;

  @NonNull
  public final TextView profileViewAllComadres;

  @NonNull
  public final TextView profileViewAllEsos;

  @NonNull
  public final TextView profileViewAllRecipes;

  @NonNull
  public final TextView removeButton;

  protected ComadreProfileFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView acceptInviteButton, LinearLayout comadreCountLayout,
      TextView comadreNameCountText, TextView deleteRequestButton, LinearLayout linearLayout,
      TextView profileFavRecipesCount, RoundedImageView profileImageView,
      TextView profileRecentEsoTxt, TextView profileUserName, TextView profileViewAllComadres,
      TextView profileViewAllEsos, TextView profileViewAllRecipes, TextView removeButton) {
    // The base class gets the component, root and local field count. The thirteen view fields are
    // assigned only after that call returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptInviteButton = acceptInviteButton;
    this.comadreCountLayout = comadreCountLayout;
    this.comadreNameCountText = comadreNameCountText;
    this.deleteRequestButton = deleteRequestButton;
    this.linearLayout = linearLayout;
    this.profileFavRecipesCount = profileFavRecipesCount;
    this.profileImageView = profileImageView;
    this.profileRecentEsoTxt = profileRecentEsoTxt;
    this.profileUserName = profileUserName;
    this.profileViewAllComadres = profileViewAllComadres;
    this.profileViewAllEsos = profileViewAllEsos;
    this.profileViewAllRecipes = profileViewAllRecipes;
    this.removeButton = removeButton;
  }

  @NonNull
  public static ComadreProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed; in that case attachToRoot should be false, since there is nothing to
    // attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComadreProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding the library builds, and the library performs
    // any attaching.
    return ViewDataBinding.<ComadreProfileFragmentBinding>inflateInternal(inflater, R.layout.comadre_profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ComadreProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComadreProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.<ComadreProfileFragmentBinding>inflateInternal(inflater, R.layout.comadre_profile_fragment, null, false, component);
  }

  @NonNull
  public static ComadreProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComadreProfileFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's tags come from comadre_profile_fragment. This id tells
    // the library which binding class to create.
    return (ComadreProfileFragmentBinding)bind(component, view, R.layout.comadre_profile_fragment);
  }
}
