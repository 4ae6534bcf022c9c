/*
 * Shows a paged list of waybills with status 5, filtered by a creation-date range and a search
 * text, along with a fee total read from the same response. Every request goes through
 * BasePresenterImpl and carries a request code. Code 200 comes back to success, which builds the
 * adapter; 201 comes back to refresh, which replaces the rows; 202 comes back to loadMore, which
 * appends rows. The filter fields, page and the shared mParams map are rebuilt before each
 * request. A single date picker fills either the start or the end date, depending on the time
 * flag.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics.freight_statistics;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameBean;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.shipping_statistics.ShippingStatisticsBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.Date;
import java.util.List;

public class FreightStatisticsActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {


    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_startTime)
    TextView tv_startTime;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.et_content)
    EditText et_content;
    /**
     * The two date strings stay empty until a date is picked and go back to empty on reset. Every
     * request sends them exactly as they are.
     */
    private String gmtCreatedStart = "";
    private String gmtCreatedEnd = "";
    private BasePresenterImpl mPresenter;
    /**
     * The page number starts at 1. refreshData sets it back to 1, and onLoadMoreRequested raises
     * it by one.
     */
    private int page = 1;
    /**
     * This is null until the first success. refreshData checks whether it is null to choose
     * between request codes 200 and 201.
     */
    private FreightStatisticsAdapter mFreightStatisticsAdapter;
    private TimePickerView mPvTime;
    // 0 while picking the start date, 1 while picking the end date
    private int time;
    private List<GoodsNameBean.RecordsBean> mRecords;


    @Override
    protected int getContentViewX() {
        return R.layout.activity_freight_statistics;
    }

    @Override
    protected void initView() {
        appBar("运费统计");
        // The right-hand title text acts as the reset button for all filters.
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("重置");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The first load builds the adapter in success; refresh and loadMore use it, so until it
        // exists a reload goes to success too.
        showDialog();
        // The presenter reports results back to this activity through success, refresh, loadMore,
        // failed or others.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The shared map is cleared before each request so that no key from an earlier request is
        // sent again.
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("gmtCreatedStart", gmtCreatedStart);
        mParams.put("gmtCreatedEnd", gmtCreatedEnd);
        // Every request on this screen sends the same fixed status value of 5.
        mParams.put("status", 5);
        // The first request leaves out searchInfo. Later requests always send it, even when it is
        // empty.
        mPresenter.getData(UrlContent.WAYBILL_LIST_URL, mParams, mHeaders, 200);
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The start date begins at " 00:00:00" and the end date ends at " 23:59:59", so
                // both picked days are included.
                if (time == 0){
                    tv_startTime.setText(getTime(date));
                    gmtCreatedStart = getTime(date) + " 00:00:00";
                }else {
                    tv_endTime.setText(getTime(date));
                    gmtCreatedEnd = getTime(date) + " 23:59:59";
                }
                // Each pick reloads straight away. For example, picking only a start date sends
                // gmtCreatedStart as that day plus " 00:00:00" and sends gmtCreatedEnd as "".
                refreshData();
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
    }

    @Override
    @OnClick({R.id.tv_right_text, R.id.tv_startTime, R.id.tv_endTime,R.id.iv_search})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_right_text:
                // Reset clears both dates, the search text and the input box, then reloads from
                // page 1. Unlike a search, it shows no loading dialog.
                gmtCreatedStart = "";
                gmtCreatedEnd = "";
                mSearchInfo = "";
                tv_startTime.setText("开始时间");
                tv_endTime.setText("结束时间");
                et_content.setText("");
                refreshData();
                break;
            case R.id.tv_endTime:
                // The flag has to be set before show() because the shared picker reads it only
                // when a date is chosen.
                time = 1;
                mPvTime.show();
                break;
            case R.id.tv_startTime:
                time = 0;
                mPvTime.show();
                break;
            case R.id.iv_search:
                // Typed text takes effect only when the search icon is tapped. Until then,
                // refreshes and page loads keep using the previous search text.
                mSearchInfo = getETString(et_content);
                showDialog();
                refreshData();
                break;
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }
    /**
     * This holds the last search text that was submitted. refreshData and onLoadMoreRequested send
     * it.
     */
    private String mSearchInfo = "";
    private void refreshData() {
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("gmtCreatedStart", gmtCreatedStart);
        mParams.put("gmtCreatedEnd", gmtCreatedEnd);
        mParams.put("status", 5);
        mParams.put("searchInfo", mSearchInfo);
        // For example, if a refresh happens before the first load succeeds, the adapter is still
        // null, so code 200 makes success build it instead of calling refresh on a null adapter.
        mPresenter.getData(UrlContent.WAYBILL_LIST_URL, mParams, mHeaders, null == mFreightStatisticsAdapter ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // page goes up before the request; failed() rolls it back if the load-more fails, so the
        // next try asks for the same page.
        ++page;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("gmtCreatedStart", gmtCreatedStart);
        mParams.put("gmtCreatedEnd", gmtCreatedEnd);
        mParams.put("status", 5);
        mParams.put("searchInfo", mSearchInfo);
        // Code 202 sends the reply to loadMore, which appends rows rather than replacing them.
        mPresenter.getData(UrlContent.WAYBILL_LIST_URL, mParams, mHeaders, 202);
    }

    @Override
    public void failed(String data) {
        hideDialog();
        // The swipe spinner is stopped on failure as well, so it never keeps spinning after a
        // failed refresh.
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed load-more leaves the page to be asked for again.
        if (null != mFreightStatisticsAdapter && mFreightStatisticsAdapter.isLoading()) {
            page--;
            // This puts the adapter's footer into its failed state so the user can try loading
            // that page again.
            mFreightStatisticsAdapter.loadMoreFail();
        }
        toastShow(data);
    }

    /**
     * Callbacks for any other type are ignored on this screen.
     */
    @Override
    public void others(String data, int type) {

    }
    /**
     * This view shows the fee total. It is bound together with the other fields.
     */
    @BindView(R.id.tv_text)
    TextView tv_text;
    @Override
    public void success(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // The reply is parsed with the shipping statistics bean, and both the records and the sum
        // are read from it.
        ShippingStatisticsBean bean = JsonUtils.GsonToBean(data, ShippingStatisticsBean.class);
        List<ShippingStatisticsBean.RecordsBean> list = bean.getData().getRecords();
        // Every success makes a new adapter and attaches it, so the item-click and load-more
        // listeners are registered again each time.
        mFreightStatisticsAdapter = new FreightStatisticsAdapter(list);
        mRecyclerView.setAdapter(mFreightStatisticsAdapter);
        mFreightStatisticsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are read from the adapter's current data, so positions stay correct after
                // pages are appended.
                List<ShippingStatisticsBean.RecordsBean> list = adapter.getData();
                mBundle.clear();
                // The detail screen receives the waybill's code under the key "code".
                mBundle.putString("code", list.get(position).getCode());
                openActivity(WaybillInfoActivity.class, mBundle);
            }
        });

        mFreightStatisticsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // A page with fewer than 10 records counts as the last one. For example, 7 records end
        // paging, while exactly 10 allow one more request, which may come back empty and then end
        // paging.
        if (10 > list.size()) {
            mFreightStatisticsAdapter.loadMoreEnd();
        }
        // The placeholder is shown only when the page just loaded has no records.
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // The total is taken from the response's sumObject, not from adding up the listed rows.
        tv_text.setText(bean.getData().getSumObject().getShipperDeliveryFee());
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        ShippingStatisticsBean bean = JsonUtils.GsonToBean(data, ShippingStatisticsBean.class);
        List<ShippingStatisticsBean.RecordsBean> list = bean.getData().getRecords();
        // The new first page replaces every row that was shown before.
        mFreightStatisticsAdapter.setNewData(list);
        if (10 > list.size()) {
            mFreightStatisticsAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        tv_text.setText(bean.getData().getSumObject().getShipperDeliveryFee());
    }

    @Override
    public void loadMore(String data) {
        ShippingStatisticsBean bean = JsonUtils.GsonToBean(data, ShippingStatisticsBean.class);
        List<ShippingStatisticsBean.RecordsBean> list = bean.getData().getRecords();
        mFreightStatisticsAdapter.addData(list);
        if (10 > list.size()) {
            mFreightStatisticsAdapter.loadMoreEnd();
        } else {
            // Marking the load complete lets the next scroll to the end request the following
            // page.
            mFreightStatisticsAdapter.loadMoreComplete();
        }
        // Each appended page overwrites the total with the value from its own response.
        tv_text.setText(bean.getData().getSumObject().getShipperDeliveryFee());
    }
}
