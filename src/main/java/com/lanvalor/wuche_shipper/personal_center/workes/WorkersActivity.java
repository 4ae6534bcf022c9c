/*
 * Lists company members filtered by role, with pull-to-refresh, paged loading, and dial, edit and
 * delete actions on each row. Each tab sets staffTypes to its index plus 2 and reloads page 1
 * through refreshData. Replies arrive in success, which builds the adapter and its listeners; in
 * refresh, which replaces the rows; or in loadMore, which appends them. Adding and editing open
 * AddWorkersActivity, and onResume reloads the list on return. A delete goes through a
 * confirmation popup, and others shows the server's message and reloads on status 0.
 */
package com.lanvalor.wuche_shipper.personal_center.workes;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.my_supply.SimpleCardFragment;
import com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information.PayeeBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkersActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String>, OnTabSelectListener {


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
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    private WorkersAdapter mWorkersAdapter;


    /**
     * Page to fetch next: it starts at 1, is reset to 1 by each full reload, and is raised by one
     * for each load-more request.
     */
    private int page = 1;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {"发货人", "财务", "收货人", "上游客户", "代付机构"};
    /**
     * Role code sent as the staffTypes filter; its default "2" matches the first tab.
     */
    private String staffTypes = "2";

    private WCPopupWindow mWCPopupWindow;
    /**
     * Code of the member picked for deletion. It is set when the delete action is tapped and read
     * when the popup is confirmed.
     */
    private String mCode;
    private BasePresenterImpl mPresenter;

    @Override
    protected void initView() {
        appBar("公司成员");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("添加成员");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        for (String title : mTitles) {
            mFragments.add(SimpleCardFragment.getInstance(title));
        }
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setOnTabSelectListener(this);


        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // Only the value "1" from the popup starts the delete; any other value leaves the
                // list as it is.
                if (object.equals("1")) {
                    showDialog();
                    mParams.clear();
                    mParams.put("codes", mCode);
                    mPresenter.deleteData(UrlContent.PAYEE_URL, mParams, mHeaders, 10);
                }
            }
        });
    }

    @OnClick(R.id.tv_right_text)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right_text:
                openActivity(AddWorkersActivity.class);
                break;


        }
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_workers;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again after returning from AddWorkersActivity, so a saved or
        // edited member shows up without a manual refresh.
        showDialog();
        page = 1;
        // 200 is passed only while no adapter exists yet. success is the callback that creates the
        // adapter, while refresh and loadMore call methods on an existing one.
        refreshData(mWorkersAdapter == null ? 200 : 201);
    }

    @Override
    public void onTabSelect(int position) {
        page = 1;
        // The tab index maps to a role code by adding 2, e.g. the third tab (index 2) filters on
        // "4"; the five titles in mTitles cover codes 2 to 6.
        staffTypes = (position + 2) + "";
        refreshData(mWorkersAdapter == null ? 200 : 201);
    }

    @Override
    public void onTabReselect(int position) {

    }

    public void refreshData(int what) {
        // Clearing mParams drops keys from the delete request, such as codes, before the list
        // query is built.
        mParams.clear();
        mParams.put("staffTypes", staffTypes);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.PAYEE_URL, mParams, mHeaders, what);
    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshData(mWorkersAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; failed() steps it back if the load-more fails.
        page++;
        refreshData(202);
    }

    @Override
    public void loadMore(String result) {
        List<PayeeBean.RecordsBean> records = JsonUtils.GsonToBean(result, PayeeBean.class).getData().getRecords();
        mWorkersAdapter.addData(records);
        // Pages hold up to 10 rows. A short page, e.g. 7 rows, ends paging, while a full page of
        // 10 lets another load-more follow.
        if (10 > records.size()) {
            mWorkersAdapter.loadMoreEnd();
        } else {
            mWorkersAdapter.loadMoreComplete();
        }
    }

    @Override
    public void refresh(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        List<PayeeBean.RecordsBean> records = JsonUtils.GsonToBean(result, PayeeBean.class).getData().getRecords();
        mWorkersAdapter.setNewData(records);
        // Only a short first page ends paging here; a full page leaves load-more enabled.
        if (10 > records.size()) {
            mWorkersAdapter.loadMoreEnd();
        }
        // The default_img layout stands in for the list when no member of this role exists.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void success(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        List<PayeeBean.RecordsBean> records = JsonUtils.GsonToBean(result, PayeeBean.class).getData().getRecords();
        // A new adapter is built each time this runs, so the load-more and item-child listeners
        // are attached again to the new adapter.
        mWorkersAdapter = new WorkersAdapter(records);
        mRecyclerView.setAdapter(mWorkersAdapter);
        mWorkersAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mWorkersAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's current data, which includes rows appended by
                // load-more.
                PayeeBean.RecordsBean bean = (PayeeBean.RecordsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    //拨打电话
                    case R.id.iv_phone:
                        String phone = bean.getPhone();
                        // A member without a phone number is skipped. ACTION_DIAL only opens the
                        // dialer with the number filled in and doesn't place the call.
                        if (TextUtils.isEmpty(phone)) return;
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phone));
                        startActivity(intent);
                        break;
                    case R.id.tv_modify:
                        mBundle.clear();
                        // "beanWorkers" is the key AddWorkersActivity reads to enter edit mode.
                        mBundle.putSerializable("beanWorkers", bean);
                        openActivity(AddWorkersActivity.class, mBundle);
                        break;
                    case R.id.tv_delete:
                        // The code is stored before the popup opens, because the confirm handler
                        // reads mCode rather than the row.
                        mCode = bean.getCode();
                        mWCPopupWindow.setShow("删除提示", "确定要删除" + bean.getUserName() + "吗？", "", "");
                        mWCPopupWindow.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
                        break;


                }
            }
        });
        if (10 > records.size()) {
            mWorkersAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void failed(String errorMessage) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed load-more leaves the page to be asked for again.
        if (null != mWorkersAdapter && mWorkersAdapter.isLoading()) {
            page--;
            mWorkersAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String result, int requestCode) {
        hideDialog();
        // Parsing errors are caught and printed, so a reply that can't be parsed leaves the screen
        // running; on status 0 the list reloads from page 1.
        try {
            BaseBean bean = JsonUtils.GsonToBean(result, BaseBean.class);
            toastShow( bean.msg);
            if (bean.status == 0) {
                onRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Supplies the five tab pages. getCount and getPageTitle rely on mFragments and mTitles having
     * the same length and order, which initView ensures by building one fragment per title.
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
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
