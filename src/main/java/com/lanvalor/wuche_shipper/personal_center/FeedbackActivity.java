/*
 * Screen where the user types feedback and sends it. Clicking the confirm button checks that the
 * text is not empty, shows a dialog and posts the text through a presenter. That presenter calls
 * back success or failed on this class, and both hide the dialog. On success the server's message
 * is shown and the screen closes.
 */
package com.lanvalor.wuche_shipper.personal_center;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

public class FeedbackActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.et_content)
    EditText et_content;

    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        appBar("意见反馈");
        // Built here, so onClick can only post after initView has run.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @OnClick({R.id.btn_determine})
    @Override
    public void onClick(View v) {
        // The base class handles its own clicks before the id check here.
        super.onClick(v);
        if (v.getId() == R.id.btn_determine) {
            String content = getETString(et_content);
            if (TextUtils.isEmpty(content)) {
                toastShow("请输入您的意见");
                return;
            }

            showDialog();
            // The parameter map is inherited and reused, so it is cleared to keep stale keys out
            // of this request.
            mParams.clear();
            mParams.put("content", content);
            mPresenter.postData(UrlContent.FEEDBACK_URL, mParams, mHeaders, 200);
        }
    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void success(String data) {
        hideDialog();
        // Shows the msg field of the parsed reply, then closes the screen.
        BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(baseBean.msg);
        finish();
    }

    @Override
    public void failed(String data) {
        // Shows the failure text as given and keeps the screen open so the user can retry.
        toastShow(data);
        hideDialog();
    }

    @Override
    public void others(String data, int tag) {

    }
}
