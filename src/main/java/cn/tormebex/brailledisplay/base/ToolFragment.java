/*
 * Abstract SupportFragment base whose subclasses must also handle view touch events.
 */
package cn.tormebex.brailledisplay.base;

import android.view.View;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class ToolFragment extends SupportFragment implements View.OnTouchListener {
}
