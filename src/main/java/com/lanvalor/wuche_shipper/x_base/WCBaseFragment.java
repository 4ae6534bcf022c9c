/*
 * Base for the app's fragments. onCreateView inflates getLayoutId without attaching it, binds
 * ButterKnife to that view, fills the request headers and only then calls initView. Subclasses can
 * therefore use bound views and send requests from initView. onResume rebuilds the headers, so a
 * token set or cleared while the fragment was away is used on its next requests.
 */
package com.lanvalor.wuche_shipper.x_base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvalor.wuche_shipper.common.UrlContent;
import com.xu.xbase.bases.BasesFragment;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates the layout, binds its views, then runs initView. Requests
 * carry the session token as in {@link WCBaseActivity}.
 */
public abstract class WCBaseFragment extends BasesFragment implements View.OnClickListener {

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        putSessionHeaders();
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        putSessionHeaders();
    }

    private void putSessionHeaders() {
        mHeaders.clear();
        if (!TextUtils.isEmpty(UrlContent.TOKEN)) {
            mHeaders.put("Authorization", "Bearer " + UrlContent.TOKEN);
        }
        // DEVICE_ID is used as it stands; only WCBaseActivity looks it up, so a fragment relies on
        // its activity having filled it first.
        mHeaders.put("deviceId", UrlContent.DEVICE_ID);
    }

    /**
     * Does nothing here; subclasses override it for their own views.
     */
    @Override
    public void onClick(View v) {
    }
}
