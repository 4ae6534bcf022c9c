/*
 * Shows a paged list of comments under two tabs, "我评论的" and "评论我的", and fetches each page through
 * a shared presenter. Choosing a tab, pulling to refresh and scrolling to the end all end in
 * getData, which sends the current page number and tab index with a request code. Results come
 * back through success, refresh or loadMore, and errors through failed. The fields page and
 * mPosition are the state these calls share. initView must create mPresenter before its
 * onTabSelect(0) call starts the first load.
 */
package com.lanvalor.wuche_shipper.personal_center.my_comment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 评价列表
 */

public class CommentListActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String>,OnTabSelectListener {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tl_1)
    SegmentTabLayout mSegmentTabLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    /**
     * Stays null until the first success; onRefresh checks that null to pick code 200, so a list
     * gets built instead of refresh calling setNewData on a null adapter.
     */
    private CommentListAdapter mCommentListAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * The index of the chosen title (0 or 1) is sent as commentType.
     */
    private String[] mTitles = {"我评论的", "评论我的"};
    /**
     * One-based page number: reset to 1 on tab change and refresh, raised by load more, and
     * lowered again when a load more fails.
     */
    private int page = 1;
    /**
     * Index of the selected tab, sent to the server as commentType.
     */
    private int mPosition = 0;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initView() {
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSegmentTabLayout.setTabData(mTitles);
        mSegmentTabLayout.setOnTabSelectListener(this);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The first load happens here: it shows the dialog, sets page 1 and requests with code
        // 200.
        onTabSelect(0);
    }


    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back){
            finish();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Example: a pull before any success has built the adapter sends 200; once the adapter
        // exists it sends 201.
        getData(mCommentListAdapter == null ? 200 : 201);
    }

    // code: 200 first load (or a refresh before one succeeded), 201 refresh, 202 load more
    private void getData(int code){
        // mParams is shared by every request, so it is cleared first to drop keys from earlier
        // calls.
        mParams.clear();
        mParams.put("pageNum",page);
        mParams.put("commentType",mPosition);
        mPresenter.getData(UrlContent.COMMENT_FORM_URL,mParams,mHeaders,code);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request is sent; failed lowers it again if the load does
        // not complete.
        page++;
        getData(202);
    }

    @Override
    public void success(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // A new adapter is built on every success, so a tab switch replaces the list instead of
        // appending to it, and the load-more listener has to be attached again to the new adapter.
        CommentListBean bean = JsonUtils.GsonToBean(data, CommentListBean.class);
        List<CommentListBean.RecordsBean> listBeans = bean.getData().getRecords();
        mCommentListAdapter = new CommentListAdapter(listBeans);
        mRecyclerView.setAdapter(mCommentListAdapter);
        mCommentListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Ten records is taken as a full page; for example, 7 records calls loadMoreEnd, so no
        // further pages are requested.
        if (10 > listBeans.size()) mCommentListAdapter.loadMoreEnd();
        // The default_img layout is shown only when the returned list is empty.
        mLinearLayout.setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String data) {
        mSwipeRefreshLayout.setRefreshing(false);
        CommentListBean bean = JsonUtils.GsonToBean(data, CommentListBean.class);
        List<CommentListBean.RecordsBean> listBeans = bean.getData().getRecords();
        // Needs a non-null adapter; onRefresh sends 201 only after an adapter exists.
        mCommentListAdapter.setNewData(listBeans);
        if (10 > listBeans.size()) mCommentListAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String data) {
        CommentListBean bean = JsonUtils.GsonToBean(data, CommentListBean.class);
        List<CommentListBean.RecordsBean> listBeans = bean.getData().getRecords();
        // Appends the records to the list; with exactly 10 records loadMoreComplete allows the
        // next page, for example page 3 after page 2.
        mCommentListAdapter.addData(listBeans);
        if (10 > listBeans.size()) {
            mCommentListAdapter.loadMoreEnd();
        } else {
            mCommentListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void others(String data, int code) {

    }

    @Override
    public void failed(String message) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed load-more leaves the page to be asked for again.
        if (null != mCommentListAdapter && mCommentListAdapter.isLoading()) {
            // Example: a failed request for page 3 sets page back to 2, so the next
            // onLoadMoreRequested asks for 3 again; a failed first load or refresh leaves page at
            // 1.
            page--;
            mCommentListAdapter.loadMoreFail();
        }
        toastShow(message);
    }

    @Override
    public void onTabSelect(int position) {
        // The dialog shown here is hidden in success or failed.
        showDialog();
        mPosition = position;
        page = 1;
        // Always uses code 200, so success rebuilds the adapter for the new tab from page 1.
        getData(200);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
