/*
 * Builds the About screen from view binding with two tap targets. The story row opens
 * StoryBehindActivity, and the contact-us row and its button share one listener that starts an
 * email compose intent.
 */
package app.dorvatia.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.dorvatia.R;
import app.dorvatia.databinding.AboutFragmentBinding;
import app.dorvatia.ui.activities.StoryBehindActivity;

/**
 * The About tab of More: the story behind the app and a way to write to us.
 */
public class About extends Fragment {

    public static About newInstance() {
        return new About();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AboutFragmentBinding binding = AboutFragmentBinding.inflate(inflater, container, false);
        // The story row is found by id on the root view rather than through a binding field.
        binding.getRoot().findViewById(R.id.story_behind).setOnClickListener(v -> startActivity(new Intent(getActivity(), StoryBehindActivity.class)));
        // ACTION_SENDTO with a bare mailto: URI asks for an email app with no recipient filled in.
        // startActivity throws ActivityNotFoundException when no app handles it.
        View.OnClickListener contactUs = v -> startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        binding.contactUsLayout.setOnClickListener(contactUs);
        binding.contactUsButton.setOnClickListener(contactUs);
        return binding.getRoot();
    }
}
