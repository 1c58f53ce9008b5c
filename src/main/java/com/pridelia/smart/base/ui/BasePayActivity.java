/*
 * Drives choosing a payment method and paying. popSelPayWay shows a bottom list, and selEnd maps
 * the chosen row to payCode. payPre either opens the pay-password keypad for balance or calls
 * loadPayInfo directly; the subclass fetches the order and passes the server reply to toPay. toPay
 * parses the reply according to payCode and starts an Alipay thread or a WeChat PayReq, or reports
 * completion for balance. Results return through paySuccess, payCancel and payEnd; the WeChat
 * result arrives as an EventBus BaseResp on the main thread, so the activity stays registered on
 * the bus from onCreate to onDestroy.
 */
package com.pridelia.smart.base.ui;

import android.os.Bundle;

import com.pridelia.customeview.apppay.OnCallBack;
import com.pridelia.customeview.apppay.PasswordKeypad;
import com.pridelia.customeview.zqdialog.bottomview.ZQAlertBottomView;
import com.pridelia.customeview.zqdialog.impl.OnItemClickListener;
import com.pridelia.smart.alipay.AliPayThread;
import com.pridelia.smart.alipay.AlipayHander;
import com.pridelia.smart.alipay.OnAlipayListener;
import com.pridelia.smart.alipay.PayResult;
import com.pridelia.smart.core.bean.WxPayResult;
import com.pridelia.smart.core.bean.takeout.AliPayBean;
import com.pridelia.smart.uspay.AppInnerPay;
import com.pridelia.smart.utils.DateUtils;
import com.pridelia.smart.utils.GsonUtil;
import com.pridelia.smart.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePayActivity extends BaseActivity {
    private ZQAlertBottomView<String> payWayView;
    private WxPayResult wxPayResult=null;
    private AliPayBean aliPayBean=null;
    private IWXAPI api=null;
    /**
     * Empty until a method is chosen; toPay matches no case for it and does nothing.
     */
    private String payCode="";
    private boolean destroyed=true;
    protected PasswordKeypad passwordKeypad;
    /**
     * Row positions follow the popSelPayWay order: 0 Alipay becomes "1", 1 WeChat becomes "2", and
     * 2 balance becomes "money". The onPayWaySelEnd hook runs before payCode changes, so it still
     * sees the previous code.
     */
    protected OnItemClickListener<String> selEnd=new OnItemClickListener<String>() {
        @Override
        public void onItemClick(String bean, int position) {
            onPayWaySelEnd(bean,position);
            switch (position) {
                case 0:
                    payCode = "1";
                    break;
                case 1:
                    payCode= "2";
                    break;
                case 2:
                    payCode= "money";
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets wxPayCallBack receive WeChat results; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        api=WXAPIFactory.createWXAPI(this,null);
        api.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed=true;
        EventBus.getDefault().unregister(this);
    }
    protected void onPayWaySelEnd(String bean, int position){

    }

    protected void popSelPayWay(){
        List<String> payWays=new ArrayList<>();
        payWays.add("支付宝");
        payWays.add("微信");
        payWays.add("余额");
        // The bottom view is built once and reused, so the payWays list created on later calls is
        // never shown.
        if(payWayView==null){
            payWayView=new ZQAlertBottomView<>(this);
            payWayView.setItemsText(payWays);
            payWayView.setItemClickListener(selEnd);
        }

        payWayView.show();
    }
    protected abstract void loadPayInfo(CharSequence text);


    protected void payPre(){
        // For balance, the password typed on the keypad later becomes loadPayInfo's argument;
        // other methods pass empty text straight away.
        if("money".equals(payCode)){
            vetifyPayPwd();
        }else{
            loadPayInfo("");
        }
    }
    /***
     * 服务端返回对象应该是个字符串
     */
    protected void toPay(Object obj){

        // The reply's toString() is parsed as JSON. Alipay uses only the form string, while the
        // WeChat result is kept in a field because both weChatPay and wxPayCallBack read it.
        switch (payCode) {
            case "1":
                aliPayBean= GsonUtil.parseJsonWithGson(obj.toString(), AliPayBean.class);
                alipay(aliPayBean.getForm());
                break;
            case "2":  wxPayResult=GsonUtil.parseJsonWithGson(obj.toString(), WxPayResult.class);
                weChatPay();
                break;
            case "money":
                // Balance payments finish here without parsing obj.
                payEnd("支付完成");
                break;
            default:
                break;
        }

    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    protected abstract void payCancel(String message);
    protected abstract void paySuccess(String orderAmount,String orderNo,String time,int payWay);
    protected abstract void payEnd(String message);

    protected void hideVetifyPayPwd(){
        if(passwordKeypad!=null){
            passwordKeypad.dismiss();
        }
    }
    /**
     * While the keypad exists, the error is shown as its failed password state; otherwise it
     * appears as a toast.
     */
    protected void payError(String errMsg){
        if(passwordKeypad!=null){
            passwordKeypad.setPasswordState(false,errMsg);
        }else{
            ToastUtils.showShortSafe(errMsg);
        }
    }
    private void vetifyPayPwd() {
        // A completed password goes to loadPayInfo, a confirmed one dismisses the keypad and
        // reports payEnd, and forget and cancel do nothing.
        passwordKeypad=AppInnerPay.newInstance().verifyPayPwd(getSupportFragmentManager(),this, new OnCallBack() {
            @Override
            public void onInputCompleted(CharSequence text, PasswordKeypad passwordKeypad) {
                loadPayInfo(text);
            }

            @Override
            public void onPasswordCorrectly() {
                passwordKeypad.dismiss();
                payEnd("支付成功！");
            }

            @Override
            public void onForgetPassword() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void weChatPay() {
        //如果有微信支付结果，则根据微信支付结果调微信支付
        if (wxPayResult == null) {
            return;
        }
        // Copies each server field into the PayReq one to one. sendReq only hands the request to
        // WeChat, and the outcome arrives later in wxPayCallBack.
        PayReq payReq = new PayReq();
        payReq.appId = wxPayResult.getAppid();
        payReq.partnerId = wxPayResult.getPartnerid();
        payReq.prepayId = wxPayResult.getPrepayid();
        payReq.nonceStr = wxPayResult.getNoncestr();
        payReq.timeStamp = wxPayResult.getTimestamp();
        payReq.packageValue = wxPayResult.getPackageX();
        payReq.sign = wxPayResult.getSign();
        api.sendReq(payReq);
    }

    private void alipay(String payInfo) {
        // The payment runs on its own thread, and AlipayHander routes the outcome to the listener.
        // On success, the amount, trade number and timestamp from the trade response are reported
        // with payWay 1.
        AliPayThread aliPayTthread = new AliPayThread(this, payInfo, new AlipayHander(new OnAlipayListener() {
            @Override
            public void onSuccess(PayResult mResult) {

                paySuccess(mResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(),mResult.getResultData().getAlipay_trade_app_pay_response().getTrade_no(),
                        mResult.getResultData().getAlipay_trade_app_pay_response().getTimestamp(),1);
            }
            @Override
            public void onCancel(String message) {

                payCancel(message);
            }
        }));
        aliPayTthread.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayCallBack(BaseResp baseResp ) {
        // errCode 0 means success and reports the stored order number, the timestamp formatted as
        // yyyy-MM-dd HH:mm:ss, an empty amount and payWay 2; any other code is treated as a
        // cancel.
        if (baseResp.errCode ==0) {
            paySuccess("",wxPayResult.getOrderNo(), DateUtils.stampToStr(wxPayResult.getTimestamp(),"yyyy-MM-dd HH:mm:ss"),2);
        } else {
            payCancel("取消支付");
        }
    }
}
