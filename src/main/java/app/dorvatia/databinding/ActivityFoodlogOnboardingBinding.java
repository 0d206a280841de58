/*
 * Binds the activity_foodlog_onboarding layout, whose root is a RelativeLayout, to nine typed
 * fields. These cover a header and footer, two option cards each with an image and text, and a
 * continue control. inflate inflates the layout detached, optionally adds it to the parent, and
 * passes the root to bind. bind looks up each ID in a fixed order and either builds the binding or
 * throws naming the first missing view. Because the constructor is private and only bind calls it,
 * a caller never holds a binding with a null field.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ActivityFoodlogOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The continue control is a TextView rather than a Button, so click handling is set on a
   * TextView.
   */
  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final CardView firstOptionCard;

  @NonNull
  public final ImageView firstOptionImage;

  @NonNull
  public final TextView firstOptionText;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView header;

  @NonNull
  public final CardView secondOptionCard;

  @NonNull
  public final ImageView secondOptionImage;

  @NonNull
  public final TextView secondOptionText;

  /**
   * Private so that the null checks in bind are the only way in; every argument has already passed
   * a findViewById check.
   */
  private ActivityFoodlogOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView continueBtn, @NonNull CardView firstOptionCard,
      @NonNull ImageView firstOptionImage, @NonNull TextView firstOptionText,
      @NonNull TextView footer, @NonNull TextView header, @NonNull CardView secondOptionCard,
      @NonNull ImageView secondOptionImage, @NonNull TextView secondOptionText) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.firstOptionCard = firstOptionCard;
    this.firstOptionImage = firstOptionImage;
    this.firstOptionText = firstOptionText;
    this.footer = footer;
    this.header = header;
    this.secondOptionCard = secondOptionCard;
    this.secondOptionImage = secondOptionImage;
    this.secondOptionText = secondOptionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodlogOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodlogOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the root of the layout is returned and can be handed to bind;
    // adding to the parent happens separately.
    View root = inflater.inflate(R.layout.activity_foodlog_onboarding, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodlogOnboardingBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it still holds the ID that was not
    // found.
    int id;
    // Each failed check breaks out of this block, skipping the return and falling through to the
    // exception below.
    missingId: {
      // Checks run in the same order as the fields; with first_option_card and footer both
      // missing, the error names first_option_card.
      id = R.id.continueBtn;
      TextView continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.first_option_card;
      CardView firstOptionCard = rootView.findViewById(id);
      if (firstOptionCard == null) {
        break missingId;
      }

      id = R.id.first_option_image;
      ImageView firstOptionImage = rootView.findViewById(id);
      if (firstOptionImage == null) {
        break missingId;
      }

      id = R.id.first_option_text;
      TextView firstOptionText = rootView.findViewById(id);
      if (firstOptionText == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.second_option_card;
      CardView secondOptionCard = rootView.findViewById(id);
      if (secondOptionCard == null) {
        break missingId;
      }

      id = R.id.second_option_image;
      ImageView secondOptionImage = rootView.findViewById(id);
      if (secondOptionImage == null) {
        break missingId;
      }

      id = R.id.second_option_text;
      TextView secondOptionText = rootView.findViewById(id);
      if (secondOptionText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout must keep that root type or bind fails
      // with ClassCastException.
      return new ActivityFoodlogOnboardingBinding((RelativeLayout) rootView, continueBtn,
          firstOptionCard, firstOptionImage, firstOptionText, footer, header, secondOptionCard,
          secondOptionImage, secondOptionText);
    }
    // The integer ID is turned into its resource name so the message reads like package:id/name
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
