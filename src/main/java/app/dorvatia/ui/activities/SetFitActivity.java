/*
 * Lets the user pick one of six fitness activities, either to time it live or to log it
 * afterwards, depending on the "type" extra. Each tile's click passes the activity's database
 * title to OnActivitySelected, which opens the live-timing or the logging screen for a result.
 * Whatever that screen returns is handed straight back to this screen's caller, and this screen
 * closes. The search button follows the same result path through a search screen. At the end of
 * setup, every icon view is sized to one shared box derived from the largest bitmaps.
 */
package app.dorvatia.ui.activities;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dorvatia.R;
import app.dorvatia.data.DLMFitActivityLookup;
import app.dorvatia.utils.DLMFont;

import java.util.ArrayList;

public class SetFitActivity extends DLMToolbarActivity {

    /**
     * Both the logging launch and the live-timing launch use this code. onActivityResult ignores
     * request codes, so both codes lead to the same pass-through.
     */
    private final static int FIT_REQUEST_CODE = 1001;
    private final static int FIT_SEARCH_REQUEST_CODE = 1002;
    private enum FitType { START, LOG }

    private enum LayoutManagerType {
        LINEAR_LAYOUT_MANAGER
    }

    protected LayoutManagerType mCurrentLayoutManagerType;

    /**
     * Stays null when the intent has no "type" extra. Every check compares against LOG, so null
     * behaves like START.
     */
    private FitType type;
    private final int[] drawables = new int[] {
            R.drawable.icn_bicycling,
            R.drawable.icn_swimming,
            R.drawable.icn_yoga,
            R.drawable.icn_dancing,
            R.drawable.icn_walking,
            R.drawable.group_2
    };

    ArrayList<String> activities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
        setContentView(R.layout.set_fit_activity);
        initToolbar();

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("type")) {
                String strType = intent.getStringExtra("type");
                // Only the exact lowercase string "log" selects logging; any other value, "Log"
                // included, selects live timing.
                if (strType.equals("log")) {
                    type = FitType.LOG;
                } else {
                    type = FitType.START;
                }
            }
        }
        if (type == FitType.LOG) {
            setTitleText(getString(R.string.log_activity_single_line));
        } else {
            setTitleText(getString(R.string.start_activity));
        }

        // The field is disabled so it cannot take typing; the search screen is opened from onClick
        // instead.
        EditText et = findViewById(R.id.message_search_input);
        et.setEnabled(false);
        et.setTypeface(DLMFont.openSansRegular(this));

        findViewById(R.id.bicyclingFrame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnActivitySelected(DLMFitActivityLookup.Bicycling.getDbTitle());
            }
        });

        findViewById(R.id.dancingFrame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnActivitySelected(DLMFitActivityLookup.Dancing.getDbTitle());
            }
        });

        findViewById(R.id.hikingFrame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnActivitySelected(DLMFitActivityLookup.Hiking.getDbTitle());
            }
        });

        findViewById(R.id.walkingFrame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnActivitySelected(DLMFitActivityLookup.Walking.getDbTitle());
            }
        });

        findViewById(R.id.yogaFrame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnActivitySelected(DLMFitActivityLookup.Yoga.getDbTitle());
            }
        });

        findViewById(R.id.swimmingFrame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnActivitySelected(DLMFitActivityLookup.Swimming.getDbTitle());
            }
        });

        TextView bicyclingText = findViewById(R.id.bicyclingText);
        bicyclingText.setTypeface(DLMFont.openSansLight(this));
        TextView walkingText = findViewById(R.id.walkingText);
        walkingText.setTypeface(DLMFont.openSansLight(this));
        TextView yogaText = findViewById(R.id.yogaText);
        yogaText.setTypeface(DLMFont.openSansLight(this));
        TextView dancingText = findViewById(R.id.dancingText);
        dancingText.setTypeface(DLMFont.openSansLight(this));
        TextView swimmingText = findViewById(R.id.swimmingText);
        swimmingText.setTypeface(DLMFont.openSansLight(this));
        TextView hikingText = findViewById(R.id.hikingText);
        hikingText.setTypeface(DLMFont.openSansLight(this));

        // Must run after setContentView because it looks up the icon views by id.
        getDrawableHeight();
    }

    @Override
    public void onClick(View view) {
        // Only the back and search ids are handled; clicks from other views are ignored.
        int viewId = view.getId();
        if (viewId == R.id.back_btn) {
            finish();
        } else if (viewId == R.id.searchBtn) {
            Intent intent = new Intent(this, SearchFitActivity.class);
            // Started for a result so that finishing the search screen also closes this screen,
            // through onActivityResult.
            startActivityForResult(intent, FIT_SEARCH_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result, including the cancel from a back press, is copied to this screen's caller
        // before closing, so leaving a detail or search screen never lands back here.
        setResult(resultCode);
        finish();
    }

    public void OnActivitySelected(String title) {
        // Both branches pass the same "activity" extra; only the target screen differs.
        if (type == FitType.LOG) {
            Intent intent = new Intent(this, LogFitDetailsActivity.class);
            intent.putExtra("activity", title);
            startActivityForResult(intent, FIT_REQUEST_CODE);
        } else {
            Intent intent = new Intent(this, StartFitActivity.class);
            intent.putExtra("activity", title);
            startActivityForResult(intent, FIT_REQUEST_CODE);
        }
    }

    public void getDrawableHeight() {
        // Width and height maxima are tracked separately, so the box can combine the widest and
        // the tallest bitmap. For example, 100×80 and 90×120 give 100×120.
        double w = 0;
        double h = 0;
        for (int i: drawables) {
            // Each listed resource must decode to a BitmapDrawable, or the cast throws
            // ClassCastException. The array's order does not matter because only the maxima are
            // kept.
            BitmapDrawable bitmapDrawable = (BitmapDrawable)getResources().getDrawable(i,null);
            double width = bitmapDrawable.getBitmap().getWidth();
            double height = bitmapDrawable.getBitmap().getHeight();
            if (width > w) {
                w = width;
            }
            if (height > h) {
                h = height;
            }
        }

        int imageIds [] = new int[] { R.id.icon_bicycling, R.id.icon_yoga, R.id.icon_hiking, R.id.icon_walking, R.id.icon_swimming, R.id.icon_dancing };

        // This is a pixel size, so it adds directly to the bitmap sizes. A 120 px maximum height
        // with 16 px extra gives each icon 136 px.
        int additional = getResources().getDimensionPixelSize(R.dimen.fit_icon_add);

        // size every icon to the largest drawable plus the extra padding
        for (int i: imageIds) {
            ImageView icon = (ImageView) findViewById(i);
            ViewGroup.LayoutParams params = icon.getLayoutParams();
            // This cast requires every icon's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) params;
            layoutParams.height = (int) h + additional;
            layoutParams.width = (int) w + additional;
        }
    }
}
