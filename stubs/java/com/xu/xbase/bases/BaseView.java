package com.xu.xbase.bases;

/**
 * Stand-in for the xbase library: what a screen hears back from {@link BasePresenterImpl}.
 * Request code 200 goes to success, 201 to refresh, 202 to loadMore, any other code to others.
 */
public interface BaseView<T> {
    void success(T data);

    void refresh(T data);

    void loadMore(T data);

    void failed(String error);

    void others(T data, int which);
}
