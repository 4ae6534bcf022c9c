package com.xu.xbase.bases;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Stand-in for the xbase library: does the HTTP work with OkHttp on the io scheduler and delivers
 * the reply body on the main thread. GET and DELETE send the params in the query; POST and PUT
 * send a form, or a multipart body when a param is a file. An HTTP error status is an IOException.
 */
public class BaseModelImpl {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public Observable<String> request(String method, String url, HttpParams params, HttpHeaders headers) {
        // The request is built now: callers clear and refill their params right after calling.
        final Request request = build(method, url, params, headers);
        return Observable.fromCallable(() -> {
            try (Response response = CLIENT.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                return response.body().string();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static Request build(String method, String url, HttpParams params, HttpHeaders headers) {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (method.equals("GET") || method.equals("DELETE")) {
            HttpUrl.Builder query = HttpUrl.parse(url).newBuilder();
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                query.addQueryParameter(param.getKey(), param.getValue());
            }
            return builder.url(query.build()).method(method, null).build();
        }
        RequestBody body;
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            for (Map.Entry<String, File> file : params.fileParamsMap.entrySet()) {
                multipart.addFormDataPart(file.getKey(), file.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file.getValue()));
            }
            body = multipart.build();
        }
        return builder.url(url).method(method, body).build();
    }
}
