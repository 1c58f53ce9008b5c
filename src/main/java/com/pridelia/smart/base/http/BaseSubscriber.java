/*
 * Base RxJava subscriber for the app's requests: it optionally shows a loading dialog while the
 * request runs, and when the stream ends or fails it dismisses the dialog, refreshes the given
 * adapter and stops the refresh layout's load-more and refresh animations. Errors are logged with
 * their stack and turned into handleFail, which subclasses call too for server-side failures.
 */
package com.pridelia.smart.base.http;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.customeview.zqdialog.loading.LoadingDialog;
import com.pridelia.smart.http.utils.LogUtils;
import com.pridelia.smart.utils.ToastUtils;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;

import rx.Subscriber;

/**
 * @param <T> Baseresult
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {
    protected SmartRefreshLayout smartRefreshLayout;
    protected BaseQuickAdapter baseQuickAdapter;
    private boolean showLoading = false;
    private LoadingDialog loadingDialog = null;

    public BaseSubscriber() {
    }


    public BaseSubscriber(BaseQuickAdapter baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
    }

    public BaseSubscriber(SmartRefreshLayout smartRefreshLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
    }

    public BaseSubscriber(SmartRefreshLayout smartRefreshLayout, Context context) {
        this.smartRefreshLayout = smartRefreshLayout;
        showLoading = true;
        loadingDialog = new LoadingDialog(context);
    }

    /**
     * A Context enables the loading dialog; the no-arg and adapter constructors leave it off.
     */
    public BaseSubscriber(Context context) {
        showLoading = true;
        loadingDialog = new LoadingDialog(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Nothing here stops the request; with no connection onCompleted is called first to reset
        // the UI and a toast asks the user to check the network.
        if (!RxNetTool.isConnected(RxTool.getContext())) {
            //无网络时主动回调完成方法
            onCompleted();
            RxToast.showToast("请检查网络连接");
        }
        if (showLoading) {
            loadingDialog.show();
        }
    }

    @Override
    public void onCompleted() {
        if (showLoading) {
            loadingDialog.dismiss();
        }
        if (baseQuickAdapter != null) {
            baseQuickAdapter.notifyDataSetChanged();
        }
        if (smartRefreshLayout != null) {//刷新列表结束刷新动画
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e(e.toString());
        StringBuilder sb = new StringBuilder();
        StackTraceElement[] traceElements = e.getStackTrace();
        for (StackTraceElement traceElement : traceElements) {
            sb.append(traceElement.toString());
            sb.append("\n");
        }
        LogUtils.e(sb.toString());
        // The source does not call onCompleted after onError, so it is called here to hide the
        // dialog and stop refresh animations.
        onCompleted();//隐藏进度条
        handleFail("网络请求异常");
    }


    /**
     * 处理特定错误码，默认不做处理
     *
     * @param code
     */
    public void handleCode(int code) {

    }

    /**
     * 请求失败时记录日志，信息不为空时弹出Toast提醒
     */
    public void handleFail(String msg) {
        // Concatenating with an empty string turns a null message into the text null for the log.
        LogUtils.e("" + msg);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShortSafe(msg);
        }
    }

}
