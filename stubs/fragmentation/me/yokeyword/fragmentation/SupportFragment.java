// Stand-in for Fragmentation's me.yokeyword.fragmentation.SupportFragment: a support v4 Fragment
// that SupportActivity loads as a root fragment.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

/**
 * Empty: none of the library fragment's own behaviour, such as back handling or visibility
 * callbacks, is imitated.
 */
public class SupportFragment extends Fragment {
}
