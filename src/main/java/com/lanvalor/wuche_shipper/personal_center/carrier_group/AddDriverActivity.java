/*
 * Lets the user pick drivers for a carrier group from a paged, searchable list and returns the
 * chosen codes and names to the caller. The picks live in two comma-joined strings, mPartyCode and
 * mDriverName, whose entries pair up by position. Row taps edit both strings, the adapter is
 * handed mPartyCode, and the confirm button compacts both into the result. Requests go through
 * mPresenter with mParams: code 200 while no adapter exists, 201 for a later reload, and 202 for
 * load-more, with page tracking which page was asked for.
 */
package com.lanvalor.wuche_shipper.personal_center.carrier_group;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DriverBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.Arrays;
import java.util.List;

public class AddDriverActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    /**
     * This is the result code that the caller checks in onActivityResult before it reads the
     * partyCode and driverName extras.
     */
    public static final int ADD_DRIVER_CODE = 111;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_searchContent)
    EditText et_searchContent;
    /**
     * Empty-state view, shown when a first load or a reload returns no records.
     */
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    /**
     * Page number sent as pageNum, starting at 1. Search and refresh reset it to 1, load-more
     * raises it, and a failed load-more lowers it again.
     */
    private int page = 1;
    private AddDriverAdapter mAddDriverAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * Comma-joined names whose entries pair by index with mPartyCode. Both may hold a leading
     * comma and empty slots, such as ",a,,b".
     */
    private String mDriverName;
    private String mPartyCode;
    /**
     * Empty until a search is made. After that, every request carries it, refreshes included.
     */
    private String mSearchInfo = "";

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_driver;
    }

    @Override
    protected void initView() {
        appBar("司机列表");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        // Both extras hold the caller's current selection, so earlier picks start out selected. A
        // null partyCode becomes "" so that split and concatenation work on it.
        mPartyCode = getIntent().getStringExtra("partyCode");
        mDriverName = getIntent().getStringExtra("driverName");
        if (mPartyCode == null) {
            mPartyCode = "";
        }
        showDialogCancelable();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        getData(200);
    }

    @OnClick({R.id.btn_determine, R.id.iv_search})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_determine:
                String partyCode = "";
                String driverName = "";
                // Example: ",A,,B" and ",a,,b" split into ["","A","","B"] and ["","a","","b"].
                // Empty codes are skipped, which gives ",A,B" and ",a,b".
                String[] partyCodes = mPartyCode.split(",");
                String[] driverNames = mDriverName.split(",");
                for (int i = 0; i < partyCodes.length; i++) {
                    if (!TextUtils.isEmpty(partyCodes[i])) {
                        partyCode = partyCode + "," + partyCodes[i];
                        driverName = driverName + "," + driverNames[i];
                    }
                }
                if (TextUtils.isEmpty(partyCode)) {
                    toastShow("请选择指定司机");
                    return;
                }
                // substring(1) removes the leading comma that each kept entry adds, so ",A,B"
                // becomes "A,B".
                String codes = partyCode.substring(1, partyCode.length()); //司机代码
                String names = driverName.substring(1, driverName.length()); //司机名字
                Intent intent = new Intent();
                intent.putExtra("partyCode", codes);
                intent.putExtra("driverName", names);
                // The caller switches on this result code, not on RESULT_OK.
                setResult(ADD_DRIVER_CODE, intent);
                finish();
                break;
            case R.id.iv_search:
                mSearchInfo = et_searchContent.getText().toString().trim();
                if (TextUtils.isEmpty(mSearchInfo)) {
                    toastShow("请输入搜索内容");
                    return;
                }
                showDialogCancelable();
                page = 1;
                // The search clears the params and then keeps only searchInfo. getData sends the
                // kept mSearchInfo with every page, so refresh and load-more stay in the search.
                mParams.clear();
                mParams.put("searchInfo", mSearchInfo);
                // Uses 200 when no adapter exists yet and 201 when one does, the same choice
                // onRefresh makes.
                getData(null == mAddDriverAdapter ? 200 : 201);
                break;
        }
    }

    private void getData(int requestCode) {
        // Callers clear mParams first, so searchInfo and pageNum are put back here and every
        // request carries the current search and page.
        mParams.put("searchInfo", mSearchInfo);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.CARRIER_GROUP_DRIVER_URL, mParams, mHeaders, requestCode);
    }

    @Override
    public void onRefresh() {
        // Goes back to page 1 but keeps the last search, because getData puts mSearchInfo back.
        page = 1;
        mParams.clear();
        getData(null == mAddDriverAdapter ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // page moves forward before the request is sent, and failed moves it back if this page
        // does not arrive.
        page++;
        mParams.clear();
        getData(202);
    }

    @Override
    public void success(String data) {
        // The first load, or a reload before it succeeded, builds a fresh adapter. refresh and
        // loadMore reuse it.
        DriverBean bean = JsonUtils.GsonToBean(data, DriverBean.class);
        List<DriverBean.RecordsBean> list = bean.getData().getRecords();
        mAddDriverAdapter = new AddDriverAdapter(list);
        // The adapter gets the whole comma-joined selection. It gets it again after each toggle
        // below.
        mAddDriverAdapter.setSelect(mPartyCode);
        mRecyclerView.setAdapter(mAddDriverAdapter);
        // Scrolling to the end of the list calls onLoadMoreRequested on this activity.
        mAddDriverAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAddDriverAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<DriverBean.RecordsBean> list = adapter.getData();
                switch (view.getId()) {
                    case R.id.iv_select:
                        DriverBean.RecordsBean bean = list.get(position);
                        // A row's select flag is the string "1" when it is chosen and "0" when it
                        // is not.
                        if (bean.getSelect().equals("1")) {
                            // Deselecting empties the driver's slot in both lists, so the other
                            // entries and their pairing by index stay as they were.
                            String[] partyCodes = mPartyCode.split(",", -1);
                            String[] driverNames = mDriverName.split(",", -1);
                            // Example: ",A,B" with A deselected splits into ["","A","B"], slot 1
                            // is emptied, and the result is ",,B"; the names change the same way.
                            // The -1 limit keeps trailing empty slots, so both arrays have the
                            // same length.
                            int slot = Arrays.asList(partyCodes).indexOf(bean.getPartyCode());
                            partyCodes[slot] = "";
                            driverNames[slot] = "";
                            mPartyCode = TextUtils.join(",", partyCodes);
                            mDriverName = TextUtils.join(",", driverNames);
                            mAddDriverAdapter.setSelect(mPartyCode);
                            bean.setSelect("0");
                        } else {
                            // Selecting adds a leading comma, so "" becomes ",C". The confirm
                            // button removes it.
                            mPartyCode = mPartyCode + "," + bean.getPartyCode();
                            mDriverName = mDriverName + "," + bean.getName();
                            mAddDriverAdapter.setSelect(mPartyCode);
                            bean.setSelect("1");
                        }
                        // Redraws every row so that the toggled row shows its new state.
                        mAddDriverAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // A page with fewer than 10 records counts as the last one and stops further load-more.
        if (10 > list.size()) {
            mAddDriverAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        hideDialogCancelable();
    }

    @Override
    public void others(String data, int requestCode) {

    }

    @Override
    public void refresh(String data) {
        // The adapter gets the current selection before the new rows replace the old ones.
        mAddDriverAdapter.setSelect(mPartyCode);
        mSwipeRefreshLayout.setRefreshing(false);
        DriverBean bean = JsonUtils.GsonToBean(data, DriverBean.class);
        List<DriverBean.RecordsBean> list = bean.getData().getRecords();
        mAddDriverAdapter.setNewData(list);
        if (10 > list.size()) {
            mAddDriverAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        hideDialogCancelable();
    }

    @Override
    public void loadMore(String data) {
        mAddDriverAdapter.setSelect(mPartyCode);
        DriverBean bean = JsonUtils.GsonToBean(data, DriverBean.class);
        List<DriverBean.RecordsBean> list = bean.getData().getRecords();
        // The new page goes after the rows already shown. A page of 10 or more records lets
        // load-more run again.
        mAddDriverAdapter.addData(list);
        if (10 > list.size()) {
            mAddDriverAdapter.loadMoreEnd();
        } else {
            mAddDriverAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String data) {
        toastShow(data);
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed load-more leaves the page to be asked for again.
        if (null != mAddDriverAdapter && mAddDriverAdapter.isLoading()) {
            page--;
            mAddDriverAdapter.loadMoreFail();
        }
        hideDialogCancelable();
    }
}
