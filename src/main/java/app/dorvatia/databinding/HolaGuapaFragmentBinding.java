/*
 * Binds the hola_guapa_fragment layout, whose ScrollView root contains a WebView with id
 * holaGuapaWebview. bind either returns a binding holding both or throws naming that id. The
 * WebView is exposed as-is; this class sets nothing on it.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class HolaGuapaFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final WebView holaGuapaWebview;

  private HolaGuapaFragmentBinding(@NonNull ScrollView rootView,
      @NonNull WebView holaGuapaWebview) {
    this.rootView = rootView;
    this.holaGuapaWebview = holaGuapaWebview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolaGuapaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolaGuapaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters. The view is
    // added explicitly below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hola_guapa_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolaGuapaFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // holaGuapaWebview is the only lookup, so it is the only id the failure path can report.
      id = R.id.holaGuapaWebview;
      WebView holaGuapaWebview = rootView.findViewById(id);
      if (holaGuapaWebview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException.
      return new HolaGuapaFragmentBinding((ScrollView) rootView, holaGuapaWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
