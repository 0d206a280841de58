/*
 * Base activity that installs the layout's toolbar as the support action bar, hides its built-in
 * title and keeps handles to a custom title view and two image buttons. Subclasses call
 * initToolbar once after setContentView, and the title and button setters below then work on the
 * handles it fills.
 */
package app.dorvatia.ui.activities;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.dorvatia.R;
import app.dorvatia.utils.DLMFont;

public class DLMToolbarActivity extends AppCompatActivity implements View.OnClickListener {

    protected Toolbar toolbar;
    protected TextView toolbarTitle;
    protected ImageButton rightButton;
    protected ImageButton leftButton;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            default: {
                break;
            }
        }
    }

    /**
     * Needs a layout holding toolbar, with header_text, right_button and left_button inside it. If
     * this is not called, the fields stay null and every setter below throws a
     * NullPointerException.
     */
    protected void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Turning off the action bar's own title keeps it from drawing next to the custom
            // header_text view.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbarTitle = toolbar.findViewById(R.id.header_text);
        toolbarTitle.setTypeface(DLMFont.openSansSemiBold(this));
        rightButton = toolbar.findViewById(R.id.right_button);
        leftButton = toolbar.findViewById(R.id.left_button);
    }

    public void onToolbarBackClicked(View v) {
        // A caller that used startActivityForResult receives RESULT_CANCELED before the activity
        // closes.
        setResult(RESULT_CANCELED);
        finish();
    }

    public void setToolbarVisibility(int visibility) {
        toolbar.setVisibility(visibility);
    }

    protected void setTitleText(int resId) {
        toolbarTitle.setText(resId);
    }

    protected void setTitleText(String title) {
        toolbarTitle.setText(title);
    }

    protected void setRightButtonImage(Drawable drawable) {
        // Uses setBackground rather than setImageDrawable, so the drawable replaces the button
        // background and is stretched to the button's bounds.
        rightButton.setBackground(drawable);
    }

    protected void setLeftButtonImage(Drawable drawable) {
        leftButton.setBackground(drawable);
    }

    /**
     * Callback pair for the right and left toolbar buttons.
     */
    public interface Listener {
        void onToolbarRightButtonClicked();
        void onToolbarLeftButtonClicked();
    }
}
