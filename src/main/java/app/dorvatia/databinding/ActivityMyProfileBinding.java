/*
 * Binds the activity_my_profile layout to typed fields. inflate creates the view tree and hands it
 * to bind, which looks up each required child by id in a fixed order and passes the results to the
 * private constructor. The lookup stops at the first id that yields null and throws a
 * NullPointerException naming that id, so a binding object exists only when every view was found.
 * The toolbar child is wrapped in its own ToolbarCenteredTitleBinding rather than kept as a plain
 * view, and instances hold view references with no other state.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;
import app.dorvatia.ui.widgets.RoundedImageView;

/**
 * Instances come only from bind, since the constructor is private, so every public field refers to
 * a view that bind found in the tree it was given.
 */
public final class ActivityMyProfileBinding implements ViewBinding {
  /**
   * The layout root that bind received, cast to RelativeLayout and handed out by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout friendsRow;

  @NonNull
  public final TextView profileCaloriesBurnedTodayTextView;

  @NonNull
  public final TextView profileEditButton;

  @NonNull
  public final TextView profileFavRecipesStaticTxt;

  @NonNull
  public final TextView profileFavRecipesTxt;

  @NonNull
  public final TextView profileFriendsHeader;

  @NonNull
  public final RoundedImageView profileImageView;

  @NonNull
  public final TextView profileMilesTodayTextView;

  @NonNull
  public final TextView profileRecentEsoStaticTxt;

  @NonNull
  public final TextView profileRecentEsoTxt;

  @NonNull
  public final TextView profileStepsTodayTextView;

  @NonNull
  public final TextView profileTodayStatsStaticTxt;

  @NonNull
  public final TextView profileUserName;

  @NonNull
  public final TextView profileViewAllEsoTxt;

  @NonNull
  public final TextView profileViewAllRecipes;

  /**
   * A nested binding for the included toolbar; its root is the view found under R.id.toolbar, and
   * the toolbar's inner views are reached through this object.
   */
  @NonNull
  public final ToolbarCenteredTitleBinding toolbar;

  @NonNull
  public final TextView viewFriendsButton;

  /**
   * Only stores references and does no checks of its own; the not-null guarantee holds because
   * bind tests each argument before calling it.
   */
  private ActivityMyProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout friendsRow, @NonNull TextView profileCaloriesBurnedTodayTextView,
      @NonNull TextView profileEditButton, @NonNull TextView profileFavRecipesStaticTxt,
      @NonNull TextView profileFavRecipesTxt, @NonNull TextView profileFriendsHeader,
      @NonNull RoundedImageView profileImageView, @NonNull TextView profileMilesTodayTextView,
      @NonNull TextView profileRecentEsoStaticTxt, @NonNull TextView profileRecentEsoTxt,
      @NonNull TextView profileStepsTodayTextView, @NonNull TextView profileTodayStatsStaticTxt,
      @NonNull TextView profileUserName, @NonNull TextView profileViewAllEsoTxt,
      @NonNull TextView profileViewAllRecipes, @NonNull ToolbarCenteredTitleBinding toolbar,
      @NonNull TextView viewFriendsButton) {
    this.rootView = rootView;
    this.friendsRow = friendsRow;
    this.profileCaloriesBurnedTodayTextView = profileCaloriesBurnedTodayTextView;
    this.profileEditButton = profileEditButton;
    this.profileFavRecipesStaticTxt = profileFavRecipesStaticTxt;
    this.profileFavRecipesTxt = profileFavRecipesTxt;
    this.profileFriendsHeader = profileFriendsHeader;
    this.profileImageView = profileImageView;
    this.profileMilesTodayTextView = profileMilesTodayTextView;
    this.profileRecentEsoStaticTxt = profileRecentEsoStaticTxt;
    this.profileRecentEsoTxt = profileRecentEsoTxt;
    this.profileStepsTodayTextView = profileStepsTodayTextView;
    this.profileTodayStatsStaticTxt = profileTodayStatsStaticTxt;
    this.profileUserName = profileUserName;
    this.profileViewAllEsoTxt = profileViewAllEsoTxt;
    this.profileViewAllRecipes = profileViewAllRecipes;
    this.toolbar = toolbar;
    this.viewFriendsButton = viewFriendsButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that was passed to bind, whether or not inflate also attached it to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is passed with attachToRoot false, so the inflater can build layout params
    // that match that parent while leaving the actual attachment to the step below.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing, the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup assigns id before calling findViewById, so on a break id holds exactly the
    // failed id; reaching the end of the block means every lookup succeeded and the method returns
    // from inside it.
    missingId: {
      id = R.id.friends_row;
      // findViewById searches rootView and its descendants at any depth. The result is cast to the
      // declared type on assignment, so a view of the wrong type fails with ClassCastException
      // instead of taking the missing-view path.
      RelativeLayout friendsRow = rootView.findViewById(id);
      if (friendsRow == null) {
        break missingId;
      }

      id = R.id.profile_calories_burned_today_textView;
      TextView profileCaloriesBurnedTodayTextView = rootView.findViewById(id);
      if (profileCaloriesBurnedTodayTextView == null) {
        break missingId;
      }

      id = R.id.profile_edit_button;
      TextView profileEditButton = rootView.findViewById(id);
      if (profileEditButton == null) {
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

      id = R.id.profile_friends_header;
      TextView profileFriendsHeader = rootView.findViewById(id);
      if (profileFriendsHeader == null) {
        break missingId;
      }

      id = R.id.profile_imageView;
      RoundedImageView profileImageView = rootView.findViewById(id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.profile_miles_today_textView;
      TextView profileMilesTodayTextView = rootView.findViewById(id);
      if (profileMilesTodayTextView == null) {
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

      id = R.id.profile_steps_today_textView;
      TextView profileStepsTodayTextView = rootView.findViewById(id);
      if (profileStepsTodayTextView == null) {
        break missingId;
      }

      id = R.id.profile_today_stats_static_txt;
      TextView profileTodayStatsStaticTxt = rootView.findViewById(id);
      if (profileTodayStatsStaticTxt == null) {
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

      id = R.id.toolbar;
      // The include is looked up as a plain View because only its id is checked here; its contents
      // are handled by ToolbarCenteredTitleBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built before view_friends_button is checked, so if that last lookup
      // fails, the nested binding is simply discarded.
      ToolbarCenteredTitleBinding binding_toolbar = ToolbarCenteredTitleBinding.bind(toolbar);

      id = R.id.view_friends_button;
      TextView viewFriendsButton = rootView.findViewById(id);
      if (viewFriendsButton == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all seventeen lookups have passed.
      return new ActivityMyProfileBinding((RelativeLayout) rootView, friendsRow,
          profileCaloriesBurnedTodayTextView, profileEditButton, profileFavRecipesStaticTxt,
          profileFavRecipesTxt, profileFriendsHeader, profileImageView, profileMilesTodayTextView,
          profileRecentEsoStaticTxt, profileRecentEsoTxt, profileStepsTodayTextView,
          profileTodayStatsStaticTxt, profileUserName, profileViewAllEsoTxt, profileViewAllRecipes,
          binding_toolbar, viewFriendsButton);
    }
    // id still holds the id whose lookup returned null. For example, a missing profile_user_name
    // gives "Missing required view with ID: app.dorvatia:id/profile_user_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
