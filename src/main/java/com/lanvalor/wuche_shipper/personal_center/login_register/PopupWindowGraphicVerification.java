/*
 * Shows a captcha picture and a code field in a popup, and reports through mClickListener, which
 * comes from BasePopupWindow. The owner sets the listener, calls setIv_image with the picture
 * address and shows the popup. A report of "a-a" means the picture was tapped, and the owner
 * should load a fresh one through setIv_image. Any other report is the trimmed code the user
 * typed, sent once the popup has closed.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * Picture captcha: tapping the picture reports "a-a" (load a new one); confirm reports the typed
 * code and closes.
 */
public class PopupWindowGraphicVerification extends BasePopupWindow implements View.OnClickListener {
    private final Activity mActivity;
    private final ImageView mImage;
    private final EditText mCode;

    public PopupWindowGraphicVerification(Activity activity) {
        super(activity);
        mActivity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_graphic_verification, null);
        mImage = view.findViewById(R.id.iv_image);
        mCode = view.findViewById(R.id.et_code);
        mImage.setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        setContentView(view);
    }

    /**
     * The same address serves a new picture each time, so no cache may answer for it.
     */
    public void setIv_image(String url) {
        Glide.with(mActivity)
                .load(url)
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(mImage);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, both taps do nothing, so confirm does not even close the popup.
        if (mClickListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_image:
                mClickListener.onClickListener("a-a");
                break;
            case R.id.tv_confirm:
                String code = mCode.getText().toString().trim();
                // Input made only of spaces trims to empty and is ignored: the popup stays open
                // and nothing is reported.
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                // The popup is already dismissed by the time the listener runs.
                dismiss();
                mClickListener.onClickListener(code);
                break;
        }
    }
}
