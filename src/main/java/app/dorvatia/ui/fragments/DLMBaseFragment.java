/*
 * Adds a dismiss method that removes the fragment from its host activity. The removal transaction
 * always runs on the main thread; a call from another thread reposts itself there.
 */
package app.dorvatia.ui.fragments;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import uu.toolbox.logging.UULog;

public class DLMBaseFragment extends Fragment {

    /**
     * Dismisses this fragment
     */
    public void dismiss() {
        dismissFragment(this);
    }

    /**
     * Remove the fragment from the activity so it goes away
     *
     * @param fragment the fragment to remove
     */
    private void dismissFragment(final Fragment fragment) {
        // A null fragment is ignored.
        if (fragment != null) {
            // Fragment transactions are committed only on the main thread; other threads take the
            // repost branch.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                try {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(fragment);
                    transaction.commit();
                } catch (Exception e) {
                    UULog.error(getClass(), "dismissFragment", e);
                }
            } else {
                // The reposted call runs on the main looper, so the recursion enters the first
                // branch and ends there.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        dismissFragment(fragment);
                    }
                });
            }
        }
    }
}
