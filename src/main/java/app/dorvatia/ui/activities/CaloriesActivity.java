/*
 * Calories screen that inflates its layout, sets up the toolbar and sets the title.
 */
package app.dorvatia.ui.activities;

import android.os.Bundle;

import app.dorvatia.R;

public class CaloriesActivity extends DLMToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fit_calories);
        initToolbar();
        setTitleText(R.string.calories);
    }
}
