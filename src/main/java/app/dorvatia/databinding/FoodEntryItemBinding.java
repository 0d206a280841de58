/*
 * Holds typed references to the views of the food_entry_item layout, a LinearLayout row. Its
 * children include text headings and values, a LinearLayout used as a remove link, a separator
 * view and an EditText for the serving size. Both inflate overloads inflate detached, optionally
 * attach the root to a parent and then call bind. bind looks up all ten children by id in a fixed
 * order and returns a binding only if every one is found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class FoodEntryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView foodInfoHeader;

  @NonNull
  public final TextView nutritionHeading;

  @NonNull
  public final TextView nutritionInfo;

  /**
   * Typed as LinearLayout, so the layout must use that type at remove_food_item_link or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout removeFoodItemLink;

  @NonNull
  public final TextView removeText;

  @NonNull
  public final TextView servingHeading;

  /**
   * Typed only as View, so any view type at serving_line is accepted.
   */
  @NonNull
  public final View servingLine;

  /**
   * The one editable child; bind requires the view at serving_size to be an EditText.
   */
  @NonNull
  public final EditText servingSize;

  @NonNull
  public final TextView what;

  @NonNull
  public final TextView whatHeading;

  private FoodEntryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView foodInfoHeader,
      @NonNull TextView nutritionHeading, @NonNull TextView nutritionInfo,
      @NonNull LinearLayout removeFoodItemLink, @NonNull TextView removeText,
      @NonNull TextView servingHeading, @NonNull View servingLine, @NonNull EditText servingSize,
      @NonNull TextView what, @NonNull TextView whatHeading) {
    this.rootView = rootView;
    this.foodInfoHeader = foodInfoHeader;
    this.nutritionHeading = nutritionHeading;
    this.nutritionInfo = nutritionInfo;
    this.removeFoodItemLink = removeFoodItemLink;
    this.removeText = removeText;
    this.servingHeading = servingHeading;
    this.servingLine = servingLine;
    this.servingSize = servingSize;
    this.what = what;
    this.whatHeading = whatHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.food_entry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodEntryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup overwrites id before searching, so after a break, id always names the view that
    // was not found. Views after it are never looked up.
    missingId: {
      id = R.id.food_info_header;
      // findViewById searches the whole tree under the root, including the root itself, so nesting
      // depth inside the row does not matter.
      TextView foodInfoHeader = rootView.findViewById(id);
      if (foodInfoHeader == null) {
        break missingId;
      }

      id = R.id.nutritionHeading;
      TextView nutritionHeading = rootView.findViewById(id);
      if (nutritionHeading == null) {
        break missingId;
      }

      id = R.id.nutrition_info;
      TextView nutritionInfo = rootView.findViewById(id);
      if (nutritionInfo == null) {
        break missingId;
      }

      id = R.id.remove_food_item_link;
      LinearLayout removeFoodItemLink = rootView.findViewById(id);
      if (removeFoodItemLink == null) {
        break missingId;
      }

      id = R.id.removeText;
      TextView removeText = rootView.findViewById(id);
      if (removeText == null) {
        break missingId;
      }

      id = R.id.servingHeading;
      TextView servingHeading = rootView.findViewById(id);
      if (servingHeading == null) {
        break missingId;
      }

      id = R.id.serving_line;
      View servingLine = rootView.findViewById(id);
      if (servingLine == null) {
        break missingId;
      }

      id = R.id.serving_size;
      EditText servingSize = rootView.findViewById(id);
      if (servingSize == null) {
        break missingId;
      }

      id = R.id.what;
      TextView what = rootView.findViewById(id);
      if (what == null) {
        break missingId;
      }

      id = R.id.whatHeading;
      TextView whatHeading = rootView.findViewById(id);
      if (whatHeading == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root is cast to LinearLayout and
      // throws ClassCastException if it is any other type.
      return new FoodEntryItemBinding((LinearLayout) rootView, foodInfoHeader, nutritionHeading,
          nutritionInfo, removeFoodItemLink, removeText, servingHeading, servingLine, servingSize,
          what, whatHeading);
    }
    // The message carries the full resource name of the failed id. For example, a row missing its
    // EditText reports a name ending in id/serving_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
