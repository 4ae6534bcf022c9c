/*
 * Shows the user's notification messages in a paged, pull-to-refresh list and opens the screen
 * that a tapped message points to. initView asks for page 1. success() builds the adapter and
 * wires the tap and load-more listeners, refresh() puts page 1 back in, and loadMore() appends the
 * next page, all sharing the page counter. A tap on an unread message first marks it read on the
 * server; others() then opens the target and flags the row read. A read message opens straight
 * away.
 */
package com.lanvalor.wuche_shipper.home.message;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.jpush.PushBean;
import com.lanvalor.wuche_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuche_shipper.x_base.WCApplication;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class MessageActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    private MessageAdapter mMessageAdapter;

    /**
     * mPosition and mRecordsBean hold the tapped row, so others() can flag it once the mark-read
     * reply arrives.
     */
    private int mPosition;
    private MessageBean.RecordsBean mRecordsBean;

    private BasePresenterImpl mPresenter;
    /**
     * The page number sent as pageNum. It starts at 1, onRefresh resets it, onLoadMoreRequested
     * raises it, and failed() lowers it again.
     */
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        appBar("通知消息");

        mSwipeRefreshLayout.setOnRefreshListener(this);

        setRecycleViewLayoutManager(mRecyclerView);

        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        getData(page, 200);
    }

    private void getData(int page, int request) {
        // mParams is shared with the mark-read request in the item click, so it is cleared before
        // each use to drop the other request's keys.
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.MESSAGE_URL, mParams, mHeaders, request);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Before success() has run there is no adapter, and refresh() and loadMore() both call
        // into mMessageAdapter. So the code 200 that initView uses is sent again until a list
        // exists.
        getData(page, mMessageAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request is sent; if the request fails, failed() lowers it so
        // the same page is asked for next time.
        page++;
        getData(page, 202);
    }

    @Override
    public void success(String s) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        MessageBean bean = JsonUtils.GsonToBean(s, MessageBean.class);
        List<MessageBean.RecordsBean> list = bean.getData().getRecords();
        // A new adapter is built on every call, so the listeners below are set again each time.
        mMessageAdapter = new MessageAdapter(list);
        mRecyclerView.setAdapter(mMessageAdapter);

        mMessageAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MessageBean.RecordsBean> list = adapter.getData();
                mPosition = position;
                mRecordsBean = list.get(mPosition);

                // A message whose read flag is "0" is first marked read on the server with request
                // code 10, and its screen opens only when that reply reaches others(). Any other
                // value opens the screen at once.
                if (mRecordsBean.getHavaRead().equals("0")) {
                    showDialog();
                    mParams.clear();
                    mParams.put("code", mRecordsBean.getCode());
                    mPresenter.putData(UrlContent.MESSAGE_URL, mParams, mHeaders, 10);
                } else {
                    jpushOpen();
                }

            }
        });

        // A page holds up to ten records, so a shorter page means there is nothing more to load.
        // For example, 7 records ends load-more, while 10 leaves it on.
        if (10 > list.size()) {
            mMessageAdapter.loadMoreEnd();
        }
        // The empty-state view shows only when this page has no records.
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void jpushOpen() {
        // The message's extras string is parsed as a push payload. Nothing opens unless it parses,
        // has a non-empty system flag equal to "0", and has params containing at least one "=".
        PushBean pushBean = JsonUtils.GsonToBean(mRecordsBean.getExtras(), PushBean.class);

        if (pushBean == null || TextUtils.isEmpty(pushBean.getIsSystem())) {
            return;
        }
        if (!pushBean.getIsSystem().equals("0")) {
            return;
        }
        // params is split on "=" and the second piece is the code passed on; for "code=A1" that is
        // "A1". With more "=" signs, only the text between the first two is used.
        String[] split = pushBean.getParams().split("=");
        if (split.length < 2) {
            return;
        }

        switch (pushBean.getType()) {
            case "2001":
                Intent intent1 = new Intent(WCApplication.getContext(), WaybillInfoActivity.class);
                intent1.putExtra("code", split[1]);
                // These activities are started from the application context, which Android
                // requires to carry FLAG_ACTIVITY_NEW_TASK. Types other than these three open
                // nothing.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WCApplication.getContext().startActivity(intent1);
                break;
            case "2002":
                Intent intent2 = new Intent(WCApplication.getContext(), WaybillListActivity.class);
                intent2.putExtra("mainOrderCode", split[1]);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WCApplication.getContext().startActivity(intent2);
                break;
            case "2003":
                Intent intentR = new Intent(WCApplication.getContext(), QuoteActivity.class);
                intentR.putExtra("code", split[1]);
                intentR.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WCApplication.getContext().startActivity(intentR);
                break;
        }
    }

    @Override
    public void refresh(String s) {
        mSwipeRefreshLayout.setRefreshing(false);
        MessageBean bean = JsonUtils.GsonToBean(s, MessageBean.class);
        List<MessageBean.RecordsBean> list = bean.getData().getRecords();
        // Replaces all rows with page 1. Unlike success(), this keeps the existing adapter and its
        // listeners.
        mMessageAdapter.setNewData(list);
        if (10 > list.size()) {
            mMessageAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String s) {
        MessageBean bean = JsonUtils.GsonToBean(s, MessageBean.class);
        List<MessageBean.RecordsBean> list = bean.getData().getRecords();
        mMessageAdapter.addData(list);
        // The same ten-record rule as the first page applies. A full page calls loadMoreComplete,
        // so the next scroll to the end asks for page plus one.
        if (10 > list.size()) {
            mMessageAdapter.loadMoreEnd();
        } else {
            mMessageAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String s) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed load-more leaves the page to be asked for again.
        if (null != mMessageAdapter && mMessageAdapter.isLoading()) {
            page--;
            mMessageAdapter.loadMoreFail();
        }
        toastShow(s);
    }

    @Override
    public void others(String s, int i) {
        hideDialog();
        // The target screen opens whatever the reply says; only the read flag depends on status 0.
        jpushOpen();
        BaseBean bean = JsonUtils.GsonToBean(s, BaseBean.class);
        if (bean.status == 0) {
            mRecordsBean.setHavaRead("1");
            // Passing the record as a payload to notifyItemChanged lets the adapter refresh just
            // this row.
            mMessageAdapter.notifyItemChanged(mPosition, mRecordsBean);
        } else {
            toastShow(bean.msg);
        }
    }
}
