/*
 * Inflates the edit-profile layout with view binding and makes its root the content view. The only
 * behaviour is the exit button, which finishes the activity and so returns to the screen beneath
 * it.
 */
package app.dorvatia.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.dorvatia.databinding.ActivityEditProfileBinding;

/**
 * The edit-profile screen: its header and a button to leave it.
 */
public class EditProfileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEditProfileBinding binding = ActivityEditProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.exitBtn.setOnClickListener(v -> finish());
    }
}
