/*
 * A fragment base whose subclasses supply only a layout id through setContent; onCreateView
 * inflates that layout without attaching it to the container. It adds a login check that redirects
 * to LoginActivity. RxJava subscriptions are gathered in a lazily created CompositeSubscription
 * that is cleared on demand and unsubscribed in onDestroy.
 */
package com.pridelia.smart.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pridelia.smart.core.bean.user.UserManager;
import com.pridelia.smart.core.ui.mine.LoginActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    private CompositeSubscription mCompositeSubscription;

    public abstract int setContent();

    @Override
    public void onStart() {
        super.onStart();
        // Assigned only here, so mContext is still null during onCreateView and earlier callbacks.
        mContext=getContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(setContent(),container,false);
    }

    protected void toActivity(Class<? extends Activity> clazz){
        startActivity(new Intent(getActivity(),clazz));
    }

    public boolean isLogin(){
        return UserManager.getInstance().isLogin();
    }
    /**
     * Starts LoginActivity when the user is not logged in, then reads the login state again.
     * Because startActivity only queues the launch, the result is normally still false right after
     * a redirect.
     */
    public boolean toLogin(){
        if(!isLogin()){
            toActivity(LoginActivity.class);
        }
        return isLogin();
    }

    /**mCompositeSubscription 向CompositeSubscription 添加订阅事件,防止内存泄漏*/
    public void addSubscription(Subscription subscription) {
        if (subscription == null) {
            return;
        }
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(subscription);
    }

    /**注销rx事件，防止内存泄漏*/
    public void removeSubscription() {
        if (this.mCompositeSubscription != null && this.mCompositeSubscription.hasSubscriptions()) {
            // clear() unsubscribes the members but leaves the composite usable, so later
            // addSubscription calls keep working; onDestroy's unsubscribe() does not allow that.
            this.mCompositeSubscription.clear();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.mCompositeSubscription != null && this.mCompositeSubscription.hasSubscriptions()) {
            this.mCompositeSubscription.unsubscribe();
        }
    }
}
