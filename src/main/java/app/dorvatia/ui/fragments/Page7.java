/*
 * Final landing page with a sign-in button, a logo sized to half the screen height and the full
 * screen width, and styled header and body text; a click on the button calls signIn on the hosting
 * activity.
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

public class Page7 extends Fragment
{

    public Page7()
    {
        /* Required empty public constructor */
    }

    /**
     * No arguments are stored, so the bundle stays empty.
     */
    public static Page7 newInstance()
    {
        Page7 fragment = new Page7();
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
        View view = inflater.inflate(R.layout.page7_fragment, container, false);

        Button signInButton = view.findViewById(R.id.sign_in_button);
        // The host must be a LandingActivity, or the click throws a ClassCastException;
        // requireActivity also throws if the fragment is detached at click time.
        signInButton.setOnClickListener( v -> ((LandingActivity) requireActivity()).signIn());

        ImageView imageView = (ImageView) view.findViewById(R.id.logo);
        // Half the screen height rounded up: a height of 1921 gives ceil(960.5) = 961.
        imageView.getLayoutParams().height = (int) Math.ceil(Utils.getScreenHeight(getContext()) / 2.0);
        imageView.getLayoutParams().width = (int) Math.ceil(Utils.getScreenWidth(getContext()));

        TextView header = view.findViewById(R.id.header);
        // requireContext throws rather than returning null when the fragment is not attached.
        header.setTypeface(DLMFont.openSansLight(requireContext()));

        TextView content = view.findViewById(R.id.content);
        content.setTypeface(DLMFont.bitterRegular(requireContext()));

        return view;
    }

}
