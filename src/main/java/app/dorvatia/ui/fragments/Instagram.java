/*
 * Shows a horizontal strip of Instagram posts fetched from the server. onCreateView configures the
 * RecyclerView's layout first and then requests the posts. When the request succeeds with at least
 * one post and the fragment still has an activity, a new InstagramCustomAdapter is built from the
 * response on the UI thread. An error or an empty result leaves the list without an adapter.
 */
package app.dorvatia.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMInstagram;
import app.dorvatia.server.DLMListDelegate;
import app.dorvatia.server.DLMServer;
import app.dorvatia.server.DLMServerError;
import app.dorvatia.ui.adapters.InstagramCustomAdapter;
import app.dorvatia.ui.widgets.HorizontalSpaceItemDecoration;

import java.util.ArrayList;

public class Instagram extends Fragment {

    protected RecyclerView mRecyclerView;
    protected InstagramCustomAdapter mAdapter;
    protected RecyclerView.LayoutManager mLayoutManager;
    private final ArrayList<DLMInstagram> instagramList = new ArrayList<>();
    /**
     * Passed to HorizontalSpaceItemDecoration as the gap between posts.
     */
    private static final int HORIZONTAL_SPACING = 40;

    public Instagram() {}


    public static Instagram newInstance() {

        Instagram fragment = new Instagram();

        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.instagram_fragment, container, false);

        mRecyclerView = view.findViewById(R.id.instagramRecyclerView);

        // Must run after mRecyclerView is looked up, since it configures that view.
        setRecyclerViewLayoutManager();

        DLMServer.sharedInstance().listInstagramPosts(getActivity(), new DLMListDelegate<DLMInstagram>() {
            @Override
            public void onComplete(DLMServerError e, ArrayList<DLMInstagram> response) {

                // getActivity() is null once the fragment is detached, so a reply that arrives
                // late is dropped instead of touching the view.
                if (e == null) {

                    final Activity activity = getActivity();
                    if (response.size() > 0 && activity != null) {
                        activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // Each successful load builds a fresh adapter wrapping the
                                // response list.
                                mAdapter = new InstagramCustomAdapter(getContext(), response);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                        });

                    }

                }

            }

        });

        return view;
    }

    /**
     * Called once per view creation; calling it again on the same view would stack a second
     * spacing decoration. setHasFixedSize tells the RecyclerView that adapter changes do not alter
     * its own size.
     */
    public void setRecyclerViewLayoutManager() {

        RecyclerView.ItemDecoration itemDecoration = new HorizontalSpaceItemDecoration(HORIZONTAL_SPACING);
        mRecyclerView.addItemDecoration(itemDecoration);

        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(0);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFocusable(false);

    }

}
