/*
 * Handles responses whose payload is a list in the obj field, passing it to handleSuccess on code
 * 200. The Context and SmartRefreshLayout constructors store the dialog and refresh layout in this
 * class's own fields rather than the base's, and this class's onStart and onCompleted work on
 * those fields; because the base onError calls onCompleted, the overrides here also close them
 * after a failure.
 */
package com.pridelia.smart.base.http;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.customeview.zqdialog.loading.LoadingDialog;
import com.pridelia.smart.base.httpbean.BaseObjListResult;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

/**
 *  有刷新的Resut<T>
 * */

public abstract class BaseObjListSubscriber<T> extends BaseSubscriber<BaseObjListResult<T>> {
    protected SmartRefreshLayout smartRefreshLayout;

    private String type="y";
    private boolean showLoading = false;
    private LoadingDialog loadingDialog = null;

    public BaseObjListSubscriber() {
    }

    protected BaseObjListSubscriber(BaseQuickAdapter baseQuickAdapter) {
        super(baseQuickAdapter);
    }

    public BaseObjListSubscriber(Context context) {
        showLoading = true;
        loadingDialog = new LoadingDialog(context);
    }

    public BaseObjListSubscriber(SmartRefreshLayout smartRefreshLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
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
     * Does not call super, so the adapter from the adapter constructor is not notified here.
     */
    @Override
    public void onCompleted() {
        if (showLoading) {
            loadingDialog.dismiss();
        }
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }

    }

    @Override
    public void onNext(BaseObjListResult<T> o) {
        // Code 401 is left without any handling, 403 goes to handleCode, and any other code goes
        // to handleFail with the server message.
        if (o.getCode() == 200) {
            handleSuccess(o.getObj());
            handSuccessResult(o);
        } else if (o.getCode() == 401) {//本地token失效    需重新登录
        } else if (o.getCode() == 403) {
            handleCode(o.getCode());
        } else {
            handleFail(o.getMsg());
        }
    }

    private void handSuccessResult(BaseObjListResult<T> o) {

    }

    public abstract void handleSuccess(List<T> data);
}
