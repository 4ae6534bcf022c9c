/*
 * Lets the user pick one image from the gallery or camera, uploads it to the forgotten-password
 * upload endpoint and returns the resulting url to the calling activity. initView reads the url,
 * title and type extras, shows a placeholder or the existing image, and builds the picker and a
 * bottom popup once. A click then opens either the picker directly or the popup. The picker's
 * result arrives in onActivityResult, which signs the request and posts the file through the
 * presenter; success or failed closes the progress dialog. imgList holds only the url passed in
 * and feeds the full-screen viewer.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.UploadBean;
import com.lanvalor.wuche_shipper.image.UploadImgPopupWindow;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.Md5Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ForgetUploadImageActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * success sends this as the result code instead of RESULT_OK, so the caller must compare
     * against 108 to read the url extra.
     */
    public static final int UPLOAD_IMAGE_CODE=108;

    @BindView(R.id.btn_uploadImg)
    Button btn_uploadImg;
    @BindView(R.id.iv_image)
    ImageView iv_image;


    /**
     * Captured once in initView, so the upload signature uses the moment the screen opened, not
     * the moment the upload starts.
     */
    private Calendar calendar;
    private BasePresenterImpl mPresenter;
    private PictureSelectionModel mPictureSelectionModel;
    private UploadImgPopupWindow mUploadImgPopupWindow;

    private ArrayList<String> imgList = new ArrayList<>();

    @Override
    protected void initView() {

        calendar = Calendar.getInstance();

        String url = getIntent().getStringExtra("url");
        appBar(getIntent().getStringExtra("title"));
        // type picks a placeholder image: 0 gives default0, 1 gives default2, 2 gives default1 and
        // 3 gives default3. Any other value leaves the layout's image in place.
        int type = getIntent().getIntExtra("type",0);
        switch (type){
            case 0:
                iv_image.setImageResource(R.mipmap.default0);
                break;
            case 1:
                iv_image.setImageResource(R.mipmap.default2);
                break;
            case 2:
                iv_image.setImageResource(R.mipmap.default1);
                break;
            case 3:
                iv_image.setImageResource(R.mipmap.default3);
                break;
        }
        // With an existing url the button label changes, which onClick later checks to offer
        // view-or-replace instead of picking straight away; the url also becomes the only entry in
        // imgList.
        if (!TextUtils.isEmpty(url)){
            btn_uploadImg.setText("查看/修改认证图片");
            glide(url,iv_image,BasesActivity.mOptions);
            imgList.add(url);
        }

        // The picker allows one image and compresses it, because onActivityResult reads only the
        // first result's compressed path.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        //选择图片组件
        mPictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .compress(true)
                .minimumCompressSize(100)
                .synOrAsy(true);
        //上传图片上拉窗口
        mUploadImgPopupWindow = new UploadImgPopupWindow(this);
        mUploadImgPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object s) {
                // The popup reports its choice as an object whose string form is "0" to pick a new
                // image or "1" to view the current one; other values do nothing.
                switch (s.toString()) {
                    case "0":
                        mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);//选择图片
                        break;
                    case "1":
                        mBundle.clear();
                        mBundle.putSerializable("imageList", imgList);
                        openActivity(ViewPagerActivity.class, mBundle);
                        //点击查看大图
                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_uploadImg,R.id.iv_image})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.btn_uploadImg://上传图片
                // While the button still shows the plain upload label, the picker opens at once;
                // after initView has relabelled it, the popup appears instead.
                if (btn_uploadImg.getText().toString().trim().equals("上传图片")){
                    mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);//选择图片
                }else {
                    mUploadImgPopupWindow.showAtLocation(iv_image, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.iv_image://查看图片
                // With no url passed in there is nothing to show, so the tap is ignored.
                if (imgList.isEmpty()) return;
                mBundle.clear();
                mBundle.putSerializable("imageList", imgList);//照片集合(本地或网络)
                openActivity(ViewPagerActivity.class, mBundle);//点击查看大图
                break;
        }
    }

    @Override
    public void success(String successData) {
        hideDialog();

        // The response body is parsed as UploadBean; its data field is taken as the uploaded
        // image's url and its message is shown to the user.
        UploadBean uploadBean = JsonUtils.GsonToBean(successData, UploadBean.class);
        String url = uploadBean.getData();
        toastShow(uploadBean.getMsg());

        Intent intent=new Intent();
        intent.putExtra("url",url);
        // The activity finishes right after setResult to hand the url back, so imgList and the
        // preview are never updated with the new image.
        setResult(UPLOAD_IMAGE_CODE,intent);
        finish();
    }

    @Override
    public void refresh(String refreshData) {}

    @Override
    public void loadMore(String loadMoreData) {}

    @Override
    public void others(String data, int tag) {}

    @Override
    public void failed(String message) {
        hideDialog();
        toastShow(message);
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_upload_image;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker request is handled; a cancelled pick leaves the
        // screen unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            try {

                // The signed value is an hour stamp yyyyMMddHH with month, day and hour
                // zero-padded; month 3, day 7 and hour 9 become "03", "07" and "09". MONTH is
                // zero-based, hence the +1.
                String year = String.valueOf(calendar.get(Calendar.YEAR));
                int month = calendar.get(Calendar.MONTH) + 1;
                String months = month < 10 ? "0" + month : String.valueOf(month);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                String days = day < 10 ? "0" + day : String.valueOf(day);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                String hours = hour < 10 ? "0" + hour : String.valueOf(hour);

                String nowTime = year + months + days + hours;
                // The MD5 of the stamp plus the salt is appended directly to the upload url below.
                String sign = Md5Utils.md5(nowTime + UrlContent.SALT);


                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                // Selection is single, so the first entry is the picked image, and its compressed
                // path is used because compression is on. An empty result or a missing path throws
                // and lands in the catch below.
                File file = new File(images.get(0).getCompressPath());

                // The dialog shown here is hidden again in success or failed.
                showDialog();
                // mParams is an inherited map reused across requests; clearing it leaves only the
                // file in this post.
                mParams.clear();
                mParams.put("file", file);
                mPresenter.postData(UrlContent.FORGET_UPLOAD_IMAGE_URL+sign, mParams, mHeaders, 200);
            } catch (Exception e) {
                toastShow("上传图片失败，不支持的图片格式");
                e.printStackTrace();
            }


        }
    }
}
