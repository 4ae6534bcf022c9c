/*
 * Hosts two tabs, carrier groups and drivers, and swaps their fragments in one container as tabs
 * are selected. Each fragment is created and added the first time its tab is chosen, tagged "0" or
 * "1", and afterwards is only hidden and shown, so its state and list stay alive while the other
 * tab is visible. initView first looks the fragments up by those tags and then selects tab 0.
 */
package com.lanvalor.wuche_shipper.home.send_goods.designated_driver;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class DesignatedDriverActivity extends WCBaseActivity implements OnTabSelectListener {
    /**
     * Tab labels; their order fixes positions 0 and 1 as handled in onTabSelect.
     */
    private String[] mTitles = {"承运分组", " 司  机 "};
    private CarrierGroupFragment mCarrierGroupFragment;
    private DriverFragment mDriverFragment;

    @BindView(R.id.tl_1)
    SegmentTabLayout mSegmentTabLayout;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_designated_driver;
    }

    @Override
    protected void initView() {
        mSegmentTabLayout.setTabData(mTitles);
        mSegmentTabLayout.setOnTabSelectListener(this);
        // After a recreation the fragment manager has restored the tabs' fragments; they are
        // found again by tag rather than added a second time.
        mCarrierGroupFragment = (CarrierGroupFragment) getSupportFragmentManager().findFragmentByTag("0");
        mDriverFragment = (DriverFragment) getSupportFragmentManager().findFragmentByTag("1");
        // onTabSelect is also called directly, so the first tab's fragment is added or shown at
        // start.
        mSegmentTabLayout.setCurrentTab(0);
        onTabSelect(0);
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onTabSelect(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Every existing fragment is hidden first and then the selected one is shown or added, so
        // only the selected one is visible after the commit.
        hideFragment(transaction);

        switch (position) {
            case 0:
                if (mCarrierGroupFragment == null) {
                    mCarrierGroupFragment = CarrierGroupFragment.getInstance();

                    // The tag must match the lookup in initView so a restored fragment is reused
                    // instead of being added twice.
                    transaction.add(R.id.fl_layout, mCarrierGroupFragment, "0");
                } else {
                    transaction.show(mCarrierGroupFragment);
                }
                break;
            case 1:
                if (mDriverFragment == null) {
                    mDriverFragment = DriverFragment.getInstance();

                    transaction.add(R.id.fl_layout, mDriverFragment, "1");
                } else {
                    transaction.show(mDriverFragment);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * Tapping the current tab again does nothing.
     */
    @Override
    public void onTabReselect(int position) {
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (mCarrierGroupFragment != null) {
            transaction.hide(mCarrierGroupFragment);
        }
        if (mDriverFragment != null) {
            transaction.hide(mDriverFragment);
        }
    }
}
