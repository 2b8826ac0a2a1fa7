// Stand-in for Fragmentation's SupportFragment (not served by any registry): nothing of its own is
// called, so it is a plain support Fragment.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {
}
