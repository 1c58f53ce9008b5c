/*
 * Drives a pickup order screen with a map, recipient and sender address blocks, a purchase-details
 * panel, and a submit button that opens payment only after the agreement is accepted. The map view
 * is forwarded each lifecycle callback. setMap gets the map once, registers this activity as load
 * listener and info-window adapter, and adds two markers at fixed positions; once the map has
 * loaded, onMapLoaded fits the camera to both. Picked addresses come back in onActivityResult and
 * are routed by request code 4 or 5. The back key closes the panel first when it is open.
 */
package com.pridelia.smart.core.ui.run;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.pridelia.smart.R;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.core.bean.main.AddressBean;
import com.pridelia.smart.core.ui.me.SelectAddressActivity;
import com.pridelia.smart.core.ui.order.PayRunErrandsOrderActivity;
import com.pridelia.smart.utils.click.AntiShake;
import com.vondear.rxtool.view.RxToast;

/**
 * 帮我取下单：地图上显示收件与寄件位置，接受跑腿代购协议后支付跑腿服务费
 */
public class CourierItForYouOrderActivity extends BaseActivity implements AMap.OnMapLoadedListener, AMap.InfoWindowAdapter {
    @BindView(R.id.ll_back123)
    LinearLayout llBack123;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.ll_map)
    LinearLayout llMap;
    @BindView(R.id.rl_purchase_details)
    RelativeLayout rlPurchaseDetails;

    @BindView(R.id.ll_address_delivery_false_1)
    TextView llAddressDeliveryFalse1;
    @BindView(R.id.tv_address_delivery_1)
    TextView tvAddressDelivery1;
    @BindView(R.id.tv_name_delivery_1)
    TextView tvNameDelivery1;
    @BindView(R.id.ll_address_delivery_true_1)
    LinearLayout llAddressDeliveryTrue1;
    @BindView(R.id.ll_address_delivery_false_2)
    TextView llAddressDeliveryFalse2;
    @BindView(R.id.tv_address_delivery_2)
    TextView tvAddressDelivery2;
    @BindView(R.id.tv_name_delivery_2)
    TextView tvNameDelivery2;
    @BindView(R.id.ll_address_delivery_true_2)
    LinearLayout llAddressDeliveryTrue2;

    @BindView(R.id.ll_wupin_info)
    LinearLayout llWupinInfo;
    @BindView(R.id.tv_wupin_info)
    TextView tvWupinInfo;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.btn_xieyi)
    Button btnXieyi;
    @BindView(R.id.tv_addr_num)
    TextView tvAddrNum;
    @BindView(R.id.ll_bootom)
    LinearLayout llBootom;

    @BindView(R.id.tv_patui_price)
    TextView tvPatuiPrice;
    @BindView(R.id.tv_accepet)
    TextView tvAccepet;

    /**
     * Marker and camera positions. They are set in initview, which must run before setMap, because
     * the markers and the bounds read them.
     */
    public LatLng lat1;
    public LatLng lat2;
    private AMap aMap;
    /**
     * Only tv_accepet changes this value, and only to 2, so once the user accepts, nothing in this
     * class switches it back to 1.
     */
    private int accepet = 1;//是否接受协议 1 否 2 是

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courier_it_for_you_order);
        ButterKnife.bind(this);

        // The map view must get onCreate with the saved state before setMap calls getMap on it.
        mapView.onCreate(savedInstanceState);
        // initview goes first so that lat1 and lat2 are set before the markers are placed.
        initview();
        setMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback is passed on to the map view so that it can start, pause, save
        // state and release with the activity.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    private void initview() {
        // Both positions are constants. They do not come from the addresses the user picks.
        lat1 = new LatLng(35.430102, 116.598499);
        lat2 = new LatLng(35.430150, 116.598000);

        // Starts with the unchecked icon, which matches the initial value of 1 in accepet.
        tvAccepet.setBackgroundResource(R.drawable.pay_check_nor);
    }

    @OnClick({R.id.ll_back123, R.id.ll_address_delivery_false_1, R.id.ll_address_delivery_true_1, R.id.ll_address_delivery_false_2, R.id.ll_address_delivery_true_2, R.id.iv_tanchuang,
            R.id.rl_purchase_details, R.id.tv_delete, R.id.tv_accepet, R.id.tv_submit, R.id.ll_wupin_info, R.id.ll_content, R.id.btn_xieyi})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back123://返回
                finish();
                break;
            // Add and edit for the recipient open the same picker through start4, and its result
            // is handled in onActivityResult under code 4.
            case R.id.ll_address_delivery_false_1://添加收件人
                SelectAddressActivity.start4(this);
                break;
            case R.id.ll_address_delivery_true_1://编辑收件人
                SelectAddressActivity.start4(this);
                break;
            // Both sender buttons use start5, and that result is handled under code 5.
            case R.id.ll_address_delivery_false_2://添加寄件人
                SelectAddressActivity.start5(this);
                break;
            case R.id.ll_address_delivery_true_2://编辑寄件人
                SelectAddressActivity.start5(this);
                break;
            case R.id.tv_accepet://接受跑腿代购协议
                accepet = 2;
                tvAccepet.setBackgroundResource(R.drawable.pay_check);
                break;
            case R.id.tv_submit://支付跑腿服务费
                // The panel is hidden before the agreement check, so it closes even when the
                // submission is refused with the toast.
                rlPurchaseDetails.setVisibility(View.GONE);
                if (accepet==1){
                    RxToast.showToastShort("尚未接受跑腿代购协议");
                    }else{
                    toActivity(PayRunErrandsOrderActivity.class);
                }

                break;
            // Toggles the panel: any state other than visible counts as hidden, so both GONE and
            // INVISIBLE become VISIBLE.
            case R.id.iv_tanchuang://弹窗是否显示
                if (rlPurchaseDetails.getVisibility() != View.VISIBLE) {
                    rlPurchaseDetails.setVisibility(View.VISIBLE);
                } else {
                    rlPurchaseDetails.setVisibility(View.GONE);
                }
                break;
            // Tapping the panel background and the delete view both fall through to the same hide.
            case R.id.rl_purchase_details://弹窗背景点击消失
            case R.id.tv_delete:
                rlPurchaseDetails.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one without data leaves both address blocks unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Both request codes read the same address extra. Only the views it fills differ.
        AddressBean bean = (AddressBean) data.getSerializableExtra("address");
        if (requestCode == 4) {
            // The static showAddress helper on RunErrandsBuyOkActivity fills the chosen block,
            // reusing that screen's display logic.
            RunErrandsBuyOkActivity.showAddress(bean, llAddressDeliveryFalse1, llAddressDeliveryTrue1, tvAddressDelivery1, tvNameDelivery1);
        } else if (requestCode == 5) {
            RunErrandsBuyOkActivity.showAddress(bean, llAddressDeliveryFalse2, llAddressDeliveryTrue2, tvAddressDelivery2, tvNameDelivery2);
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returns no content view; the whole window comes from getInfoWindow.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Inflated with no parent because the info window is not attached to this layout. Each
        // call builds a fresh view.
        View infoWindow = getLayoutInflater().inflate(
                R.layout.custom_info_title_window, null);

        render(marker, infoWindow);
        return infoWindow;
    }


    @Override
    public void onMapLoaded() {
        // The bounds cover exactly the two marker positions. Fitting the camera waits for the load
        // callback because fitting bounds needs the map's laid-out size.
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(lat1)
                .include(lat2).build();
        // The second argument is padding in pixels around the bounds. A value of 2 leaves both
        // markers right at the edge.
        aMap.moveCamera(CameraUpdateFactory
                .newLatLngBounds(bounds, 2));
    }

    public void render(Marker marker, View view) {
        // 设置title
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.title));

        // A null title shows empty text. Both markers are given titles, so their text appears
        // here.
        if (title != null) {
            SpannableString titleText = new SpannableString(title);
            titleUi.setText(titleText);

        } else {
            titleUi.setText("");
        }

        // 设置snippet
        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));

        // Both markers set an empty snippet, so the snippet line is blank for each of them.
        if (snippet != null) {
            SpannableString snippetText = new SpannableString(snippet);

            snippetUi.setText(snippetText);
        } else {
            snippetUi.setText("");
        }
    }

    /**
     * 初始化AMap对象
     */
    private void setMap() {
        // The null check makes repeated calls reuse the same map without adding markers again.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
            UiSettings uiSettings = aMap.getUiSettings();
            // Hides the on-screen zoom buttons.
            uiSettings.setZoomControlsEnabled(false);
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        aMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器
        aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式

        addMarkersToMap();// 往地图上添加marker
        addMarkersToMap2();
    }

    /**
     * 在地图上添加marker
     */
    private void addMarkersToMap() {
        // An anchor of 0.5, 0.5 centres the icon on the position. The marker is draggable, and its
        // title shows in the custom window built by getInfoWindow.
        Marker marker1 = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .position(lat1).title("预计11:25送达").snippet("")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_shou))
                .draggable(true));
        // Opens the info window at once, so the title shows without a tap.
        marker1.showInfoWindow(); // 设置默认显示一个infowinfow
    }

    private void addMarkersToMap2() {

        // Same setup as the first marker, but at lat2 with its own icon and title.
        Marker marker2 = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .position(lat2).title("立即取件").snippet("")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_ji))
                .draggable(true));
        marker2.showInfoWindow(); // 设置默认显示一个infowinfow
    }

    //监听点击手机返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 makes holding the key act only once. Returning true consumes the
        // event, so the default back handling does not run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            // An open panel takes the back press. Only a second press, with the panel closed,
            // finishes the screen.
            if (rlPurchaseDetails.getVisibility() == View.VISIBLE) {
                rlPurchaseDetails.setVisibility(View.GONE);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
