/*
 * Displays a fixed story screen: it inflates its layout, gives the header, title and body their
 * own typefaces, sets the header text from a string resource, and closes itself when the back
 * button is tapped.
 */
package app.dorvatia.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.dorvatia.R;
import app.dorvatia.utils.DLMFont;

public class StoryBehindActivity extends DLMToolbarActivity
{
    private Button backButton;
    private TextView navTitle;
    private TextView titleText;
    private TextView storyText;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or they return null and the
        // first setTypeface call throws.
        setContentView(R.layout.activity_story_behind);

        backButton = findViewById(R.id.back_btn);
        navTitle = findViewById(R.id.header_text);
        titleText = findViewById(R.id.title);
        storyText = findViewById(R.id.story);

        // set fonts
        titleText.setTypeface(DLMFont.openSansLight(getApplicationContext()));
        storyText.setTypeface(DLMFont.bitterRegular(getApplicationContext()));
        navTitle.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));

        // set text
        navTitle.setText(getString(R.string.more_item_story));

        // set clicks
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // finish ends this activity and returns the user to the screen below it on the
                // back stack.
                finish();
            }
        });
    }
}
