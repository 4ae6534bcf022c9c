/*
 * Lists the user's saved routes from COMMON_ROUTE_URL in a paged, searchable, pull-to-refresh
 * list. A row can be chosen, edited or deleted, and a chosen route is returned to the caller.
 * Every load sets page and the pageNum and searchInfo params, then tags the request with a type
 * number: 200 before the adapter exists, 201 after, and 202 for a further page. The responses
 * arrive in success, refresh or loadMore, and failed undoes a page step. Deletion goes through a
 * confirm popup and a delete request whose reply others() handles. The presenter is created in
 * onResume, so every other request path relies on that having run.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * <p>description：常用路线页面</p>
 */

public class CommonSitActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Shown only when the most recently loaded list is empty.
     */
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.et_searchContent)
    EditText et_searchContent;
    /**
     * This is the page number sent as pageNum. Every full reload resets it to 1, each load-more
     * raises it beforehand, and failed lowers it again.
     */
    private int page = 1;
    private CommonSitAdapter mCommonSitAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * mCode is the code of the route picked for deletion. mSearchInfo starts empty so the first
     * load is unfiltered, and it is reused for later pages and for resumes.
     */
    private String mCode, mSearchInfo = "";
    private WCPopupWindow mWCPopupWindow;
    /**
     * This is the adapter position of the row awaiting deletion. others() removes the row at this
     * position when the delete succeeds.
     */
    private int mPosition;
    /**
     * Result code passed to setResult, together with the chosen route under the "bean" extra.
     */
    public final static int COMMON_SIT_CODE = 105;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_common_sit;
    }

    @Override
    protected void initView() {
        appBar("常用路线");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("新增路线");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        // One popup serves all delete prompts. Its listener sends a delete only for the value "1";
        // any other value sends nothing.
        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                if (object.equals("1")) {
                    showDialog();
                    mParams.clear();
                    mParams.put("codes", mCode);
                    // The row's delete button set mCode before the popup was shown, so this
                    // request deletes that row's route. Type 10 is none of the list types.
                    mPresenter.deleteData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 10);
                }
            }
        });
    }


    @Override
    @OnClick({R.id.tv_right_text, R.id.iv_search})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right_text:
                // type 0 tells AddAddressActivity to add a route, while 1 is used for editing from
                // a row's modify button.
                mBundle.clear();
                mBundle.putInt("type", 0);//0添加常用路线，1修改常用路线
                openActivity(AddAddressActivity.class, mBundle);
                break;
            case R.id.iv_search:
                mSearchInfo = getETString(et_searchContent);
                if (TextUtils.isEmpty(mSearchInfo)) {
                    toastShow("请输入搜索内容");
                } else {
                    // A new search starts from page 1, so later load-more steps page through the
                    // matching rows only.
                    page = 1;
                    mParams.clear();
                    mParams.put("pageNum", page);
                    mParams.put("searchInfo", mSearchInfo);
                    // Request type 201 is routed to refresh(), which replaces the list contents
                    // rather than appending to them; before any list has loaded, 200 builds it.
                    mPresenter.getData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, null == mCommonSitAdapter ? 200 : 201);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showDialog();
        // A new presenter is made on each resume, so one exists before any click, refresh or popup
        // confirmation can send a request. Coming back from AddAddressActivity reloads the list
        // this way.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("searchInfo", mSearchInfo);
        // The search text is reused here; the list starts again at page 1, as it replaces the rows.
        mPresenter.getData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, null == mCommonSitAdapter ? 200 : 201);

    }

    @Override
    public void success(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // The parsed records become a new adapter each time, which replaces any earlier adapter
        // along with its listeners.
        CommonSitBean commonSitBean = JsonUtils.GsonToBean(result, CommonSitBean.class);
        List<CommonRouteBean> commonRouteBeans = commonSitBean.getData().getRecords();

        mCommonSitAdapter = new CommonSitAdapter(commonRouteBeans);
        mRecyclerView.setAdapter(mCommonSitAdapter);
        mCommonSitAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mCommonSitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CommonRouteBean> commonRouteBeans = adapter.getData();
                Intent intent = new Intent();
                intent.putExtra("bean", commonRouteBeans.get(position));
                // Tapping a row hands that route back to the caller and closes this screen.
                setResult(COMMON_SIT_CODE, intent);
                finish();
            }
        });
        mCommonSitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CommonRouteBean> commonRouteBeans = adapter.getData();
                switch (view.getId()) {
                    case R.id.tv_modify:
                        mBundle.clear();
                        mBundle.putSerializable("bean", commonRouteBeans.get(position));
                        mBundle.putInt("type", 1);
                        openActivity(AddAddressActivity.class, mBundle);
                        break;
                    case R.id.tv_delete:
                        // The popup only asks for confirmation. The code and position stored here
                        // are what its confirm listener and others() act on later.
                        mWCPopupWindow.setShow("", "您确定要删除该条路线么？", "", "");
                        mWCPopupWindow.showAtLocation(tv_right_text, Gravity.CENTER, 0, 0);
                        mCode = commonRouteBeans.get(position).getCode();
                        mPosition = position;
                        break;
                    default:
                        break;
                }
            }
        });
        // Fewer than 10 records means there is no further page. For example, 7 rows end load-more,
        // while exactly 10 leave it on, and the next scroll asks for page 2.
        if (10 > commonRouteBeans.size()) {
            mCommonSitAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(commonRouteBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        CommonSitBean commonSitBean = JsonUtils.GsonToBean(result, CommonSitBean.class);
        List<CommonRouteBean> commonRouteBeans = commonSitBean.getData().getRecords();
        // Type 201 is sent only once success() has built the adapter.
        mCommonSitAdapter.setNewData(commonRouteBeans);
        if (10 > commonRouteBeans.size()) {
            mCommonSitAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(commonRouteBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String result) {
        CommonSitBean commonSitBean = JsonUtils.GsonToBean(result, CommonSitBean.class);
        List<CommonRouteBean> commonRouteBeans = commonSitBean.getData().getRecords();
        // New rows are appended after those already in the adapter.
        mCommonSitAdapter.addData(commonRouteBeans);
        if (10 > commonRouteBeans.size()) {
            mCommonSitAdapter.loadMoreEnd();
        } else {
            mCommonSitAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String error) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed load-more leaves the page to be asked for again.
        if (null != mCommonSitAdapter && mCommonSitAdapter.isLoading()) {
            page--;
            mCommonSitAdapter.loadMoreFail();
        }
        toastShow(error);
    }

    @Override
    public void others(String result, int type) {
        hideDialog();
        try {
            // Only the msg and status of the reply are read, and the message is shown whatever the
            // status.
            BaseBean bean = JsonUtils.GsonToBean(result, BaseBean.class);
            toastShow(bean.msg);
            // The row at mPosition is removed once the server has deleted it. An error in
            // parsing or removing is only logged.
            if (bean.status == 0) {
                mCommonSitAdapter.remove(mPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh drops the search filter and reloads page 1 unfiltered. The search box
        // keeps whatever text it had.
        mSearchInfo = "";
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("searchInfo", mSearchInfo);
        mPresenter.getData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, null == mCommonSitAdapter ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is increased before the request is sent; failed() sets it back if the request
        // fails.
        page++;
        mParams.clear();
        mParams.put("pageNum", page);
        // The current search text goes along, so further pages stay within the same search.
        mParams.put("searchInfo", mSearchInfo);
        mPresenter.getData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 202);
    }
}
