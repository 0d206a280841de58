/*
 * Binds the activity_search_food layout: a filter button, a search field, a scroll container, a
 * list, a sort button with its label, and a nested toolbar binding, all under a RelativeLayout
 * root. The inflate overloads inflate the layout and forward the root to bind. bind resolves the
 * views in declaration order and either returns a complete binding or throws a
 * NullPointerException naming the first missing id.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ActivitySearchFoodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final EditText messageSearchInput;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView searchfoodRecyclerView;

  /**
   * The view with id sort_by_frame must be a Button or a subclass; any other class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Button sortByFrame;

  @NonNull
  public final TextView sortbyText;

  @NonNull
  public final ToolbarCenteredTitleBinding toolbar;

  /**
   * filterButton and sortByFrame share the Button type, so a swapped call would still compile.
   */
  private ActivitySearchFoodBinding(@NonNull RelativeLayout rootView,
      @NonNull Button filterButton, @NonNull EditText messageSearchInput,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView searchfoodRecyclerView,
      @NonNull Button sortByFrame, @NonNull TextView sortbyText,
      @NonNull ToolbarCenteredTitleBinding toolbar) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.messageSearchInput = messageSearchInput;
    this.scrollView = scrollView;
    this.searchfoodRecyclerView = searchfoodRecyclerView;
    this.sortByFrame = sortByFrame;
    this.sortbyText = sortbyText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout parameters. Attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFoodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.filter_button;
      Button filterButton = rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }

      // R.id values are shared across layouts, so this lookup finds whichever view in this
      // hierarchy carries message_search_input.
      id = R.id.message_search_input;
      EditText messageSearchInput = rootView.findViewById(id);
      if (messageSearchInput == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchfoodRecyclerView;
      RecyclerView searchfoodRecyclerView = rootView.findViewById(id);
      if (searchfoodRecyclerView == null) {
        break missingId;
      }

      id = R.id.sort_by_frame;
      Button sortByFrame = rootView.findViewById(id);
      if (sortByFrame == null) {
        break missingId;
      }

      id = R.id.sortby_text;
      TextView sortbyText = rootView.findViewById(id);
      if (sortbyText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is resolved last, so its nested binding is built only after every outer view
      // was found.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCenteredTitleBinding binding_toolbar = ToolbarCenteredTitleBinding.bind(toolbar);

      return new ActivitySearchFoodBinding((RelativeLayout) rootView, filterButton,
          messageSearchInput, scrollView, searchfoodRecyclerView, sortByFrame, sortbyText,
          binding_toolbar);
    }
    // After a break, id is the last one assigned. If only sortby_text were missing, the message
    // would name sortby_text via getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
