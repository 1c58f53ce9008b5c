/*
 * Handles responses whose obj field holds a single object, passing it to handleSuccess on code
 * 200. Every constructor forwards to BaseSubscriber, so the loading dialog, adapter refresh and
 * pull-to-refresh finishing there all apply.
 */
package com.pridelia.smart.base.http;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.base.httpbean.BaseObjResult;

/**
 * 有时有刷新的Result<T>
 */
public abstract class BaseObjSubscriber<T> extends BaseSubscriber<BaseObjResult<T>> {
    public BaseObjSubscriber() {
    }

    public BaseObjSubscriber(Context context) {
        super(context);
    }

    public BaseObjSubscriber(BaseQuickAdapter baseQuickAdapter) {
        super(baseQuickAdapter);
    }

    public BaseObjSubscriber(SmartRefreshLayout smartRefreshLayout) {
        super(smartRefreshLayout);
    }

    public BaseObjSubscriber(SmartRefreshLayout smartRefreshLayout, Context context) {
        super(smartRefreshLayout, context);
    }

    @Override
    public void onNext(BaseObjResult<T> o) {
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


    public abstract void handleSuccess(T data);

    /**
     * Runs after handleSuccess with the whole result; subclasses may override it to read other
     * fields, and by default it does nothing.
     */
    public void handSuccessResult(BaseObjResult<T> o) {

    }

}
