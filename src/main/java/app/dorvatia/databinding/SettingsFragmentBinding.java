/*
 * Wraps the settings_fragment layout, a NestedScrollView root with a ListView and a TextView, and
 * exposes both as fixed fields. bind requires both children and throws naming settings_list_view
 * or version_information, whichever is found missing first.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ListView settingsListView;

  @NonNull
  public final TextView versionInformation;

  private SettingsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ListView settingsListView, @NonNull TextView versionInformation) {
    this.rootView = rootView;
    this.settingsListView = settingsListView;
    this.versionInformation = versionInformation;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // settings_list_view is checked before version_information, so if both are missing only
      // settings_list_view appears in the exception message.
      id = R.id.settings_list_view;
      ListView settingsListView = rootView.findViewById(id);
      if (settingsListView == null) {
        break missingId;
      }

      id = R.id.version_information;
      TextView versionInformation = rootView.findViewById(id);
      if (versionInformation == null) {
        break missingId;
      }

      // The cast to NestedScrollView comes after both lookups, so a root of another type fails
      // with ClassCastException only once both children are known to exist.
      return new SettingsFragmentBinding((NestedScrollView) rootView, settingsListView,
          versionInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
