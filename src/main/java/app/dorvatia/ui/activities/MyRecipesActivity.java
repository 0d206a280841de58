/*
 * Shows the my-recipes layout and closes the screen when a view with the back_btn id is clicked
 * through onClick.
 */
package app.dorvatia.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.dorvatia.R;

public class MyRecipesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recipes);
    }

    /**
     * Public with a single View parameter, the signature Android requires for an android:onClick
     * handler; other view ids are ignored.
     */
    public void onClick(View view ){
        if (view.getId() == R.id.back_btn) {
            finish();
        }
    }
}
