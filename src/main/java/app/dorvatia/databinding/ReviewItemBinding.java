/*
 * Gives direct typed access to the views of the review_item layout, whose root must be a
 * LinearLayout. The inflate overloads create the tree and hand it to bind. bind looks up eight
 * child views by id: the name, description and time-ago texts, plus five star buttons. It builds
 * the object only if every one is found, and otherwise throws naming the first missing id.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

/**
 * All fields are final and set once by the private constructor, which only bind reaches.
 */
public final class ReviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView riDescriptionTxt;

  @NonNull
  public final TextView riNameTxt;

  /**
   * riStar1 through riStar5 are five separate fields rather than an array, so code that treats
   * them as a group must list each one.
   */
  @NonNull
  public final ImageButton riStar1;

  @NonNull
  public final ImageButton riStar2;

  @NonNull
  public final ImageButton riStar3;

  @NonNull
  public final ImageButton riStar4;

  @NonNull
  public final ImageButton riStar5;

  @NonNull
  public final TextView riTimeAgoTxt;

  /**
   * Private, so every instance holds eight non-null child views.
   */
  private ReviewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView riDescriptionTxt,
      @NonNull TextView riNameTxt, @NonNull ImageButton riStar1, @NonNull ImageButton riStar2,
      @NonNull ImageButton riStar3, @NonNull ImageButton riStar4, @NonNull ImageButton riStar5,
      @NonNull TextView riTimeAgoTxt) {
    this.rootView = rootView;
    this.riDescriptionTxt = riDescriptionTxt;
    this.riNameTxt = riNameTxt;
    this.riStar1 = riStar1;
    this.riStar2 = riStar2;
    this.riStar3 = riStar3;
    this.riStar4 = riStar4;
    this.riStar5 = riStar5;
    this.riTimeAgoTxt = riTimeAgoTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A true attachToParent adds the root by hand, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order with id set first, so the first absent view decides the
      // message. For example, with both text views present but ri_star1 missing, the exception
      // names ri_star1, even if later views are also missing.
      id = R.id.ri_description_txt;
      TextView riDescriptionTxt = rootView.findViewById(id);
      if (riDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.ri_name_txt;
      TextView riNameTxt = rootView.findViewById(id);
      if (riNameTxt == null) {
        break missingId;
      }

      id = R.id.ri_star1;
      ImageButton riStar1 = rootView.findViewById(id);
      if (riStar1 == null) {
        break missingId;
      }

      id = R.id.ri_star2;
      ImageButton riStar2 = rootView.findViewById(id);
      if (riStar2 == null) {
        break missingId;
      }

      id = R.id.ri_star3;
      ImageButton riStar3 = rootView.findViewById(id);
      if (riStar3 == null) {
        break missingId;
      }

      id = R.id.ri_star4;
      ImageButton riStar4 = rootView.findViewById(id);
      if (riStar4 == null) {
        break missingId;
      }

      id = R.id.ri_star5;
      ImageButton riStar5 = rootView.findViewById(id);
      if (riStar5 == null) {
        break missingId;
      }

      id = R.id.ri_time_ago_txt;
      TextView riTimeAgoTxt = rootView.findViewById(id);
      if (riTimeAgoTxt == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views; the cast requires a
      // LinearLayout root.
      return new ReviewItemBinding((LinearLayout) rootView, riDescriptionTxt, riNameTxt, riStar1,
          riStar2, riStar3, riStar4, riStar5, riTimeAgoTxt);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
