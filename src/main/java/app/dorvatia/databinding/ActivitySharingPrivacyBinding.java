/*
 * Holds typed references to the views of the activity_sharing_privacy layout, so screens can reach
 * them without their own lookups. A caller gets an instance from inflate, which inflates the
 * layout and passes the new view to bind, or passes an already inflated view straight to bind.
 * bind looks up each required view by id in a fixed order and throws on the first one that is
 * absent, so every field of a constructed binding is non-null. The header field is a nested
 * ToolbarViewFriendDetailsBinding built from the included header view.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

/**
 * LayoutBinding class for java which referenced to xml
 */
public final class ActivitySharingPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activities;

  @NonNull
  public final ImageButton activitiesButton;

  @NonNull
  public final TextView eso;

  @NonNull
  public final ImageButton esoButton;

  /**
   * This is a nested binding rather than a view, so the toolbar's own views are reached through
   * it, and its root is the view found under R.id.header.
   */
  @NonNull
  public final ToolbarViewFriendDetailsBinding header;

  @NonNull
  public final TextView invite;

  @NonNull
  public final ImageButton inviteButton;

  @NonNull
  public final ConstraintLayout privacyPolicyButton;

  @NonNull
  public final TextView recipes;

  @NonNull
  public final ImageButton recipesButton;

  @NonNull
  public final ConstraintLayout termsUseButton;

  private ActivitySharingPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activities, @NonNull ImageButton activitiesButton, @NonNull TextView eso,
      @NonNull ImageButton esoButton, @NonNull ToolbarViewFriendDetailsBinding header,
      @NonNull TextView invite, @NonNull ImageButton inviteButton,
      @NonNull ConstraintLayout privacyPolicyButton, @NonNull TextView recipes,
      @NonNull ImageButton recipesButton, @NonNull ConstraintLayout termsUseButton) {
    this.rootView = rootView;
    this.activities = activities;
    this.activitiesButton = activitiesButton;
    this.eso = eso;
    this.esoButton = esoButton;
    this.header = header;
    this.invite = invite;
    this.inviteButton = inviteButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.recipes = recipes;
    this.recipesButton = recipesButton;
    this.termsUseButton = termsUseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharingPrivacyBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is never attached, and no parent layout params are applied during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharingPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false for attaching and adds the view afterwards, so bind receives
    // the layout's own root in both cases; if attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_sharing_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharingPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this labeled block with id still holding the id that failed,
    // so the code after the block can name it; reaching the return inside means every view was
    // found.
    missingId: {
      id = R.id.activities;
      TextView activities = rootView.findViewById(id);
      if (activities == null) {
        break missingId;
      }

      id = R.id.activities_button;
      ImageButton activitiesButton = rootView.findViewById(id);
      if (activitiesButton == null) {
        break missingId;
      }

      id = R.id.eso;
      TextView eso = rootView.findViewById(id);
      if (eso == null) {
        break missingId;
      }

      id = R.id.eso_button;
      ImageButton esoButton = rootView.findViewById(id);
      if (esoButton == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the header view and can throw for ids of its
      // own.
      ToolbarViewFriendDetailsBinding headerBinding = ToolbarViewFriendDetailsBinding.bind(header);

      id = R.id.invite;
      TextView invite = rootView.findViewById(id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.invite_button;
      ImageButton inviteButton = rootView.findViewById(id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.privacy_policy_button;
      ConstraintLayout privacyPolicyButton = rootView.findViewById(id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.recipes;
      TextView recipes = rootView.findViewById(id);
      if (recipes == null) {
        break missingId;
      }

      id = R.id.recipes_button;
      ImageButton recipesButton = rootView.findViewById(id);
      if (recipesButton == null) {
        break missingId;
      }

      id = R.id.terms_use_button;
      ConstraintLayout termsUseButton = rootView.findViewById(id);
      if (termsUseButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySharingPrivacyBinding((ConstraintLayout) rootView, activities,
          activitiesButton, eso, esoButton, headerBinding, invite, inviteButton,
          privacyPolicyButton, recipes, recipesButton, termsUseButton);
    }
    // getResourceName turns the failing id into its full resource name for the message; for
    // example, an absent eso view reports a name ending in id/eso.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
