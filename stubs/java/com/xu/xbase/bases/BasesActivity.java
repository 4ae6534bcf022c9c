package com.xu.xbase.bases;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the xbase library's activity base: request params, headers and a Bundle to reuse,
 * toasts, loading dialogs, navigation and small text helpers.
 */
public class BasesActivity extends AppCompatActivity {
    public static RequestOptions mOptions = new RequestOptions().centerCrop();
    protected RequestOptions mCircleRequestOptions = RequestOptions.circleCropTransform().placeholder(new ColorDrawable(0xFFCCCCCC));
    protected HttpParams mParams = new HttpParams();
    protected HttpHeaders mHeaders = new HttpHeaders();
    protected Bundle mBundle = new Bundle();
    private ProgressDialog mDialog;
    private ProgressDialog mDialogCancelable;

    public void toastShow(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showDialog() {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setCancelable(false);
        }
        mDialog.show();
    }

    public void hideDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void showDialogCancelable() {
        if (mDialogCancelable == null) {
            mDialogCancelable = new ProgressDialog(this);
        }
        mDialogCancelable.show();
    }

    public void hideDialogCancelable() {
        if (mDialogCancelable != null) {
            mDialogCancelable.dismiss();
        }
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public String getETString(EditText editText) {
        return editText.getText().toString().trim();
    }

    public String getStringText(String text) {
        return text == null ? "" : text;
    }

    public String getNumber(String text) {
        return TextUtils.isEmpty(text) ? "0" : text;
    }

    public double getDouble(String text) {
        try {
            return Double.parseDouble(text);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * Lets the field take at most {@code digits} places after the decimal point.
     */
    public void setEditText(EditText editText, final int digits) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());
                int point = text.indexOf('.');
                return point >= 0 && text.length() - point - 1 > digits ? "" : null;
            }
        }});
    }

    public void setRecycleViewLayoutManager(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public void glide(String url, ImageView imageView, RequestOptions options) {
        Glide.with(this).load(url).apply(options).into(imageView);
    }
}
