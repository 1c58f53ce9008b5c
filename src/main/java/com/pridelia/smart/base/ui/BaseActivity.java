/*
 * Wraps every screen in a shared frame (activity_base) that holds a title bar, right-side text and
 * image slots, and a loading overlay. It also registers each activity with AppManager. onCreate
 * builds that frame through initBaseViews, so when a subclass later calls setContentView, its
 * layout is inflated into the frame's rl_content and the frame becomes the window content. Beyond
 * layout, it offers navigation helpers and typed reading of intent extras. RxJava subscriptions
 * are collected in a lazily created CompositeSubscription and unsubscribed on demand or in
 * onDestroy.
 */
package com.pridelia.smart.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridelia.smart.R;
import com.pridelia.smart.core.bean.user.UserManager;
import com.pridelia.smart.utils.StatusBarUtils;
import com.pridelia.smart.utils.acyivity.AppManager;
import com.pridelia.smart.utils.statusBar.StatusBarUtil;
import com.vondear.rxtool.RxKeyboardTool;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.Serializable;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends SwipeBackActivity {
    /**
     * Set to this in both onCreate and onStart, so it is usable from onCreate onward, including
     * inside the touch listener.
     */
    protected Context mContext;
    private RelativeLayout rlLoading;
    /**
     * baseView is the frame inflated in initBaseViews; contentView is the subclass layout placed
     * inside its rl_content.
     */
    protected View baseView;
    protected View contentView;
    protected TextView tvRight;
    protected ImageView ivRight;
    private AVLoadingIndicatorView aviLoadingView;
    /**
     * Null until the first addSubscription call, and null again after removeSubscription has
     * unsubscribed it.
     */
    private CompositeSubscription mCompositeSubscription;

    @Override
    protected void onStart() {
        super.onStart();
        mContext = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getInstance().addActivity(this);
        // The frame must exist before setContentView runs, because setContentView looks up
        // rl_content inside baseView; subclasses therefore call setContentView after
        // super.onCreate.
        initBaseViews();
    }
    /**
     * The subclass layout is sized match_parent in both directions inside rl_content, and the
     * frame, not the subclass layout, is what the window shows.
     */
    @Override
    public void setContentView(int layoutResID) {
        //创建新的View
        contentView = LayoutInflater.from(this).inflate(layoutResID, null, false);
        //指定一下要添加到的子View的布局参数
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //找到父布局
        RelativeLayout rlContent = (RelativeLayout) baseView.findViewById(R.id.rl_content);
        //添加到父布局当中
        contentView.setLayoutParams(lp);
        rlContent.addView(contentView);
        super.setContentView(baseView);
    }

    /**
     * Locks the screen to portrait, inflates the frame, caches the right-hand slots and loading
     * views, pads the title bar, and installs the keyboard-hiding touch listener.
     */
    private void initBaseViews(){
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        baseView=LayoutInflater.from(this).inflate(R.layout.activity_base,null,false);
        tvRight=baseView.findViewById(R.id.tv_right);
        ivRight=baseView.findViewById(R.id.iv_right);
        rlLoading =baseView.findViewById(R.id.rl_loading);
        aviLoadingView=baseView.findViewById(R.id.avi_loading_view);
        // Always passes true here, so the title bar is padded by the status bar height for every
        // activity.
        userIvStatus(true);
        // Touches on the frame that no child consumes hide the soft keyboard; returning true
        // consumes the event.
        baseView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RxKeyboardTool.hideSoftInput((Activity)mContext);
                return true;
            }
        });
    }


    /**
     * Makes the title bar visible, switches the status bar to light mode, shows the text, and
     * wires the back icon to finish().
     */
    protected void setTitle(String title){
        setStatusBarLightMode(true);
        baseView.findViewById(R.id.rl_title).setVisibility(View.VISIBLE);
        TextView textView=baseView.findViewById(R.id.tv_title);
        textView.setText(title);
        baseView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Only true has an effect; false leaves the title bar padding untouched.
     */
    protected void userIvStatus(boolean isUser){
        if(isUser){
            StatusBarUtils.setStatusHeight(baseView.findViewById(R.id.rl_title));
        }
    }
    public boolean isLogin(){
        return UserManager.getInstance().isLogin();
    }

    /**
     * Each method toggles both the indicator animation and the overlay container, so the two
     * always change together.
     */
    public void showLoadingView(){
        aviLoadingView.show();
        rlLoading.setVisibility(View.VISIBLE);
    }
    public void hideLoadingView(){
        aviLoadingView.hide();
        rlLoading.setVisibility(View.GONE);
    }
    protected void toActivity(Class clazz){
        startActivity(new Intent(mContext,clazz));
    }

    /**
     * Copies the bundle's entries into the intent's extras before the target activity is started.
     */
    protected void toActivity(Class clazz,Bundle bundle){
        Intent intent=new Intent(mContext,clazz);
        intent.putExtras(bundle);
        startActivity(intent);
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
        // An RxJava 1 CompositeSubscription stays unsubscribed, so this field is reset after
        // unsubscribe and a later addSubscription creates a fresh one.
        if (this.mCompositeSubscription != null && this.mCompositeSubscription.hasSubscriptions()) {
            // Runs only when the composite holds subscriptions; an empty composite is kept as it
            // is.
            this.mCompositeSubscription.unsubscribe();
            this.mCompositeSubscription = null;
        }
    }
    /**
     * Returns null when the key is absent or its value is null.
     */
    public <T extends Serializable> T getSerializableExtra(String key) {
        return getSerializableExtra(key, null);
    }

    public <T extends Serializable> T getSerializableExtra(String key, T defaultValue) {
        // If the key is missing or maps to null, defaultValue is returned. The cast is unchecked,
        // so a stored type other than T shows up as a ClassCastException where the caller assigns
        // the result.
        if (getIntent().hasExtra(key) && getIntent().getSerializableExtra(key) != null) {
            return (T) getIntent().getSerializableExtra(key);
        } else {
            return defaultValue;
        }
    }
    /**设置状态栏字体颜色*/
    public void setStatusBarLightMode(boolean LightMode) {
        StatusBarUtil.setLightStatusBar(this,LightMode,true);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes everything collected when the activity is destroyed; unlike
        // removeSubscription, the field is not reset here.
        if (this.mCompositeSubscription != null && this.mCompositeSubscription.hasSubscriptions()) {
            this.mCompositeSubscription.unsubscribe();
        }
     }


}
