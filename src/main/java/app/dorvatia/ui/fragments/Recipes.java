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
import app.dorvatia.ui.adapters.RecipeFragmentCustomAdapter;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnMenuItemSelected}
 * interface.
 */
public class Recipes extends Fragment {

    protected RecyclerView.LayoutManager mLayoutManager;
    protected RecyclerView mRecyclerView;
    protected RecipeFragmentCustomAdapter mAdapter;
    private enum LayoutManagerType {
        LINEAR_LAYOUT_MANAGER
    }
    protected LayoutManagerType mCurrentLayoutManagerType;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public Recipes() {
    }

    /**
     * No arguments are used; the bundle is empty.
     */
    public static Recipes newInstance() {
        Recipes fragment = new Recipes();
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
        View view = inflater.inflate(R.layout.recipes_fragment, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recipeselectionRecyclerView);
        setRecyclerViewLayoutManager();
        // Set CustomAdapter as the adapter for RecyclerView.
        mAdapter = new RecipeFragmentCustomAdapter(getContext(), this);
        mRecyclerView.setAdapter(mAdapter);
        return view;
    }

    public void setRecyclerViewLayoutManager() {
        // Set default orientation to Linear Layout.
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * Static, so the listener belongs to the class. Attaching any instance replaces it and
     * detaching any instance clears it.
     */
    public static OnMenuItemSelected mListener;

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface fails on attach, so the listener is set for as long as a
        // Recipes fragment is attached.
        if (context instanceof OnMenuItemSelected) {
            mListener = (OnMenuItemSelected) context;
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
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p/>
     */
    public interface OnMenuItemSelected {
        void OnMenuItemSelected(int section);
    }

}
