/*
 * Hosts a JavaScript-enabled WebView that loads the activity-articles URL from the stored app
 * config. If that URL is empty on the first try, the config is synced from the server once and the
 * load is retried without another sync. The load itself is posted to the main thread. Back
 * handling steps back in the WebView history or hides the WebView, then asks MainActivity to show
 * its floating action button.
 */
package app.dorvatia.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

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

public class HolaGuapa extends Fragment implements View.OnClickListener {
    protected WebView webView;
    protected String url;

    public HolaGuapa() {
        // Required empty public constructor
    }

    public static HolaGuapa newInstance(){
        HolaGuapa fragment = new HolaGuapa();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.hola_guapa_fragment, container, false);
        webView = rootView.findViewById(R.id.holaGuapaWebview);
        DLMWebViewClient webViewClient = new DLMWebViewClient(requireActivity());
        webView.setWebViewClient((webViewClient));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        refreshWebView(true);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) getActivity()).OpenHealthyLiving();
    }

    /**
     * The flag limits syncing to one attempt. The retry passes false, so a URL that is still empty
     * after the sync is loaded as is rather than triggering another sync. The retry runs whether
     * or not the sync reported an error.
     */
    private void refreshWebView(boolean syncIfNeeded) {
        DLMAppConfig appConfig = DLMPrefs.getAppConfig(getContext());
        String startUrl = appConfig.getActivityArticlesUrl();
        if (syncIfNeeded && UUString.isEmpty(startUrl)) {
            DLMServer.sharedInstance().syncAppConfig(getContext(), new DLMServerDelegate() {
                @Override
                public void onComplete(DLMServerError error) {
                    refreshWebView(false);
                }
            });
        } else {
            reloadUrl(startUrl);
        }
    }

    /**
     * Posted to the main thread because WebView calls must run there, and this method can be
     * reached from the sync callback.
     */
    private void reloadUrl(String url) {

        UUThread.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                UULog.debug(getClass(), "reloadUrl", "Loading URL: " + url);
                webView.loadUrl(url);
            }
        });
    }

    /**
     * When the WebView has no page to go back to, it is hidden rather than leaving the screen. The
     * floating action button is shown in both cases, and the cast requires the host to be
     * MainActivity.
     */
    public void onBackPressed(){
        if(webView.canGoBack())
        {
            webView.goBack();
        }
        else{
            webView.setVisibility(View.GONE);
        }

        MainActivity main = (MainActivity) requireActivity();
        main.showFab();
    }
}
