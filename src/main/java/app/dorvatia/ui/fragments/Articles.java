/*
 * Shows articles in a vertical RecyclerView, with ArticlesCustomAdapter supplying the rows and
 * receiving this fragment. The host context must implement OnArticleSelected. onAttach stores the
 * host in the static mListener and onDetach sets it back to null, so the field holds the host only
 * between those two calls.
 */
package app.dorvatia.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.ui.adapters.ArticlesCustomAdapter;

public class Articles extends Fragment {

    protected RecyclerView mRecyclerView;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected ArticlesCustomAdapter mAdapter;
    protected LayoutManagerType mCurrentLayoutManagerType;
    /**
     * Static, so one value is shared by every Articles instance: the most recent attach sets it
     * and any detach clears it.
     */
    public static OnArticleSelected mListener;

    /* Enums */
    private enum LayoutManagerType {
        LINEAR_LAYOUT_MANAGER
    }

    public static Articles newInstance() {
        Articles fragment = new Articles();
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

        View view = inflater.inflate(R.layout.articles_fragment, container, false);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.articlesRecyclerView);
        setRecyclerViewLayoutManager();

        mAdapter = new ArticlesCustomAdapter(getContext(), this);
        mRecyclerView.setAdapter(mAdapter);

        return view;
    }

    /**
     * Set RecyclerView's LayoutManager
     */
    public void setRecyclerViewLayoutManager() {
        // Starts the list at position 0. This must run after mRecyclerView is assigned in
        // onCreateView.
        int scrollPosition = 0;
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(scrollPosition);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host does not implement the callback.
        if (context instanceof Articles.OnArticleSelected) {
            mListener = (Articles.OnArticleSelected) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Implemented by the host context; onAttach rejects any host without it.
     */
    public interface OnArticleSelected {
        void OnArticleSelected(int id);
    }
}
