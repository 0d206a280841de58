/*
 * Static page that sizes its logo to half the screen height and the full screen width, then sets
 * its header and body fonts; it holds no state and reads no arguments.
 */
package app.dorvatia.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.dorvatia.R;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.Utils;

public class Page5 extends Fragment
{

    public Page5()
    {
        /* Required empty public constructor */
    }

    /**
     * The bundle is empty, so this does the same as the constructor.
     */
    public static Page5 newInstance()
    {
        Page5 fragment = new Page5();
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
        View view = inflater.inflate(R.layout.page5_fragment, container, false);

        ImageView imageView = (ImageView) view.findViewById(R.id.logo);
        // Half the screen height rounded up, so 1921 gives ceil(960.5) = 961; the width is the
        // full screen width.
        imageView.getLayoutParams().height = (int) Math.ceil(Utils.getScreenHeight(getContext()) / 2.0);
        imageView.getLayoutParams().width = (int) Math.ceil(Utils.getScreenWidth(getContext()));

        TextView header = view.findViewById(R.id.header);
        // The header gets the light face and the body the Bitter face.
        header.setTypeface(DLMFont.openSansLight(getContext()));

        TextView content = view.findViewById(R.id.content);
        content.setTypeface(DLMFont.bitterRegular(getContext()));

        return view;
    }
}
