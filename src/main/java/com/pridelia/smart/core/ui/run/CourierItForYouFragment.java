/*
 * A fragment that shows an AMap 2D map with two markers at fixed coordinates, fills two address
 * slots from SelectAddressActivity results, and opens CourierItForYouOrderActivity on submit.
 * onCreateView binds the views with ButterKnife. onActivityCreated then starts the map, sets the
 * two coordinates and builds the map, in that order, because the markers and the camera bounds
 * read those coordinates. Each lifecycle callback is forwarded to mapView. The fragment is its own
 * map-loaded listener and info-window adapter, so once the map has loaded it fits both markers
 * into view and draws their titles in a custom window.
 */
package com.pridelia.smart.core.ui.run;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.pridelia.smart.R;
import com.pridelia.smart.base.ui.BaseFragment;
import com.pridelia.smart.core.bean.main.AddressBean;
import com.pridelia.smart.core.ui.me.SelectAddressActivity;
import com.pridelia.smart.utils.click.AntiShake;

public class CourierItForYouFragment extends BaseFragment implements AMap.OnMapLoadedListener, AMap.InfoWindowAdapter {

    /**
     * Filled in by ButterKnife.bind in onCreateView and cleared by unbinder.unbind() in onDestroy.
     */
    @BindView(R.id.ll_map)
    LinearLayout llMap;
    @BindView(R.id.ll_address_delivery_false_1)
    TextView llAddressDeliveryFalse1;
    @BindView(R.id.tv_address_delivery_true_1)
    TextView tvAddressDeliveryTrue1;
    @BindView(R.id.tv_name_delivery_true_1)
    TextView tvNameDeliveryTrue1;
    @BindView(R.id.ll_address_delivery_true_1)
    LinearLayout llAddressDeliveryTrue1;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_address_delivery_false_2)
    TextView llAddressDeliveryFalse2;
    @BindView(R.id.tv_address_delivery_true_2)
    TextView tvAddressDeliveryTrue2;
    @BindView(R.id.tv_name_delivery_true_2)
    TextView tvNameDeliveryTrue2;
    @BindView(R.id.ll_address_delivery_true_2)
    LinearLayout llAddressDeliveryTrue2;
    @BindView(R.id.map)
    MapView mapView;

    /**
     * Created lazily in setMap; while it is null, setMap has not yet registered the listeners or
     * added the markers.
     */
    private AMap aMap;

    private Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen here, before onActivityCreated, which calls mapView.onCreate on the
        // bound view.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    public static CourierItForYouFragment newInstance(String shopid) {
        Bundle args = new Bundle();
        // Stored in the fragment arguments under "shop_id", which the framework keeps when it
        // recreates the fragment.
        args.putString("shop_id", shopid);
        CourierItForYouFragment fragment = new CourierItForYouFragment();
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * lat1 is the position of the marker with the map_shou icon and lat2 of the marker with the
     * map_ji icon; onMapLoaded uses both as the camera bounds.
     */
    public LatLng lat1, lat2;



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The map view has to receive onCreate before getMap() is called in setMap. initview must
        // run before setMap, or the markers would be added with null positions.
        mapView.onCreate(savedInstanceState);
        initview();
        setMap();
    }
    private void initview() {
        // The two points differ by 0.000048 in latitude and 0.000499 in longitude, roughly 45 m
        // apart at this latitude, so both markers fit in a tight bounding box.
        lat1 = new LatLng(35.430102, 116.598499);
        lat2 = new LatLng(35.430150, 116.598000);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The null check covers a save that happens after the bound view field has been cleared.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mapView.onDestroy must come before unbind(), because unbind() sets mapView to null; in
        // the reverse order this line would throw.
        mapView.onDestroy();
        unbinder.unbind();
    }



    @OnClick({ R.id.ll_address_delivery_false_1, R.id.ll_address_delivery_true_1, R.id.ll_address_delivery_false_2, R.id.ll_address_delivery_true_2, R.id.tv_submit})
    public void onViewClicked(View view) {
        // When AntiShake.check reports a repeat click on this id, the click is dropped.
        if (AntiShake.check(view.getId())){
            return;
        }
        switch (view.getId()) {
            case R.id.ll_address_delivery_false_1:
                // Request code 4 marks the first address slot and 5 the second; a slot's empty and
                // filled views both open the same picker with the same code.
                startActivityForResult(new Intent(mContext, SelectAddressActivity.class), 4);
                break;
            case R.id.ll_address_delivery_true_1:
                startActivityForResult(new Intent(mContext, SelectAddressActivity.class), 4);
                break;
            case R.id.ll_address_delivery_false_2:
                startActivityForResult(new Intent(mContext, SelectAddressActivity.class), 5);
                break;
            case R.id.ll_address_delivery_true_2:
                startActivityForResult(new Intent(mContext, SelectAddressActivity.class), 5);
                break;
            case R.id.tv_submit:
                toActivity(CourierItForYouOrderActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data leaves both slots unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        AddressBean bean = (AddressBean) data.getSerializableExtra("address");
        // The request code picks which set of views showAddress updates with the returned
        // AddressBean.
        if (requestCode == 4) {
            RunErrandsBuyOkActivity.showAddress(bean, llAddressDeliveryFalse1, llAddressDeliveryTrue1, tvAddressDeliveryTrue1, tvNameDeliveryTrue1);
        } else if (requestCode == 5) {
            RunErrandsBuyOkActivity.showAddress(bean, llAddressDeliveryFalse2, llAddressDeliveryTrue2, tvAddressDeliveryTrue2, tvNameDeliveryTrue2);
        }
    }

    @Override
    public int setContent() {
        return R.layout.fragment_courier_it_for_you;
    }



    @Override
    public View getInfoWindow(Marker marker) {
        // Builds a fresh info window for each marker from custom_info_title_window and fills it
        // with render. Because this never returns null, getInfoContents is not consulted.
        View infoWindow = getLayoutInflater().inflate(
                R.layout.custom_info_title_window, null);

        render(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onMapLoaded() {
        // 设置所有maker显示在View中
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(lat1)
                .include(lat2)
                .build();
        //第二个参数为四周留空宽度
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 2));
    }

    /**
     * 自定义infowinfow窗口
     */

    public void render(Marker marker, View view) {
        // A null title or snippet shows as empty text. Both markers set a title and an empty
        // snippet, so the snippet line is always blank here.
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.title));
        if (title != null) {
            SpannableString titleText = new SpannableString(title);
            titleUi.setText(titleText);

        } else {
            titleUi.setText("");
        }
        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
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
        // The null check makes setMap idempotent, so a second call adds no duplicate markers and
        // registers no listeners again.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);// 设置默认缩放按钮是否显示
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // The adapter is registered before the markers are added, so their showInfoWindow() calls
        // already use getInfoWindow.
        aMap.setOnMapLoadedListener(this);
        aMap.setInfoWindowAdapter(this);
        addMarkersToMap();// 往地图上添加marker
        addMarkersToMap2();
    }

    /**
     * 在地图上添加marker
     */
    private void addMarkersToMap() {

        // anchor(0.5f, 0.5f) centres the icon on lat1. showInfoWindow opens the title window at
        // once, without a tap.
        Marker   marker=aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .position(lat1)
                .title("收件")
                .snippet("")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.map_shou))
                .draggable(true));
        marker.showInfoWindow();
    }
    private void addMarkersToMap2() {

        // Same set-up as the first marker, placed at lat2 with the map_ji icon.
        Marker   marker=aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .position(lat2)
                .title("寄件")
                .snippet("")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.map_ji))
                .draggable(true));
        marker.showInfoWindow();
    }

}
