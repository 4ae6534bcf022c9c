/*
 * Shows the shipper's invoiceable records in a paged list with pull-to-refresh, split into tabs by
 * billing method, and lets the user tick records and pass the ticked codes on to
 * InvoicingListActivity. Selecting a tab, pulling to refresh or reaching the list end asks the
 * presenter for INVOICE_REQUEST_URL with billingType and pageNum. Replies land in success, refresh
 * or loadMore, which fill or extend the adapter. The fields page, mPosition, codeList and
 * freightAmount are shared by all these callbacks.
 */
package com.lanvalor.wuche_shipper.personal_center.invoice_request;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.my_supply.SimpleCardFragment;
import com.lanvalor.wuche_shipper.my_supply.waybill.invoice.InvoicingListActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class InvoiceRequestActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String>, OnTabSelectListener {

    /**
     * Passed to startActivityForResult, but onActivityResult switches on resultCode, not on this
     * value.
     */
    public static final int INVOICE_REQUEST_CODE = 127;

    @BindView(R.id.tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.vp_viewPage)
    ViewPager mViewPager;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_freightAmount)
    TextView tv_freightAmount;
    @BindView(R.id.tv_invoiceAmount)
    TextView tv_invoiceAmount;
    /**
     * One fragment per billing method title, in the same order as mStringArray, so a tab index is
     * also the billingType sent to the server.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mStringArray;
    private BasePresenterImpl mPresenter;
    // 申请总金额
    private double freightAmount = 0;
    // 发票总金额
    private double invoiceAmount = 0;
    private InvoiceRequestAdapter mInvoiceRequestAdapter;
    /**
     * Index of the selected tab, sent as billingType and as the "type" extra.
     */
    private int mPosition;
    // 当前页
    private int page = 1;
    // 选中的代码集合
    private ArrayList<String> codeList = new ArrayList<>();


    @Override
    protected void initView() {
        appBar("发票索取");

        //运单结算方式
        mStringArray = getResources().getStringArray(R.array.billingMethod);
        for (String title : mStringArray) mFragments.add(SimpleCardFragment.getInstance(title));

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setOnTabSelectListener(this);


        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // Loads page 1 of the first tab when the screen opens; no adapter exists yet, so the
        // request code is 200.
        onTabSelect(0);
    }

    @OnClick(R.id.btn_determine)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_determine:
                if (codeList.isEmpty()) {
                    toastShow("请选取发票");
                    return;
                }
                // Prefixes each code with a comma, then cuts the first character, e.g. [A, B]
                // becomes ",A,B" and then "A,B"; the isEmpty check above guarantees there is a
                // leading comma to drop.
                String code = "";
                for (int i = 0; i < codeList.size(); i++) {
                    code += "," + codeList.get(i);
                }
                code = code.substring(1);


                Intent intent = new Intent(this, InvoicingListActivity.class);
                intent.putExtra("code", code);
                // The tab index as text, e.g. 1 becomes "1".
                intent.putExtra("type", mPosition + "");
                startActivityForResult(intent, INVOICE_REQUEST_CODE);

                break;
        }
    }

    @Override
    public void onTabSelect(int position) {
        showDialog();
        page = 1;
        // mParams is reused by every request, so it is cleared before each fill to drop keys left
        // by a previous call.
        mParams.clear();
        mPosition = position;
        mParams.put("billingType", mPosition);
        mParams.put("pageNum", page);
        // Request code 200 until the first reply has built an adapter, 201 after that.
        mPresenter.getData(UrlContent.INVOICE_REQUEST_URL, mParams, mHeaders, mInvoiceRequestAdapter == null ? 200 : 201);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("billingType", mPosition);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.INVOICE_REQUEST_URL, mParams, mHeaders, mInvoiceRequestAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the call; failed steps it back if the adapter is still
        // loading.
        page++;
        mParams.clear();
        mParams.put("billingType", mPosition);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.INVOICE_REQUEST_URL, mParams, mHeaders, 202);
    }

    @Override
    public void others(String result, int code) {

    }

    @Override
    public void success(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Builds a new adapter from the first page and attaches the load-more and item-click
        // listeners to it.
        List<InvoiceRequestBean.RecordsBean> records = JsonUtils.GsonToBean(result, InvoiceRequestBean.class).getData().getRecords();
        mInvoiceRequestAdapter = new InvoiceRequestAdapter(records);
        mRecyclerView.setAdapter(mInvoiceRequestAdapter);
        mInvoiceRequestAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mInvoiceRequestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                InvoiceRequestBean.RecordsBean data = (InvoiceRequestBean.RecordsBean) adapter.getData().get(position);

                // A null or "0" flag counts as unselected. A tap flips the flag, adds or removes
                // the record's code in codeList, and adds or subtracts its shipperDeliveryFee
                // (parsed through getNumber) from freightAmount, e.g. selecting fees 10.5 and 4
                // gives 14.5, and deselecting the 4 gives 10.5.
                if (null == data.getCheck() || data.getCheck().equals("0")){
                    data.setCheck("1");
                    codeList.add(data.getCode());
                    freightAmount += Double.valueOf(getNumber(data.getShipperDeliveryFee()));
                } else {
                    data.setCheck("0");
                    codeList.remove(data.getCode());
                    freightAmount -= Double.valueOf(getNumber(data.getShipperDeliveryFee()));
                }

                // Both labels show the same running freightAmount.
                tv_freightAmount.setText(NumberUtils.getDecimal(freightAmount));
                tv_invoiceAmount.setText(NumberUtils.getDecimal(freightAmount));

                // Redraws only the tapped row so its new check state shows.
                adapter.notifyItemChanged(position);
            }
        });

        // Fewer than 10 records means no further page, so paging stops; e.g. 7 records end it,
        // while 10 leave it on.
        if (10 > records.size()) mInvoiceRequestAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String result) {
        // The new rows replace the whole list, so earlier selections and totals are dropped; this
        // keeps codeList and freightAmount in step with the visible checks.
        freightAmount = 0;
        codeList.clear();
        tv_freightAmount.setText(NumberUtils.getDecimal(freightAmount));
        tv_invoiceAmount.setText(NumberUtils.getDecimal(freightAmount));
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        List<InvoiceRequestBean.RecordsBean> records = JsonUtils.GsonToBean(result, InvoiceRequestBean.class).getData().getRecords();
        mInvoiceRequestAdapter.setNewData(records);
        if (10 > records.size()) mInvoiceRequestAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String result) {
        List<InvoiceRequestBean.RecordsBean> records = JsonUtils.GsonToBean(result, InvoiceRequestBean.class).getData().getRecords();
        // Appends the page; a short page ends paging, and a full one lets the adapter ask for the
        // next.
        mInvoiceRequestAdapter.addData(records);
        if (10 > records.size()) mInvoiceRequestAdapter.loadMoreEnd();
        else   mInvoiceRequestAdapter.loadMoreComplete();
    }

    @Override
    public void failed(String errorMessage) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed load-more leaves the page to be asked for again.
        if (null != mInvoiceRequestAdapter && mInvoiceRequestAdapter.isLoading()) {
            page--;
            mInvoiceRequestAdapter.loadMoreFail();
        }
        toastShow(errorMessage);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode){
            // Result code 126 from the started screen reloads the current tab from page 1.
            case 126:
                onRefresh();
                break;
        }
    }


    /**
     * Feeds the prebuilt fragments to the ViewPager, taking titles from mStringArray; both were
     * built from the same array, so their lengths match.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mStringArray[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    @Override
    protected int getContentViewX() {
        return R.layout.activity_invoice_request;
    }


    @Override
    public void onTabReselect(int position) {

    }

}
