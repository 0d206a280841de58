/*
 * Binds the activity_nutrition_info_search layout: a search input, a RecyclerView for results, a
 * text view for an empty result, two FrameLayout containers, a card, a header, a widget container
 * and an included toolbar. inflate creates the tree and hands it to bind, which looks up each id
 * in a fixed order and stops with a NullPointerException at the first one that is absent. The
 * toolbar view is wrapped in a ToolbarCenteredTitleBinding, and the binding keeps only view
 * references.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ActivityNutritionInfoSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView emptyResultText;

  /**
   * The found view is cast to RecyclerView on assignment, so the view under R.id.list_view must be
   * a RecyclerView or a subclass of it.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView madrinaHeader;

  @NonNull
  public final EditText messageSearchInput;

  /**
   * The two FrameLayout containers have distinct ids, and bind checks each one on its own,
   * container first and then the text container.
   */
  @NonNull
  public final FrameLayout nutritionInfoFragmentContainer;

  @NonNull
  public final FrameLayout nutritionInfoFragmentContainerText;

  @NonNull
  public final ToolbarCenteredTitleBinding toolbar;

  @NonNull
  public final LinearLayout widgetContainer;

  private ActivityNutritionInfoSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull TextView emptyResultText,
      @NonNull RecyclerView listView, @NonNull TextView madrinaHeader,
      @NonNull EditText messageSearchInput, @NonNull FrameLayout nutritionInfoFragmentContainer,
      @NonNull FrameLayout nutritionInfoFragmentContainerText,
      @NonNull ToolbarCenteredTitleBinding toolbar, @NonNull LinearLayout widgetContainer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.emptyResultText = emptyResultText;
    this.listView = listView;
    this.madrinaHeader = madrinaHeader;
    this.messageSearchInput = messageSearchInput;
    this.nutritionInfoFragmentContainer = nutritionInfoFragmentContainer;
    this.nutritionInfoFragmentContainerText = nutritionInfoFragmentContainerText;
    this.toolbar = toolbar;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, the view to place on screen.
    return rootView;
  }

  @NonNull
  public static ActivityNutritionInfoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNutritionInfoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nutrition_info_search, parent, false);
    // When attachToParent is true with a null parent, addView fails, so pass a parent whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after an attach, root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNutritionInfoSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.card_view;
      // The assignment casts the found view to CardView; a view of another type under card_view
      // throws ClassCastException rather than taking the missing-view path.
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.empty_result_text;
      TextView emptyResultText = rootView.findViewById(id);
      if (emptyResultText == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.madrina_header;
      TextView madrinaHeader = rootView.findViewById(id);
      if (madrinaHeader == null) {
        break missingId;
      }

      id = R.id.message_search_input;
      EditText messageSearchInput = rootView.findViewById(id);
      if (messageSearchInput == null) {
        break missingId;
      }

      id = R.id.nutrition_info_fragment_container;
      FrameLayout nutritionInfoFragmentContainer = rootView.findViewById(id);
      if (nutritionInfoFragmentContainer == null) {
        break missingId;
      }

      id = R.id.nutrition_info_fragment_container_text;
      FrameLayout nutritionInfoFragmentContainerText = rootView.findViewById(id);
      if (nutritionInfoFragmentContainerText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because only its presence is tested before its contents are bound
      // through ToolbarCenteredTitleBinding.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCenteredTitleBinding binding_toolbar = ToolbarCenteredTitleBinding.bind(toolbar);

      id = R.id.widget_container;
      LinearLayout widgetContainer = rootView.findViewById(id);
      if (widgetContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast is the last step, after all nine lookups have
      // passed.
      return new ActivityNutritionInfoSearchBinding((RelativeLayout) rootView, cardView,
          emptyResultText, listView, madrinaHeader, messageSearchInput,
          nutritionInfoFragmentContainer, nutritionInfoFragmentContainerText, binding_toolbar,
          widgetContainer);
    }
    // id is the first id, in lookup order, that was not found. For example, a missing
    // widget_container gives "Missing required view with ID: app.dorvatia:id/widget_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
