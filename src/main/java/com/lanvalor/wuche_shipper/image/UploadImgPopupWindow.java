package com.lanvalor.wuche_shipper.image;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * Bottom menu for an uploaded picture: "选择图片" reports "0", "查看大图" reports "1", cancel only
 * closes.
 */
public class UploadImgPopupWindow extends BasePopupWindow implements View.OnClickListener {

    public UploadImgPopupWindow(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_upload_img, null);
        view.findViewById(R.id.tv_choose).setOnClickListener(this);
        view.findViewById(R.id.tv_view).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mClickListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_choose:
                mClickListener.onClickListener("0");
                break;
            case R.id.tv_view:
                mClickListener.onClickListener("1");
                break;
        }
    }
}
