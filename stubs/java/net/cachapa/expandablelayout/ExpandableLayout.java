package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for cachapa's ExpandableLayout (not served by a registry): a FrameLayout that starts
 * collapsed (gone) and is shown or hidden at once, without animation.
 */
public class ExpandableLayout extends FrameLayout {
    private boolean mExpanded;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        // Switches at once, with no animation, unlike the library's ExpandableLayout, whose
        // setExpanded animates.
        setVisibility(expanded ? VISIBLE : GONE);
    }

    public boolean isExpanded() {
        return mExpanded;
    }
}
