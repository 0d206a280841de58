/*
 * Landing page with a sign-in button and a logo sized from the screen; a click on the button calls
 * signIn on the hosting activity.
 */
package app.dorvatia.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.dorvatia.R;
import app.dorvatia.ui.activities.LandingActivity;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.Utils;

public class Page1 extends Fragment
{

    public Page1()
    {
        /* Required empty public constructor */
    }

    /**
     * No arguments are stored, so the bundle stays empty.
     */
    public static Page1 newInstance()
    {
        Page1 fragment = new Page1();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.page1_fragment, container, false);

        Button signInButton = view.findViewById(R.id.sign_in_button);
        // The host must be a LandingActivity, or the click throws a ClassCastException;
        // requireActivity also throws if the fragment is detached at click time.
        signInButton.setOnClickListener( v -> ((LandingActivity) requireActivity()).signIn());

        ImageView imageView = (ImageView) view.findViewById(R.id.logo);
        // Sizes round up: a 1920 x 1080 screen gives a height of ceil(853.3) = 854 and a width of
        // 1080 / 1.35 = 800.
        imageView.getLayoutParams().height = (int) Math.ceil(Utils.getScreenHeight(getContext()) / 2.25);
        imageView.getLayoutParams().width = (int) Math.ceil(Utils.getScreenWidth(getContext()) / 1.35);

        TextView textView = (TextView) view.findViewById(R.id.learn_more);
        // requireContext throws rather than returning null when the fragment is detached.
        textView.setTypeface(DLMFont.openSansRegular(requireContext()));

        return view;

    }
}
