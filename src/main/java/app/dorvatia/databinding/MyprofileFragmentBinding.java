/*
 * Wraps the myprofile_fragment layout, whose root is a ScrollView, in a holder with one public
 * field for each of seventeen required child views. These are TextViews, a Button, a
 * RelativeLayout, a FrameLayout and a RoundedImageView. inflate builds the tree and passes its
 * root to bind. bind looks up every child in a fixed order and returns a holder only if each
 * lookup succeeds. Callers then read or change these views through the fields; the holder keeps no
 * other state and never looks views up again.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;
import app.dorvatia.ui.widgets.RoundedImageView;

public final class MyprofileFragmentBinding implements ViewBinding {
  /**
   * The ScrollView is the top of the tree; getRoot returns it, and it is what a caller adds to a
   * container.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as TextView, not Button, because bind stores the view at change_photo_button as a
   * TextView; code that expects a Button here needs a cast.
   */
  @NonNull
  public final TextView changePhotoButton;

  @NonNull
  public final FrameLayout fitProgressFragment;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final TextView profileEditPhone;

  /**
   * profileEmailText and profileEmailTxt are separate views bound to separate IDs,
   * profile_email_text and profile_email_txt. The same holds for profilePhone and
   * profilePhoneText.
   */
  @NonNull
  public final TextView profileEmailText;

  @NonNull
  public final TextView profileEmailTxt;

  @NonNull
  public final TextView profileFavRecipesStaticTxt;

  @NonNull
  public final TextView profileFavRecipesTxt;

  /**
   * The view at profile_imageView must be this app's RoundedImageView or a subclass of it;
   * otherwise the assignment in bind throws ClassCastException before the null check is reached.
   */
  @NonNull
  public final RoundedImageView profileImageView;

  @NonNull
  public final TextView profilePhone;

  @NonNull
  public final TextView profilePhoneText;

  @NonNull
  public final TextView profileRecentEsoStaticTxt;

  @NonNull
  public final TextView profileRecentEsoTxt;

  @NonNull
  public final TextView profileUserName;

  @NonNull
  public final TextView profileViewAllEsoTxt;

  @NonNull
  public final TextView profileViewAllRecipes;

  /**
   * Private, so the only way to obtain a holder is through bind, which has already checked every
   * argument for null.
   */
  private MyprofileFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView changePhotoButton, @NonNull FrameLayout fitProgressFragment,
      @NonNull Button logoutButton, @NonNull RelativeLayout nameLayout,
      @NonNull TextView profileEditPhone, @NonNull TextView profileEmailText,
      @NonNull TextView profileEmailTxt, @NonNull TextView profileFavRecipesStaticTxt,
      @NonNull TextView profileFavRecipesTxt, @NonNull RoundedImageView profileImageView,
      @NonNull TextView profilePhone, @NonNull TextView profilePhoneText,
      @NonNull TextView profileRecentEsoStaticTxt, @NonNull TextView profileRecentEsoTxt,
      @NonNull TextView profileUserName, @NonNull TextView profileViewAllEsoTxt,
      @NonNull TextView profileViewAllRecipes) {
    this.rootView = rootView;
    this.changePhotoButton = changePhotoButton;
    this.fitProgressFragment = fitProgressFragment;
    this.logoutButton = logoutButton;
    this.nameLayout = nameLayout;
    this.profileEditPhone = profileEditPhone;
    this.profileEmailText = profileEmailText;
    this.profileEmailTxt = profileEmailTxt;
    this.profileFavRecipesStaticTxt = profileFavRecipesStaticTxt;
    this.profileFavRecipesTxt = profileFavRecipesTxt;
    this.profileImageView = profileImageView;
    this.profilePhone = profilePhone;
    this.profilePhoneText = profilePhoneText;
    this.profileRecentEsoStaticTxt = profileRecentEsoStaticTxt;
    this.profileRecentEsoTxt = profileRecentEsoTxt;
    this.profileUserName = profileUserName;
    this.profileViewAllEsoTxt = profileViewAllEsoTxt;
    this.profileViewAllRecipes = profileViewAllRecipes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyprofileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyprofileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself, so it returns the ScrollView root that bind casts.
    // Calling with attachToParent true and a null parent throws from addView.
    View root = inflater.inflate(R.layout.myprofile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyprofileFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // The lookups run in field order, and the first null breaks out with id still set to that
    // view's ID. For example, if both logout_button and profile_phone are missing, the error names
    // logout_button because it is checked earlier.
    missingId: {
      id = R.id.change_photo_button;
      TextView changePhotoButton = rootView.findViewById(id);
      if (changePhotoButton == null) {
        break missingId;
      }

      id = R.id.fit_progress_fragment;
      FrameLayout fitProgressFragment = rootView.findViewById(id);
      if (fitProgressFragment == null) {
        break missingId;
      }

      id = R.id.logout_button;
      Button logoutButton = rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.name_layout;
      RelativeLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.profile_edit_phone;
      TextView profileEditPhone = rootView.findViewById(id);
      if (profileEditPhone == null) {
        break missingId;
      }

      id = R.id.profile_email_text;
      TextView profileEmailText = rootView.findViewById(id);
      if (profileEmailText == null) {
        break missingId;
      }

      id = R.id.profile_email_txt;
      TextView profileEmailTxt = rootView.findViewById(id);
      if (profileEmailTxt == null) {
        break missingId;
      }

      id = R.id.profile_fav_recipes_static_txt;
      TextView profileFavRecipesStaticTxt = rootView.findViewById(id);
      if (profileFavRecipesStaticTxt == null) {
        break missingId;
      }

      id = R.id.profile_fav_recipes_txt;
      TextView profileFavRecipesTxt = rootView.findViewById(id);
      if (profileFavRecipesTxt == null) {
        break missingId;
      }

      id = R.id.profile_imageView;
      RoundedImageView profileImageView = rootView.findViewById(id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.profile_phone;
      TextView profilePhone = rootView.findViewById(id);
      if (profilePhone == null) {
        break missingId;
      }

      id = R.id.profile_phone_text;
      TextView profilePhoneText = rootView.findViewById(id);
      if (profilePhoneText == null) {
        break missingId;
      }

      id = R.id.profile_recent_eso_static_txt;
      TextView profileRecentEsoStaticTxt = rootView.findViewById(id);
      if (profileRecentEsoStaticTxt == null) {
        break missingId;
      }

      id = R.id.profile_recent_eso_txt;
      TextView profileRecentEsoTxt = rootView.findViewById(id);
      if (profileRecentEsoTxt == null) {
        break missingId;
      }

      id = R.id.profile_user_name;
      TextView profileUserName = rootView.findViewById(id);
      if (profileUserName == null) {
        break missingId;
      }

      id = R.id.profile_view_all_eso_txt;
      TextView profileViewAllEsoTxt = rootView.findViewById(id);
      if (profileViewAllEsoTxt == null) {
        break missingId;
      }

      id = R.id.profile_view_all_recipes;
      TextView profileViewAllRecipes = rootView.findViewById(id);
      if (profileViewAllRecipes == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view. The ScrollView cast throws
      // ClassCastException if the layout's root is another type.
      return new MyprofileFragmentBinding((ScrollView) rootView, changePhotoButton,
          fitProgressFragment, logoutButton, nameLayout, profileEditPhone, profileEmailText,
          profileEmailTxt, profileFavRecipesStaticTxt, profileFavRecipesTxt, profileImageView,
          profilePhone, profilePhoneText, profileRecentEsoStaticTxt, profileRecentEsoTxt,
          profileUserName, profileViewAllEsoTxt, profileViewAllRecipes);
    }
    // Converts the stored numeric ID into a package:id/name string, such as one ending in
    // id/profile_user_name, so the message names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
