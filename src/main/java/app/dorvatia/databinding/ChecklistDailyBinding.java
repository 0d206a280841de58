/*
 * Binds the checklist_daily layout: a LinearLayout root with a header text, a logs text, a
 * RecyclerView and an included placeholder view. bind finds each child under the root in order and
 * throws, naming the first missing id. The placeholder view is not stored directly; it is wrapped
 * by EmptyPlaceholderBinding.bind, so callers reach it through the nested binding in
 * emptyPlaceholder.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ChecklistDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view found under R.id.empty_placeholder, not the view itself.
   */
  @NonNull
  public final EmptyPlaceholderBinding emptyPlaceholder;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView logsText;

  @NonNull
  public final RecyclerView weekDaysRecyclerView;

  /**
   * Only bind calls this, after the nested binding has been built and the other three lookups have
   * succeeded.
   */
  private ChecklistDailyBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyPlaceholderBinding emptyPlaceholder, @NonNull TextView header,
      @NonNull TextView logsText, @NonNull RecyclerView weekDaysRecyclerView) {
    this.rootView = rootView;
    this.emptyPlaceholder = emptyPlaceholder;
    this.header = header;
    this.logsText = logsText;
    this.weekDaysRecyclerView = weekDaysRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChecklistDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Attaching, if requested, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.checklist_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistDailyBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      // The placeholder is checked first, so when it is missing the error names empty_placeholder
      // before the other three are searched.
      id = R.id.empty_placeholder;
      View emptyPlaceholder = rootView.findViewById(id);
      if (emptyPlaceholder == null) {
        break missingId;
      }
      // The nested bind runs before the header, logs and list lookups, so any exception it throws
      // surfaces before a missing one of those is detected.
      EmptyPlaceholderBinding binding_emptyPlaceholder = EmptyPlaceholderBinding.bind(emptyPlaceholder);

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logs_text;
      TextView logsText = rootView.findViewById(id);
      if (logsText == null) {
        break missingId;
      }

      id = R.id.week_days_recycler_view;
      RecyclerView weekDaysRecyclerView = rootView.findViewById(id);
      if (weekDaysRecyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ChecklistDailyBinding((LinearLayout) rootView, binding_emptyPlaceholder, header,
          logsText, weekDaysRecyclerView);
    }
    // Resolves the id left by the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
