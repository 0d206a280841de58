/*
 * Shows a titled philosophy screen with a heading and three lines of text, choosing the heading
 * from a boolean "type" extra in the launching intent. Fonts are set on all four views before
 * their text is filled in.
 */
package app.dorvatia.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.dorvatia.R;
import app.dorvatia.utils.DLMFont;

public class PhilosophyActivity extends DLMToolbarActivity {

    /**
     * True when the intent's "type" extra is true. It stays false when the intent or the extra is
     * missing.
     */
    private boolean daily;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_philosophy);
        initToolbar();

        Intent intent = this.getIntent();
        if((intent != null) && intent.hasExtra("type")) {
            daily = intent.getBooleanExtra("type", false);
        }

        TextView textView1 = (TextView) findViewById(R.id.line1);
        textView1.setTypeface(DLMFont.openSansRegular(this));

        TextView textView2 = (TextView) findViewById(R.id.line2);
        textView2.setTypeface(DLMFont.openSansRegular(this));

        TextView textView3 = (TextView) findViewById(R.id.line3);
        textView3.setTypeface(DLMFont.openSansRegular(this));

        TextView heading = (TextView) findViewById(R.id.heading);
        heading.setTypeface(DLMFont.openSansRegular(this));
        setTitleText(R.string.dlm_philosophy_title);

        // The flag selects between the daily and weekly heading strings.
        if (daily) {
            heading.setText(R.string.dlm_philosophy_heading_daily);
            textView1.setText(R.string.dlm_philosophy_heading_daily_line1);
            textView2.setText(R.string.dlm_philosophy_heading_daily_line2);
            textView3.setText(R.string.dlm_philosophy_heading_daily_line3);
        }
        else {
            heading.setText(R.string.dlm_philosophy_heading_weekly);
            textView1.setText(R.string.dlm_philosophy_heading_daily_line1);
            textView2.setText(R.string.dlm_philosophy_heading_daily_line2);
            textView3.setText(R.string.dlm_philosophy_heading_daily_line3);
        }
    }
}
