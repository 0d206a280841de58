/*
 * Binds the activity_search_fit layout, whose root is a RelativeLayout holding a search field, a
 * scroll container, a list and a nested toolbar binding. bind looks the views up in a fixed order,
 * stops at the first missing one and throws a NullPointerException with its resource name.
 * Otherwise it builds the binding with every field set.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ActivitySearchFitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText messageSearchInput;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView searchfitRecyclerView;

  @NonNull
  public final ToolbarCenteredTitleBinding toolbar;

  private ActivitySearchFitBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText messageSearchInput, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView searchfitRecyclerView, @NonNull ToolbarCenteredTitleBinding toolbar) {
    this.rootView = rootView;
    this.messageSearchInput = messageSearchInput;
    this.scrollView = scrollView;
    this.searchfitRecyclerView = searchfitRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root; no separate field aliases it.
    return rootView;
  }

  @NonNull
  public static ActivitySearchFitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters only. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_search_fit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.searchfitRecyclerView;
      // Searched from the root, not from scrollView, so the list is found wherever it sits in the
      // hierarchy.
      RecyclerView searchfitRecyclerView = rootView.findViewById(id);
      if (searchfitRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCenteredTitleBinding binding_toolbar = ToolbarCenteredTitleBinding.bind(toolbar);

      // The root cast to RelativeLayout happens last, so a wrong root type surfaces only after all
      // four lookups succeed.
      return new ActivitySearchFitBinding((RelativeLayout) rootView, messageSearchInput, scrollView,
          searchfitRecyclerView, binding_toolbar);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
