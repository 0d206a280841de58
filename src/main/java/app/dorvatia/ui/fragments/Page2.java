/*
 * Static page that inflates its layout and sets the fonts of its header, subheader and body text;
 * it holds no state and reads no arguments.
 */
package app.dorvatia.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.dorvatia.R;
import app.dorvatia.utils.DLMFont;

public class Page2 extends Fragment
{
    public Page2()
    {
        /* Required empty public constructor */
    }

    /**
     * The bundle is empty, so this does the same as the constructor.
     */
    public static Page2 newInstance()
    {
        Page2 fragment = new Page2();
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
        View view = inflater.inflate(R.layout.page2_fragment, container, false);

        TextView header = view.findViewById(R.id.header);
        // Each text view gets its own face: light for the header, semi-bold for the subheader and
        // the Bitter face for the body.
        header.setTypeface(DLMFont.openSansLight(getContext()));

        TextView subheader = view.findViewById(R.id.subheader);
        subheader.setTypeface(DLMFont.openSansSemiBold(getContext()));

        TextView content = view.findViewById(R.id.content);
        content.setTypeface(DLMFont.bitterRegular(getContext()));

        return view;
    }
}
