/*
 * Handles list responses whose items sit in the rows field, passing them to handleSuccess on code
 * 200. The Context, SmartRefreshLayout and combined constructors set this class's own dialog and
 * refresh-layout fields, not the base's, and the onStart and onCompleted overrides here use those
 * fields; the base onError reaches them through onCompleted.
 */
package com.pridelia.smart.base.http;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.customeview.zqdialog.loading.LoadingDialog;
import com.pridelia.smart.base.httpbean.BaseRowsResult;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

/**
 * 有刷新的 rows
 */

public abstract class BaseRowsSubscriber<T> extends BaseSubscriber<BaseRowsResult<T>> {
    protected SmartRefreshLayout smartRefreshLayout;

    private boolean showLoading = false;
    private LoadingDialog loadingDialog = null;

    public BaseRowsSubscriber() {
    }

    protected BaseRowsSubscriber(BaseQuickAdapter baseQuickAdapter) {
        super(baseQuickAdapter);
    }

    /**
     * A Context turns on the loading dialog, shown in onStart and dismissed in onCompleted.
     */
    public BaseRowsSubscriber(Context context) {
        showLoading = true;
        loadingDialog = new LoadingDialog(context);
    }

    public BaseRowsSubscriber(SmartRefreshLayout smartRefreshLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
    }

    public BaseRowsSubscriber(SmartRefreshLayout smartRefreshLayout, Context context) {
        this.smartRefreshLayout = smartRefreshLayout;
        showLoading = true;
        loadingDialog = new LoadingDialog(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!RxNetTool.isConnected(RxTool.getContext())) {
            //无网络时主动回调完成方法
            onCompleted();
            RxToast.showToast("请检查网络连接");
        }
        if (showLoading) {
            loadingDialog.show();
        }
    }

    /**
     * Skips the base version, so no adapter notification happens here.
     */
    @Override
    public void onCompleted() {
        if (showLoading) {
            loadingDialog.dismiss();
        }

        if (smartRefreshLayout!=null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }

    }

    @Override
    public void onNext(BaseRowsResult<T> o) {
        // 401 is ignored, 403 is passed to handleCode and any other code shows the server message
        // via handleFail.
        if (o.getCode() == 200) {
            handleSuccess(o.getRows());
            handSuccessResult(o);
        } else if (o.getCode() == 401) {//本地token失效    需重新登录
        } else if (o.getCode() == 403) {
            handleCode(o.getCode());
        } else {
            handleFail(o.getMsg());
        }
    }

    /**
     * Private and empty, so success results are handled only through handleSuccess.
     */
    private void handSuccessResult(BaseRowsResult<T> o) {

    }

    public abstract void handleSuccess(List<T> data);

}
