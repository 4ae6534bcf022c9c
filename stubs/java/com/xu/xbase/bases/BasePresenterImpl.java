package com.xu.xbase.bases;

import android.content.Context;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.xu.xbase.tools.JsonUtils;

import java.io.IOException;

import rx.Subscriber;

/**
 * Stand-in for the xbase library: sends a request through {@link BaseModelImpl} and routes the
 * reply by its request code. 200, 201 and 202 go to success, refresh and loadMore when the reply's
 * status is 0, else to failed with its msg; any other code goes to others with the body whatever
 * its status. A network failure goes to failed.
 */
public class BasePresenterImpl {
    private final BaseView<String> mView;
    private final BaseModelImpl mModel;

    public BasePresenterImpl(Context context, BaseView<String> view, BaseModelImpl model) {
        mView = view;
        mModel = model;
    }

    public void getData(String url, HttpParams params, HttpHeaders headers, int which) {
        request("GET", url, params, headers, which);
    }

    public void postData(String url, HttpParams params, HttpHeaders headers, int which) {
        request("POST", url, params, headers, which);
    }

    public void putData(String url, HttpParams params, HttpHeaders headers, int which) {
        request("PUT", url, params, headers, which);
    }

    public void deleteData(String url, HttpParams params, HttpHeaders headers, int which) {
        request("DELETE", url, params, headers, which);
    }

    private void request(String method, String url, HttpParams params, HttpHeaders headers, final int which) {
        mModel.request(method, url, params, headers).unsafeSubscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (!(e instanceof IOException)) {
                    throw new RuntimeException(e);
                }
                mView.failed("网络连接失败，请稍后重试");
            }

            @Override
            public void onNext(String body) {
                route(body, which);
            }
        });
    }

    private void route(String body, int which) {
        if (which != 200 && which != 201 && which != 202) {
            mView.others(body, which);
            return;
        }
        BaseBean bean = JsonUtils.GsonToBean(body, BaseBean.class);
        if (bean == null || bean.status != 0) {
            mView.failed(bean == null ? "数据解析失败" : bean.msg);
        } else if (which == 200) {
            mView.success(body);
        } else if (which == 201) {
            mView.refresh(body);
        } else {
            mView.loadMore(body);
        }
    }
}
