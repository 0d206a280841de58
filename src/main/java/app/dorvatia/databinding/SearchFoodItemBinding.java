/*
 * Holds typed references to the views of the search_food_item layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by id and throws an exception naming the first one that is
 * absent; otherwise it hands all of them to the private constructor. Every field is then fixed,
 * and getRoot returns the same root that was bound.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class SearchFoodItemBinding implements ViewBinding {
  /**
   * The root that bind received, kept private and reached only through getRoot; bind casts it to
   * LinearLayout, so a root of any other type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final LinearLayout frame1;

  @NonNull
  public final LinearLayout frame3;

  @NonNull
  public final TextView level;

  @NonNull
  public final ImageButton likeButton;

  @NonNull
  public final TextView minutes;

  /**
   * The five star buttons are separate fields rather than a collection, and bind requires each of
   * riStar1 through riStar5 to be present.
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
  public final LinearLayout starContainer;

  @NonNull
  public final TextView title;

  private SearchFoodItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bg,
      @NonNull LinearLayout frame1, @NonNull LinearLayout frame3, @NonNull TextView level,
      @NonNull ImageButton likeButton, @NonNull TextView minutes, @NonNull ImageButton riStar1,
      @NonNull ImageButton riStar2, @NonNull ImageButton riStar3, @NonNull ImageButton riStar4,
      @NonNull ImageButton riStar5, @NonNull LinearLayout starContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.frame1 = frame1;
    this.frame3 = frame3;
    this.level = level;
    this.likeButton = likeButton;
    this.minutes = minutes;
    this.riStar1 = riStar1;
    this.riStar2 = riStar2;
    this.riStar3 = riStar3;
    this.riStar4 = riStar4;
    this.riStar5 = riStar5;
    this.starContainer = starContainer;
    this.title = title;
  }

  /**
   * Returns the root stored at construction, narrowed to LinearLayout by overriding
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout parameters from, and nothing is
    // attached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters for the root;
    // attachment is done by hand below, so this returns the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.search_food_item, parent, false);
    // When attachToParent is true the parent must be non-null, because otherwise addView is called
    // on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a required view is missing the exception comes
    // after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * bind can also be called directly on a root inflated elsewhere; that root must then be a
   * LinearLayout that contains every required id.
   */
  @NonNull
  public static SearchFoodItemBinding bind(@NonNull View rootView) {
    // The id is declared outside the labeled block and set before each lookup, so after a failed
    // lookup leaves the block it still holds the id that was missing.
    int id;
    // Each failed check breaks out of this block instead of returning, and only the final
    // statement inside returns, so control reaches the code after the block only when some view
    // was absent.
    missingId: {
      id = R.id.bg;
      // findViewById searches rootView's subtree, and its result is cast on assignment, so a view
      // of another type under this id raises ClassCastException instead of returning null.
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.frame1;
      LinearLayout frame1 = rootView.findViewById(id);
      if (frame1 == null) {
        break missingId;
      }

      id = R.id.frame3;
      LinearLayout frame3 = rootView.findViewById(id);
      if (frame3 == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.like_button;
      ImageButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.minutes;
      TextView minutes = rootView.findViewById(id);
      if (minutes == null) {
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

      id = R.id.star_container;
      LinearLayout starContainer = rootView.findViewById(id);
      if (starContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all thirteen children have been found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new SearchFoodItemBinding((LinearLayout) rootView, bg, frame1, frame3, level,
          likeButton, minutes, riStar1, riStar2, riStar3, riStar4, riStar5, starContainer, title);
    }
    // Example: if bg and frame1 are found but frame3 is not, id still holds R.id.frame3. The
    // message then gives frame3's full resource name in package:type/entry form, and no later
    // lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
