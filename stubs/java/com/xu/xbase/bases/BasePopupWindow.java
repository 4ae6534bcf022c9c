package com.xu.xbase.bases;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Stand-in for the xbase library's popup base: a focusable popup that reports what was picked to
 * its {@link ClickListener}.
 */
public class BasePopupWindow extends PopupWindow {
    protected ClickListener mClickListener;

    public BasePopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    public interface ClickListener {
        void onClickListener(Object object);
    }
}
