/*
 * Holds typed references to the twenty-four views of the home_landing_fragment layout plus its
 * FrameLayout root, so callers use fields instead of looking each view up. Control runs from
 * inflate to bind. inflate builds the view tree from the layout resource, optionally adds it to a
 * parent, and passes the root to bind. bind finds each required view by id and calls the private
 * constructor only when all of them are present. Because the constructor is reached only through
 * bind, a binding object never holds a null view, and a missing view ends binding with a
 * NullPointerException that names the id's resource name.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.dorvatia.R;
import app.dorvatia.ui.widgets.PageIndicators;
import app.dorvatia.ui.widgets.WrapLargestViewPager;

public final class HomeLandingFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which returns
   * it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button activateBtn;

  @NonNull
  public final Button blogBtn;

  @NonNull
  public final PageIndicators blogIndicators;

  @NonNull
  public final ViewPager blogPager;

  @NonNull
  public final TextView dailyMotivation;

  @NonNull
  public final TextView didYesterday;

  /**
   * Found under the layout id eso_fragment, not esoFragment. Renaming that id in the layout means
   * changing the lookup in bind, as it does for instagram_fragment, latest_heading and
   * recipe_list_fragment.
   */
  @NonNull
  public final LinearLayout esoFragment;

  @NonNull
  public final Button esosBtn;

  @NonNull
  public final TextView exploreRecipes;

  @NonNull
  public final TextView findInstagram;

  @NonNull
  public final PageIndicators highlightIndicators;

  @NonNull
  public final TextView highlightsLink;

  /**
   * Typed as WrapLargestViewPager rather than ViewPager, so the element with id highlightsPager in
   * the layout must be that class or a subclass of it.
   */
  @NonNull
  public final WrapLargestViewPager highlightsPager;

  @NonNull
  public final Button instagramBtn;

  @NonNull
  public final LinearLayout instagramFragment;

  @NonNull
  public final TextView latestHeading;

  @NonNull
  public final Button madrinaBtn;

  @NonNull
  public final TextView madrinaPicks;

  @NonNull
  public final TextView myHighlights;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView readBlog;

  @NonNull
  public final LinearLayout recipeListFragment;

  @NonNull
  public final TextView reviewEsos;

  @NonNull
  public final WebView webView;

  /**
   * Private, and its only caller is bind after every lookup has succeeded, which is why each field
   * can be marked non-null.
   */
  private HomeLandingFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button activateBtn,
      @NonNull Button blogBtn, @NonNull PageIndicators blogIndicators, @NonNull ViewPager blogPager,
      @NonNull TextView dailyMotivation, @NonNull TextView didYesterday,
      @NonNull LinearLayout esoFragment, @NonNull Button esosBtn, @NonNull TextView exploreRecipes,
      @NonNull TextView findInstagram, @NonNull PageIndicators highlightIndicators,
      @NonNull TextView highlightsLink, @NonNull WrapLargestViewPager highlightsPager,
      @NonNull Button instagramBtn, @NonNull LinearLayout instagramFragment,
      @NonNull TextView latestHeading, @NonNull Button madrinaBtn, @NonNull TextView madrinaPicks,
      @NonNull TextView myHighlights, @NonNull NestedScrollView nestedScroll,
      @NonNull TextView readBlog, @NonNull LinearLayout recipeListFragment,
      @NonNull TextView reviewEsos, @NonNull WebView webView) {
    this.rootView = rootView;
    this.activateBtn = activateBtn;
    this.blogBtn = blogBtn;
    this.blogIndicators = blogIndicators;
    this.blogPager = blogPager;
    this.dailyMotivation = dailyMotivation;
    this.didYesterday = didYesterday;
    this.esoFragment = esoFragment;
    this.esosBtn = esosBtn;
    this.exploreRecipes = exploreRecipes;
    this.findInstagram = findInstagram;
    this.highlightIndicators = highlightIndicators;
    this.highlightsLink = highlightsLink;
    this.highlightsPager = highlightsPager;
    this.instagramBtn = instagramBtn;
    this.instagramFragment = instagramFragment;
    this.latestHeading = latestHeading;
    this.madrinaBtn = madrinaBtn;
    this.madrinaPicks = madrinaPicks;
    this.myHighlights = myHighlights;
    this.nestedScroll = nestedScroll;
    this.readBlog = readBlog;
    this.recipeListFragment = recipeListFragment;
    this.reviewEsos = reviewEsos;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_* attributes get no
    // parent to build layout params from. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. The parent
    // is still passed so the inflater can build layout params for the root from it. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_landing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added. If a required view is missing, the root is already
    // a child of parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static HomeLandingFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so after a break the variable id holds the
    // failing lookup's id. Lookups run in the fixed order below, so when several views are missing
    // only the first in this order is reported. For example, with blogBtn and webView both absent,
    // id is R.id.blogBtn at the break and the message names blogBtn.
    missingId: {
      id = R.id.activateBtn;
      // findViewById checks rootView itself and then its descendants. A null result is the only
      // sign of failure, and it jumps straight past the constructor call to the throw.
      Button activateBtn = rootView.findViewById(id);
      if (activateBtn == null) {
        break missingId;
      }

      id = R.id.blogBtn;
      Button blogBtn = rootView.findViewById(id);
      if (blogBtn == null) {
        break missingId;
      }

      id = R.id.blogIndicators;
      PageIndicators blogIndicators = rootView.findViewById(id);
      if (blogIndicators == null) {
        break missingId;
      }

      id = R.id.blogPager;
      ViewPager blogPager = rootView.findViewById(id);
      if (blogPager == null) {
        break missingId;
      }

      id = R.id.dailyMotivation;
      TextView dailyMotivation = rootView.findViewById(id);
      if (dailyMotivation == null) {
        break missingId;
      }

      id = R.id.didYesterday;
      TextView didYesterday = rootView.findViewById(id);
      if (didYesterday == null) {
        break missingId;
      }

      id = R.id.eso_fragment;
      LinearLayout esoFragment = rootView.findViewById(id);
      if (esoFragment == null) {
        break missingId;
      }

      id = R.id.esosBtn;
      Button esosBtn = rootView.findViewById(id);
      if (esosBtn == null) {
        break missingId;
      }

      id = R.id.exploreRecipes;
      TextView exploreRecipes = rootView.findViewById(id);
      if (exploreRecipes == null) {
        break missingId;
      }

      id = R.id.findInstagram;
      TextView findInstagram = rootView.findViewById(id);
      if (findInstagram == null) {
        break missingId;
      }

      id = R.id.highlightIndicators;
      PageIndicators highlightIndicators = rootView.findViewById(id);
      if (highlightIndicators == null) {
        break missingId;
      }

      id = R.id.highlightsLink;
      TextView highlightsLink = rootView.findViewById(id);
      if (highlightsLink == null) {
        break missingId;
      }

      id = R.id.highlightsPager;
      // The typed local forces a cast of the found view. A plain ViewPager under this id would
      // fail with ClassCastException rather than with the missing-view message.
      WrapLargestViewPager highlightsPager = rootView.findViewById(id);
      if (highlightsPager == null) {
        break missingId;
      }

      id = R.id.instagramBtn;
      Button instagramBtn = rootView.findViewById(id);
      if (instagramBtn == null) {
        break missingId;
      }

      id = R.id.instagram_fragment;
      LinearLayout instagramFragment = rootView.findViewById(id);
      if (instagramFragment == null) {
        break missingId;
      }

      id = R.id.latest_heading;
      TextView latestHeading = rootView.findViewById(id);
      if (latestHeading == null) {
        break missingId;
      }

      id = R.id.madrinaBtn;
      Button madrinaBtn = rootView.findViewById(id);
      if (madrinaBtn == null) {
        break missingId;
      }

      id = R.id.madrinaPicks;
      TextView madrinaPicks = rootView.findViewById(id);
      if (madrinaPicks == null) {
        break missingId;
      }

      id = R.id.myHighlights;
      TextView myHighlights = rootView.findViewById(id);
      if (myHighlights == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.readBlog;
      TextView readBlog = rootView.findViewById(id);
      if (readBlog == null) {
        break missingId;
      }

      id = R.id.recipe_list_fragment;
      LinearLayout recipeListFragment = rootView.findViewById(id);
      if (recipeListFragment == null) {
        break missingId;
      }

      id = R.id.reviewEsos;
      TextView reviewEsos = rootView.findViewById(id);
      if (reviewEsos == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout. Any other root type throws
      // ClassCastException here, and only after all twenty-four lookups have succeeded.
      return new HomeLandingFragmentBinding((FrameLayout) rootView, activateBtn, blogBtn,
          blogIndicators, blogPager, dailyMotivation, didYesterday, esoFragment, esosBtn,
          exploreRecipes, findInstagram, highlightIndicators, highlightsLink, highlightsPager,
          instagramBtn, instagramFragment, latestHeading, madrinaBtn, madrinaPicks, myHighlights,
          nestedScroll, readBlog, recipeListFragment, reviewEsos, webView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked and not caught here, so a layout missing any required view fails the whole inflate
    // or bind call instead of producing a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
