/*
 * Shows the user's carrier groups in a paged, pull-to-refresh list. The user can pick a group to
 * return to the host activity, delete one after a confirmation popup, edit one, or add a new one.
 * Each resume and each pull reloads page 1 through one shared presenter, and the answers arrive
 * through the callbacks below. Request code 200 is used before the adapter exists, 201 after it
 * exists, 202 for further pages and 10 for a delete. The shared mParams map is cleared before
 * every request. mPosition and mCode carry the row chosen for deletion from the row tap to the
 * popup confirmation and on to the delete answer.
 */
package com.lanvalor.wuche_shipper.home.send_goods.designated_driver;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.carrier_group.AddGroupActivity;
import com.lanvalor.wuche_shipper.personal_center.carrier_group.CarrierGroupAdapter;
import com.lanvalor.wuche_shipper.personal_center.carrier_group.CarrierGroupBean;
import com.lanvalor.wuche_shipper.personal_center.carrier_group.ModifyGroupActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseFragment;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class CarrierGroupFragment extends WCBaseFragment implements BaseViewLoadingAndRefresh<String> {
    /**
     * Result code handed to setResult when a group is picked, so the caller can tell this answer
     * apart.
     */
    public static final int CARRIER_GROUP_CODE = 125;
    private BasePresenterImpl mPresenter;
    private CarrierGroupAdapter mCarrierGroupAdapter;
    private WCPopupWindow mWCPopupWindow;
    /**
     * Page number of the last requested page, starting at 1. It is reset to 1 for each first-page
     * load and stepped back by failed when a next-page load fails.
     */
    private int page = 1;
    /**
     * Row index of the group the user asked to delete, with its code in mCode. Both are set on the
     * delete tap and read when the popup is confirmed and when the delete answer comes back.
     */
    private int mPosition;
    private String mCode;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_carrier_group;
    }

    public static CarrierGroupFragment getInstance() {
        return new CarrierGroupFragment();
    }

    @Override
    public void initView() {
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Created once here and reused for every request, with this fragment receiving the
        // answers.
        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());

        mWCPopupWindow = new WCPopupWindow(mActivity);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object data) {
                // Only the answer "1" from the popup starts the delete. It sends mCode, which was
                // set when a row's delete button was tapped, under request code 10.
                if (data.equals("1")) {
                    showDialog();
                    mParams.clear();
                    mParams.put("teamCodes", mCode);
                    mPresenter.deleteData(UrlContent.DELETE_VEHICLE_TEAM_URL, mParams, mHeaders, 10);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.btn_add})
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_add) {
            openActivity(AddGroupActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads from page 1 each time the fragment resumes, so returning from the add or modify
        // screens shows fresh data. The request code is 200 while no adapter exists and 201 once
        // one does.
        page = 1;
        showDialog();
        mParams.clear();
        mParams.put("acceptType", 1);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.VEHICLE_TEAM_URL, mParams, mHeaders, mCarrierGroupAdapter == null ? 200 : 201);
    }

    @Override
    public void onRefresh() {
        // Same first-page request as onResume, but without the loading dialog, because the swipe
        // layout shows its own spinner.
        page = 1;
        mParams.clear();
        mParams.put("acceptType", 1);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.VEHICLE_TEAM_URL, mParams, mHeaders, mCarrierGroupAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before asking. If that request fails, failed moves it back so the
        // next attempt asks for the same page.
        page++;
        mParams.clear();
        mParams.put("acceptType", 1);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.VEHICLE_TEAM_URL, mParams, mHeaders, 202);
    }

    @Override
    public void success(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);

        CarrierGroupBean carrierGroupBean = JsonUtils.GsonToBean(data, CarrierGroupBean.class);
        List<CarrierGroupBean.RecordsBean> records = carrierGroupBean.getData().getRecords();

        // A new adapter and listeners are built on each success. Only loads made before an adapter
        // exists come here; later loads reuse this adapter.
        mCarrierGroupAdapter = new CarrierGroupAdapter(records);
        mRecyclerView.setAdapter(mCarrierGroupAdapter);
        mCarrierGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's current list is read on each tap, so the position matches the row
                // even after removals or appended pages.
                List<CarrierGroupBean.RecordsBean> groups = adapter.getData();

                switch (view.getId()) {
                    case R.id.tv_delete:
                        mPosition = position;
                        mCode = groups.get(mPosition).getCode();
                        mWCPopupWindow.setShow("", "确定要删除" + groups.get(position).getName() + "？", "", "");
                        mWCPopupWindow.showAtLocation(mSwipeRefreshLayout, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.tv_modify:
                        mBundle.clear();
                        // The code and name go to the modify screen in the shared bundle, which is
                        // cleared first so no earlier extras carry over.
                        mBundle.putString("teamCode", groups.get(position).getCode());
                        mBundle.putString("teamName", groups.get(position).getName());

                        openActivity(ModifyGroupActivity.class, mBundle);
                        break;
                }
            }
        });
        mCarrierGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CarrierGroupBean.RecordsBean> groups = adapter.getData();

                // Picking a group returns its code and name to the host activity with
                // CARRIER_GROUP_CODE as the result code, then finishes that activity.
                Intent intent = new Intent();
                intent.putExtra("teamCode", groups.get(position).getCode());
                intent.putExtra("teamName", groups.get(position).getName());
                mActivity.setResult(CARRIER_GROUP_CODE, intent);
                mActivity.finish();
            }
        });
        mCarrierGroupAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // A page of fewer than 10 records is taken as the last one. For example, 7 records calls
        // loadMoreEnd, so no next page is requested, while exactly 10 leaves loading more enabled.
        if (10 > records.size()) {
            mCarrierGroupAdapter.loadMoreEnd();
        }

        // The placeholder layout shows only when the list is empty.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        // Stops the pull-to-refresh spinner.
        mSwipeRefreshLayout.setRefreshing(false);

        CarrierGroupBean carrierGroupBean = JsonUtils.GsonToBean(data, CarrierGroupBean.class);
        List<CarrierGroupBean.RecordsBean> records = carrierGroupBean.getData().getRecords();
        // Replaces the whole list rather than appending, since this answer is page 1 again.
        mCarrierGroupAdapter.setNewData(records);
        if (10 > records.size()) {
            mCarrierGroupAdapter.loadMoreEnd();
        }

        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String data) {
        CarrierGroupBean carrierGroupBean = JsonUtils.GsonToBean(data, CarrierGroupBean.class);
        List<CarrierGroupBean.RecordsBean> records = carrierGroupBean.getData().getRecords();

        // Appends the next page. loadMoreComplete re-arms the loader when the page was full, while
        // loadMoreEnd stops it.
        mCarrierGroupAdapter.addData(records);
        if (10 > records.size()) {
            mCarrierGroupAdapter.loadMoreEnd();
        } else {
            mCarrierGroupAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String mess) {
        toastShow(mess);
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed load-more leaves the page to be asked for again.
        if (null != mCarrierGroupAdapter && mCarrierGroupAdapter.isLoading()) {
            page--;
            mCarrierGroupAdapter.loadMoreFail();
        }

        hideDialog();
    }

    @Override
    public void others(String data, int requestCode) {
        // Handles the delete answer. The server message is shown in every case, and only status 0
        // removes the row saved in mPosition.
        hideDialog();

        BaseBean bean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(bean.msg);
        if (bean.status == 0) {
            mCarrierGroupAdapter.remove(mPosition);
        }
    }
}
