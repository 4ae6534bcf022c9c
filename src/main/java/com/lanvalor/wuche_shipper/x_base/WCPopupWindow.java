/*
 * A reusable confirm popup. The caller builds it, fills it with setShow, shows it, and reads the
 * choice through mClickListener from BasePopupWindow. Either button first closes the popup, then
 * reports to the listener if one is set. The same instance can be filled again with setShow before
 * each showing.
 */
package com.lanvalor.wuche_shipper.x_base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * The app's confirm popup: a title, a question and two buttons. Confirm reports "1", cancel "0".
 */
public class WCPopupWindow extends BasePopupWindow implements View.OnClickListener {
    private final TextView mTitle;
    private final TextView mContent;
    private final TextView mCancel;
    private final TextView mConfirm;

    public WCPopupWindow(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_confirm, null);
        mTitle = view.findViewById(R.id.tv_popupTitle);
        mContent = view.findViewById(R.id.tv_popupContent);
        mCancel = view.findViewById(R.id.tv_cancel);
        mConfirm = view.findViewById(R.id.tv_confirm);
        mCancel.setOnClickListener(this);
        mConfirm.setOnClickListener(this);
        setContentView(view);
    }

    /**
     * An empty title hides it; empty button texts keep "取消" and "确定".
     */
    public void setShow(String title, String content, String cancel, String confirm) {
        mTitle.setText(title);
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mContent.setText(content);
        // The defaults are applied on every call, so a reused popup that had custom button texts
        // falls back to "取消" and "确定" when passed empty.
        mCancel.setText(TextUtils.isEmpty(cancel) ? "取消" : cancel);
        mConfirm.setText(TextUtils.isEmpty(confirm) ? "确定" : confirm);
    }

    @Override
    public void onClick(View v) {
        // Dismisses on any button even without a listener, so neither button can leave the popup
        // open.
        dismiss();
        if (mClickListener != null) {
            mClickListener.onClickListener(v.getId() == R.id.tv_confirm ? "1" : "0");
        }
    }
}
