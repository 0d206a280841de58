/*
 * Wraps the detailed checklist layout, whose root is a NestedScrollView, in an object holding one
 * final reference per view the screen works with. inflate creates the tree and passes it to bind.
 * bind finds each required view by id and throws NullPointerException naming the first id it
 * cannot find, so a binding is never built with a missing view. The private constructor is reached
 * only through bind, which is why every field can be declared non-null.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ActivityDetailedChecklistBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the same object is also published as nestedScroll.
   */
  @NonNull
  private final NestedScrollView rootView;
  
  @NonNull
  public final LinearLayout amountLabelFrame;
  
  @NonNull
  public final Button back;
  
  @NonNull
  public final ImageButton backBtn;
  
  @NonNull
  public final FrameLayout bigFrame;
  
  @NonNull
  public final ImageView bottomFlower;
  
  @NonNull
  public final LinearLayout celebrateFrame;
  
  @NonNull
  public final RecyclerView checklistRecyclerView;
  
  @NonNull
  public final ImageView cornerImage;
  
  /**
   * Typed as plain View, so a view of any class at this id satisfies the lookup.
   */
  @NonNull
  public final View fauxButton;
  
  @NonNull
  public final TextView fiveMarker;
  
  @NonNull
  public final TextView fourMarker;
  
  @NonNull
  public final TextView headingText;
  
  @NonNull
  public final TextView highFive;
  
  @NonNull
  public final ImageView highFiveImg;
  
  @NonNull
  public final TextView highFiveSub;
  
  @NonNull
  public final FrameLayout mainFrame;
  
  /**
   * Always the root itself, not a child found by id.
   */
  @NonNull
  public final NestedScrollView nestedScroll;
  
  @NonNull
  public final TextView oneMarker;
  
  /**
   * Also a plain View; callers that need a specific subclass must cast it themselves.
   */
  @NonNull
  public final View secretDevButton;
  
  @NonNull
  public final TextView shareTV;
  
  @NonNull
  public final TextView sixMarker;
  
  @NonNull
  public final TextView subheadingText;
  
  @NonNull
  public final TextView threeMarker;
  
  @NonNull
  public final RelativeLayout topFrame;
  
  @NonNull
  public final TextView twoMarker;
  
  @NonNull
  public final TextView zeroMarker;
  
  /**
   * Parameters follow field order. bind passes the root twice, once as rootView and once as
   * nestedScroll.
   */
  private ActivityDetailedChecklistBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout amountLabelFrame, @NonNull Button back, @NonNull ImageButton backBtn,
      @NonNull FrameLayout bigFrame, @NonNull ImageView bottomFlower,
      @NonNull LinearLayout celebrateFrame, @NonNull RecyclerView checklistRecyclerView,
      @NonNull ImageView cornerImage, @NonNull View fauxButton, @NonNull TextView fiveMarker,
      @NonNull TextView fourMarker, @NonNull TextView headingText, @NonNull TextView highFive,
      @NonNull ImageView highFiveImg, @NonNull TextView highFiveSub, @NonNull FrameLayout mainFrame,
      @NonNull NestedScrollView nestedScroll, @NonNull TextView oneMarker,
      @NonNull View secretDevButton, @NonNull TextView shareTV, @NonNull TextView sixMarker,
      @NonNull TextView subheadingText, @NonNull TextView threeMarker,
      @NonNull RelativeLayout topFrame, @NonNull TextView twoMarker, @NonNull TextView zeroMarker) {
    this.rootView = rootView;
    this.amountLabelFrame = amountLabelFrame;
    this.back = back;
    this.backBtn = backBtn;
    this.bigFrame = bigFrame;
    this.bottomFlower = bottomFlower;
    this.celebrateFrame = celebrateFrame;
    this.checklistRecyclerView = checklistRecyclerView;
    this.cornerImage = cornerImage;
    this.fauxButton = fauxButton;
    this.fiveMarker = fiveMarker;
    this.fourMarker = fourMarker;
    this.headingText = headingText;
    this.highFive = highFive;
    this.highFiveImg = highFiveImg;
    this.highFiveSub = highFiveSub;
    this.mainFrame = mainFrame;
    this.nestedScroll = nestedScroll;
    this.oneMarker = oneMarker;
    this.secretDevButton = secretDevButton;
    this.shareTV = shareTV;
    this.sixMarker = sixMarker;
    this.subheadingText = subheadingText;
    this.threeMarker = threeMarker;
    this.topFrame = topFrame;
    this.twoMarker = twoMarker;
    this.zeroMarker = zeroMarker;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView that bind received, typed more narrowly than ViewBinding's
    // View.
    return rootView;
  }

  @NonNull
  public static ActivityDetailedChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailedChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. Passing parent still lets it supply layout parameters for the
    // root, while attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_detailed_checklist, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view fails only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDetailedChecklistBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookups run in field order, so the error names the first absent id in this sequence
      // even if later ids are also missing. Example: if both back and zero_marker are absent, the
      // message names back.
      id = R.id.amountLabelFrame;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type. A view of another type at this id fails with ClassCastException rather than with the
      // missing-view error.
      LinearLayout amountLabelFrame = rootView.findViewById(id);
      if (amountLabelFrame == null) {
        break missingId;
      }

      id = R.id.back;
      Button back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bigFrame;
      FrameLayout bigFrame = rootView.findViewById(id);
      if (bigFrame == null) {
        break missingId;
      }

      id = R.id.bottom_flower;
      ImageView bottomFlower = rootView.findViewById(id);
      if (bottomFlower == null) {
        break missingId;
      }

      id = R.id.celebrateFrame;
      LinearLayout celebrateFrame = rootView.findViewById(id);
      if (celebrateFrame == null) {
        break missingId;
      }

      id = R.id.checklistRecyclerView;
      RecyclerView checklistRecyclerView = rootView.findViewById(id);
      if (checklistRecyclerView == null) {
        break missingId;
      }

      id = R.id.cornerImage;
      ImageView cornerImage = rootView.findViewById(id);
      if (cornerImage == null) {
        break missingId;
      }

      id = R.id.fauxButton;
      View fauxButton = rootView.findViewById(id);
      if (fauxButton == null) {
        break missingId;
      }

      id = R.id.five_marker;
      TextView fiveMarker = rootView.findViewById(id);
      if (fiveMarker == null) {
        break missingId;
      }

      id = R.id.four_marker;
      TextView fourMarker = rootView.findViewById(id);
      if (fourMarker == null) {
        break missingId;
      }

      id = R.id.headingText;
      TextView headingText = rootView.findViewById(id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.highFive;
      TextView highFive = rootView.findViewById(id);
      if (highFive == null) {
        break missingId;
      }

      id = R.id.highFiveImg;
      ImageView highFiveImg = rootView.findViewById(id);
      if (highFiveImg == null) {
        break missingId;
      }

      id = R.id.highFiveSub;
      TextView highFiveSub = rootView.findViewById(id);
      if (highFiveSub == null) {
        break missingId;
      }

      id = R.id.mainFrame;
      FrameLayout mainFrame = rootView.findViewById(id);
      if (mainFrame == null) {
        break missingId;
      }

      // The scroll view is the root itself, so it is cast rather than looked up and can never be
      // reported missing. The cast fails if the layout's root is some other type.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      id = R.id.one_marker;
      TextView oneMarker = rootView.findViewById(id);
      if (oneMarker == null) {
        break missingId;
      }

      id = R.id.secretDevButton;
      View secretDevButton = rootView.findViewById(id);
      if (secretDevButton == null) {
        break missingId;
      }

      id = R.id.shareTV;
      TextView shareTV = rootView.findViewById(id);
      if (shareTV == null) {
        break missingId;
      }

      id = R.id.six_marker;
      TextView sixMarker = rootView.findViewById(id);
      if (sixMarker == null) {
        break missingId;
      }

      id = R.id.subheadingText;
      TextView subheadingText = rootView.findViewById(id);
      if (subheadingText == null) {
        break missingId;
      }

      id = R.id.three_marker;
      TextView threeMarker = rootView.findViewById(id);
      if (threeMarker == null) {
        break missingId;
      }

      id = R.id.topFrame;
      RelativeLayout topFrame = rootView.findViewById(id);
      if (topFrame == null) {
        break missingId;
      }

      id = R.id.two_marker;
      TextView twoMarker = rootView.findViewById(id);
      if (twoMarker == null) {
        break missingId;
      }

      id = R.id.zero_marker;
      TextView zeroMarker = rootView.findViewById(id);
      if (zeroMarker == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded.
      return new ActivityDetailedChecklistBinding((NestedScrollView) rootView, amountLabelFrame,
          back, backBtn, bigFrame, bottomFlower, celebrateFrame, checklistRecyclerView, cornerImage,
          fauxButton, fiveMarker, fourMarker, headingText, highFive, highFiveImg, highFiveSub,
          mainFrame, nestedScroll, oneMarker, secretDevButton, shareTV, sixMarker, subheadingText,
          threeMarker, topFrame, twoMarker, zeroMarker);
    }
    // Outside the labelled block, id still holds the resource id that failed. getResourceName
    // turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to handle it. A layout change that
    // drops any of these ids surfaces here at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
