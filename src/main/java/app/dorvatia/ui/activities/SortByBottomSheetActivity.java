/*
 * Shows a bottom sheet for choosing how recipes are sorted: by rating, A to Z, or Z to A. The mode
 * starts from the SORT_MODE_EXTRA string in the launching intent, or A to Z without it. Every
 * change goes through updateCurrentSortMode, so the header label and the three check marks stay in
 * step. Tapping a row or tapping outside the sheet ends in dismissView, which returns the mode as
 * a string under the same extra key. Dragging the sheet to hidden closes it without setting a
 * result.
 */
package app.dorvatia.ui.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.dorvatia.R;
import app.dorvatia.core.DLMRecipeSortMode;
import app.dorvatia.ui.DLMConstants;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SortByBottomSheetActivity extends AppCompatActivity {

  private TextView sortByText;
  private ImageView ratingCheck;
  private ImageView azCheck;
  private ImageView zaCheck;
  private DLMRecipeSortMode currentSortMode;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sortby_bottomsheet);

    // Default for launches that carry no sort-mode extra.
    currentSortMode = DLMRecipeSortMode.AZ;

    Intent intent = getIntent();

    if (intent != null) {
      if ((intent.hasExtra(DLMConstants.SORT_MODE_EXTRA))) {
        this.currentSortMode = DLMRecipeSortMode.fromString(intent.getStringExtra(DLMConstants.SORT_MODE_EXTRA));
      }
    }

    sortByText = findViewById(R.id.sortby_text);
    RelativeLayout ratingFrame = findViewById(R.id.ratingFrame);
    RelativeLayout azFrame = findViewById(R.id.azFrame);
    RelativeLayout zaFrame = findViewById(R.id.zaFrame);
    ratingCheck = findViewById(R.id.rating_check);
    azCheck = findViewById(R.id.az_check);
    zaCheck = findViewById(R.id.za_check);

    ratingFrame.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        updateCurrentSortMode(DLMRecipeSortMode.Rating);
        dismissView();
      }
    });

    azFrame.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        updateCurrentSortMode(DLMRecipeSortMode.AZ);
        dismissView();
      }
    });

    zaFrame.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        updateCurrentSortMode(DLMRecipeSortMode.ZA);
        dismissView();
      }
    });

    setStatusBarDim();

    // Called once here, after the views are found, so the label and check marks show the starting
    // mode before any tap.
    updateCurrentSortMode(currentSortMode);

    // A tap outside the sheet also returns RESULT_OK with the current mode, even if the mode was
    // never changed.
    findViewById(R.id.touch_outside).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismissView();
      }
    });

    BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));

    bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      @Override
      public void onStateChanged(@NonNull View bottomSheet, int newState) {
        switch (newState) {
          // Every state except hidden re-applies the status bar color. Hiding closes the screen
          // without a result, which the caller receives as RESULT_CANCELED.
          case BottomSheetBehavior.STATE_EXPANDED: {
            setStatusBarDim();
          }
          break;
          case BottomSheetBehavior.STATE_HIDDEN: {
            finish();
          } break;
          default: {
            setStatusBarDim();
          }
        }
      }
      @Override
      public void onSlide(@NonNull View bottomSheet, float slideOffset) {

      }
    });
  }

  private void setStatusBarDim() {
    getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.fadedWhite));
  }


  private int getThemedResId(int attr) {
    TypedArray attributes = getTheme().obtainStyledAttributes(new int[] {attr});
    int attributeResourceId = attributes.getResourceId(0, 0);
    attributes.recycle();
    return attributeResourceId;
  }

  private void updateSortModeLabel() {
    Resources resources = getResources();

    String sortByText = resources.getString(R.string.sort_by_header_format, resources.getString(this.currentSortMode.stringResource()));

    this.sortByText.setText(sortByText);
  }

  private void updateCheckMarks() {
    // Each line compares against a different mode, so at most one mark shows. INVISIBLE, not GONE,
    // keeps the rows from shifting.
    ratingCheck.setVisibility(this.currentSortMode == DLMRecipeSortMode.Rating ? View.VISIBLE : View.INVISIBLE);
    azCheck.setVisibility(this.currentSortMode == DLMRecipeSortMode.AZ ? View.VISIBLE : View.INVISIBLE);
    zaCheck.setVisibility(this.currentSortMode == DLMRecipeSortMode.ZA ? View.VISIBLE : View.INVISIBLE);
  }

  private void updateCurrentSortMode(DLMRecipeSortMode mode) {
    this.currentSortMode = mode;

    updateSortModeLabel();
    updateCheckMarks();
  }

  private void dismissView() {
    Intent resultIntent = new Intent();

    Bundle bundle = new Bundle();
    // The mode goes back through toString, under the same key the incoming extra used.
    bundle.putString(DLMConstants.SORT_MODE_EXTRA,this.currentSortMode.toString());
    this.setResult(RESULT_OK,resultIntent);
    resultIntent.putExtras(bundle);
    this.finish();
  }

}
