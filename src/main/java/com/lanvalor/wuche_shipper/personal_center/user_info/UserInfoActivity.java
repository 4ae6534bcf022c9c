/*
 * Shows the signed-in user's avatar, name and phone, lets the user replace the avatar, and opens
 * screens to change phone or password, sign out, or close the account. The profile is fetched
 * again on every onResume, so coming back from the edit screens refreshes it. A new avatar takes
 * two chained requests: the picked, compressed image is uploaded, then the path in that reply is
 * sent to the modify-info endpoint. All requests share the inherited mParams map, so each one
 * clears it first, and each request carries its own id (200, 201 or 202).
 */
package com.lanvalor.wuche_shipper.personal_center.user_info;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.UploadBean;
import com.lanvalor.wuche_shipper.personal_center.UserInfoBean;
import com.lanvalor.wuche_shipper.personal_center.user_info.logout.LogoutActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.SPUtils;

import java.io.File;
import java.util.List;

public class UserInfoActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * Built once in initView and reused for every avatar tap; the compress setting decides which
     * path onActivityResult reads.
     */
    private PictureSelectionModel mPictureSelectionModel;
    private BasePresenterImpl mPresenter;
    /**
     * Sign-out confirmation dialog; it only acts through the listener set in initView.
     */
    private WCPopupWindow mWCPopupWindow;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        appBar("个人信息");
        // The loading indicator opened here stays up until a callback that handles a reply hides
        // it.
        showDialog();

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // Single image from the gallery or camera, PNG format, compressed unless already under 100
        // KB, with compression run synchronously.
        mPictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)    // 每行显示个数
                .selectionMode(PictureConfig.SINGLE)        //单选
                .previewImage(false)    // 是否可预览图片
                .isCamera(true)        // 是否显示拍照按钮
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)    // 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)    // glide 加载图片大小 0~1之间 如设置 .glideOverride() 无效
                .setOutputCameraPath("/CustomPath")    // 自定义拍照保存路径
                .compress(true)        // 是否压缩
                .minimumCompressSize(100)    // 小于多少kb的图片不压缩
                .synOrAsy(true);        //同步true或异步false 压缩 默认同步

        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setShow("操作提醒", "确定要退出当前帐号吗？", "", "");
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                // Only "1" counts as confirmation; any other value leaves the session as it is.
                // The steps empty the token, reset the branch code to its default, wipe stored
                // preferences and remove the push alias, so the next sign-in starts without stale
                // session state.
                if (o.equals("1")) {
                    UrlContent.TOKEN = "";
                    UrlContent.BRANCH_CODE = UrlContent.DEFAULT_BRANCH_CODE;
                    SPUtils.clear(UserInfoActivity.this);
                    JPushInterface.deleteAlias(UserInfoActivity.this, 101);
                    finish();
                }
            }
        });
    }

    @Override
    @OnClick({R.id.iv_header, R.id.tv_name, R.id.ll_phone, R.id.ll_modify_password, R.id.tv_log_out, R.id.tv_logout})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_header:
                // Opens the picker with CHOOSE_REQUEST, the code that onActivityResult checks for.
                mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_name:
                break;
            case R.id.ll_phone:
                openActivity(ModifyPhoneActivity.class);
                break;
            case R.id.ll_modify_password:
                openActivity(ModifyPasswordActivity.class);
                break;
            case R.id.tv_log_out:
                // Anchored to tv_phone only to get a window; Gravity.CENTER with offsets 0,0 puts
                // the dialog in the middle of the screen.
                mWCPopupWindow.showAtLocation(tv_phone, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_logout:
                openActivity(LogoutActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                //如果是裁剪，因为是先裁剪后压缩，所以要取getCutPath
                //如果是开启压缩，因为是先压缩后裁剪，所以要取getCompressPath
                //如果裁剪又压缩，因为两步都有设置path，所以都要取set后的path

                try {
                    // Index 0 is read because selection is single, and the compressed path because
                    // compression is on. An empty list or a missing path throws inside the try, so
                    // the user sees the toast instead of a crash.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    showDialog();
                    File file = new File(selectList.get(0).getCompressPath());
                    // Clearing drops keys left over from the profile request before the file is
                    // added.
                    mParams.clear();
                    mParams.put("file", file);
                    mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 201);
                } catch (Exception e) {
                    toastShow("上传图片失败，不支持的图片格式");
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void success(String data) {
        hideDialog();
        // Parses the profile JSON and fills all three views; the avatar is drawn with the
        // inherited circle request options.
        UserInfoBean.DataBean dataBean = JsonUtils.GsonToBean(data, UserInfoBean.class).getData();
        Glide.with(this).load(dataBean.getHeadImg()).apply(mCircleRequestOptions).into(iv_header);
        tv_name.setText(dataBean.getName());
        tv_phone.setText(dataBean.getPhone());
    }

    @Override
    public void refresh(String data) {
        // The data field of the upload reply is the stored image path. It is shown at once and
        // then saved as headImg with id 202, so the loading dialog stays open until that second
        // reply arrives.
        String path = JsonUtils.GsonToBean(data, UploadBean.class).getData();
        Glide.with(this).load(path).apply(mCircleRequestOptions).into(iv_header);
        //上传头像后调用修改用户信息接口
        mParams.clear();
        mParams.put("headImg", path);
        mPresenter.postData(UrlContent.MODIFY_INFO_URL, mParams, mHeaders, 202);
    }

    @Override
    public void loadMore(String data) {
        hideDialog();
        // Hides the loading dialog and shows the server's msg from the reply parsed here.
        toastShow(JsonUtils.GsonToBean(data, BaseBean.class).msg);
    }

    @Override
    public void failed(String data) {
        // Hides the loading dialog without telling the user anything.
        hideDialog();
    }

    @Override
    public void others(String data, int id) {
        hideDialog();
    }

    @Override
    protected void onResume() {
        // Runs after initView and again on each return to this screen, so edits made elsewhere
        // appear without any extra call.
        super.onResume();
        /*加载数据*/
        mParams.clear();
        mPresenter.getData(UrlContent.USER_INFO_URL, mParams, mHeaders, 200);
    }

}
