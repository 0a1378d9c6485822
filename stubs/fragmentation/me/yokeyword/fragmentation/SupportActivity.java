// Stand-in for Fragmentation's me.yokeyword.fragmentation.SupportActivity: an AppCompatActivity
// that loads root fragments into a container and shows/hides them through the FragmentManager.
package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class SupportActivity extends AppCompatActivity {

    /** Adds all fragments to the container and shows only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            SupportFragment f = toFragments[i];
            ft.add(containerId, f, f.getClass().getName() + "#" + i);
            if (i != showPosition) {
                ft.hide(f);
            }
        }
        commit(ft);
    }

    /** Shows showFragment and hides hideFragment (when it is another one). */
    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        if (showFragment == hideFragment) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction().show(showFragment);
        // A null hideFragment hides nothing here, whereas the library then hides every other
        // fragment shown.
        if (hideFragment != null) {
            ft.hide(hideFragment);
        }
        commit(ft);
    }

    /** After the state is saved the commit may lose state: the installed ExceptionHandler is told. */
    private void commit(FragmentTransaction ft) {
        if (getSupportFragmentManager().isStateSaved()) {
            ExceptionHandler handler = Fragmentation.getDefault().getHandler();
            if (handler != null) {
                handler.onException(new IllegalStateException("Can not perform this action after onSaveInstanceState!"));
            }
        }
        ft.commitAllowingStateLoss();
    }
}
