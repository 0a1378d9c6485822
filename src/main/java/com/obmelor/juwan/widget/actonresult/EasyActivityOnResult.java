/*
 * Routes activity results to per-request callbacks through one view-less fragment per activity,
 * found or added by TAG. startForResult stores the callback under its request code and starts the
 * activity from that fragment. The platform then delivers the result to
 * ResultFragment.onActivityResult, which looks the callback up, removes it and calls it.
 */
package com.obmelor.juwan.widget.actonresult;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

/**
 * Starts an activity for a result and hands the result to a callback instead of the caller's
 * onActivityResult. A view-less fragment added to the activity receives the result.
 */
public class EasyActivityOnResult {

    public static final String TAG = "EasyActivityOnResult";

    public interface Callback {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public ResultFragment fragment;

    public EasyActivityOnResult(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Reusing the fragment by tag means every helper built for one activity shares one
        // callback map.
        fragment = (ResultFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            // Adding synchronously lets startForResult run right after construction and lets the
            // next lookup find this fragment.
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
    }

    /**
     * From a fragment: the result fragment is added to the fragment's activity.
     */
    public EasyActivityOnResult(Fragment fragment) {
        // The fragment must be attached, since its activity's fragment manager is used.
        this(fragment.getActivity());
    }

    public void startForResult(Intent intent, int requestCode, Callback callback) {
        // A second start with the same request code replaces the earlier callback.
        fragment.callbacks.put(requestCode, callback);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static class ResultFragment extends Fragment {

        public SparseArray<Callback> callbacks = new SparseArray<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Callback callback = callbacks.get(requestCode);
            // Removing the entry makes each callback fire once; a result for an unknown code is
            // ignored.
            callbacks.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
