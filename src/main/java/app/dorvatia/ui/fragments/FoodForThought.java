/*
 * Shows a blog page in a WebView whose URL comes from the app config saved in preferences. If that
 * URL is empty on the first load, the config is synced from the server and the load is retried
 * once without forcing. The retry loads whatever URL the config then holds, even if the sync
 * failed. onBackPressed steps back through the page history, or hides the WebView when there is
 * none. In both cases it asks MainActivity to show its floating button.
 */
package app.dorvatia.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.classes.DLMWebViewClient;
import app.dorvatia.data.models.DLMAppConfig;
import app.dorvatia.server.DLMServer;
import app.dorvatia.server.DLMServerDelegate;
import app.dorvatia.server.DLMServerError;
import app.dorvatia.ui.activities.MainActivity;
import app.dorvatia.utils.DLMPrefs;

import uu.toolbox.core.UUString;
import uu.toolbox.core.UUThread;
import uu.toolbox.logging.UULog;

public class FoodForThought extends Fragment {

    private enum LayoutManagerType {
        LINEAR_LAYOUT_MANAGER,
    }
    protected LayoutManagerType mCurrentLayoutManagerType;

    protected RecyclerView.LayoutManager mLayoutManager;
    protected WebView webView;

    public FoodForThought() {
        // Required empty public constructor
    }

    public static FoodForThought newInstance() {
        FoodForThought fragment = new FoodForThought();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.food_for_thought_fragment, container,
                false);
        WebView myWebView = view.findViewById(R.id.foodforthoughtWebView);
        webView = myWebView;

        // DLMWebViewClient receives the page's navigation events, and JavaScript is enabled, with
        // a default WebChromeClient for the page's browser-level callbacks.
        myWebView.setWebViewClient(new DLMWebViewClient(requireActivity()));
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.setWebChromeClient(new WebChromeClient());

        // true allows one config sync if no blog URL is saved yet.
        refreshWebView(true);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    // With force set and no blog URL known yet, sync the app config once and retry without forcing
    private void refreshWebView(boolean force) {
        DLMAppConfig appConfig = DLMPrefs.getAppConfig(getContext());
        if(force && UUString.isEmpty(appConfig.getBlogUrl())) {
            DLMServer.sharedInstance().syncAppConfig(getContext(), new DLMServerDelegate() {
                @Override
                public void onComplete(DLMServerError error) {
                    // onComplete runs whether or not error is set, and passing false stops a
                    // still-empty URL from starting another sync.
                    refreshWebView(false);
                }
            });
        } else {
            reloadUrl(appConfig.getBlogUrl());
        }
    }

    private void reloadUrl(String url) {
        // The server callback may arrive off the main thread, and WebView calls must run on the
        // main thread.
        UUThread.runOnMainThread(
            new Runnable() {
                @Override
                public void run() {
                    UULog.debug(getClass(), "reloadUrl", "Loading URL: " + url);
                    webView.loadUrl(url);
                }
            }
        );
    }


    public void onBackPressed() {
        // The cast below requires the host activity to be MainActivity, or it throws
        // ClassCastException.
        if (webView.canGoBack()) {
            webView.goBack();

        } else {
            webView.setVisibility(View.GONE);

        }
        ((MainActivity)requireActivity()).showFab();
    }
}
