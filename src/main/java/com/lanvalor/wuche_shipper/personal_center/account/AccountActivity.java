/*
 * Shows account balances and opens four detail screens. initView builds a BasePresenterImpl with
 * this activity as its BaseView. Each onResume shows a loading dialog and requests BALANCE_URL
 * with code 201, and results come back through the BaseView callbacks below. refresh fills the
 * bank and platform balances and their total. success shows the balance from a user-info response
 * and then repeats the same balance request.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.UserInfoBean;
import com.lanvalor.wuche_shipper.personal_center.account.accountDetails.AccountDetailsActivity;
import com.lanvalor.wuche_shipper.personal_center.account.withdrawalRecord.WithdrawalRecordActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.NumberUtils;

public class AccountActivity extends WCBaseActivity implements BaseView<String> {

    private BasePresenterImpl mPresenter;

    @Override
    protected void initView() {
        appBar("账户信息");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Only the exact stored value "mybank" shows the two bank rows; any other value hides them
        // with GONE, so they take no space.
        boolean isMybank = getStringText(UrlContent.PAYMENT_TYPE).equals("mybank");
        ll_layout.setVisibility(isMybank ? View.VISIBLE : View.GONE);
        ll_bankBalance.setVisibility(isMybank ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog opened here is closed in refresh, failed or others.
        showDialog();
        // mParams is a shared parameter map, so it is emptied first to keep entries from earlier
        // requests out of this one.
        mParams.clear();
        mPresenter.getData(UrlContent.BALANCE_URL, mParams, mHeaders, 201);
    }

    @Override
    @OnClick({R.id.ll_bankBalance, R.id.ll_transaction_record, R.id.ll_accountDetails, R.id.ll_withdrawalRecord})
    public void onClick(View v) {
        super.onClick(v);
        // Ids outside these four cases do nothing beyond the super call.
        switch (v.getId()) {
            case R.id.ll_accountDetails:
                openActivity(AccountDetailsActivity.class);
                break;
            case R.id.ll_transaction_record:
                openActivity(TransactionRecordActivity.class);
                break;
            case R.id.ll_bankBalance:
                openActivity(BankBalanceActivity.class);
                break;
            case R.id.ll_withdrawalRecord:
                openActivity(WithdrawalRecordActivity.class);
                break;
        }
    }

    @Override
    public void success(String result) {
        UserInfoBean bean = JsonUtils.GsonToBean(result, UserInfoBean.class);
        tv_money.setText(bean.getData().getBalance());
        mParams.clear();
        // Issues the same balance request as onResume, leaving the loading dialog open for its
        // answer.
        mPresenter.getData(UrlContent.BALANCE_URL, mParams, mHeaders, 201);
    }

    @Override
    public void refresh(String result) {
        hideDialog();
        BalanceBean bean = JsonUtils.GsonToBean(result, BalanceBean.class);
        tv_bankBalance.setText(bean.getData().getMybankBalance());
        tv_platformBalance.setText(bean.getData().getPlatformBalance());
        // tv_money is replaced with the total: for example, mybank "12.50" and platform "7.5"
        // become 12.5 + 7.5 = 20.0 before NumberUtils.getDecimal formats it.
        tv_money.setText(NumberUtils.getDecimal(getDouble(bean.getData().getMybankBalance())
                + getDouble(bean.getData().getPlatformBalance())));
    }

    @Override
    public void loadMore(String result) {
    }

    @Override
    public void others(String msg, int code) {
        // The response code is not used; only the message is shown, after the dialog is closed.
        hideDialog();
        toastShow(msg);
    }

    @Override
    public void failed(String msg) {
        hideDialog();
        toastShow(msg);
    }

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_platformBalance)
    TextView tv_platformBalance;
    @BindView(R.id.tv_bankBalance)
    TextView tv_bankBalance;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ll_bankBalance)
    LinearLayout ll_bankBalance;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_account;
    }
}
