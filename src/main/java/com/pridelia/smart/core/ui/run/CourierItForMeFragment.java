/*
 * Shows a map screen with two markers where the user picks a recipient address and a pickup
 * address, then moves on to an order screen. ButterKnife binds the views in onCreateView.
 * onActivityCreated then starts the MapView, sets both marker positions and builds the map, which
 * adds one marker per position and fits the camera to them once loaded. Each address row opens
 * SelectAddressActivity with request code 4 or 5, and onActivityResult uses that code to send the
 * returned AddressBean to the matching row. The fragment forwards its own lifecycle callbacks to
 * the MapView, and it is also the map's load listener and info-window adapter.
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
import com.amap.api.maps2d.UiSettings;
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

/**
 * Serves as the map's load listener, to fit the camera, and as its info-window adapter, so
 * getInfoWindow builds every marker window.
 */
public class CourierItForMeFragment extends BaseFragment implements AMap.OnMapLoadedListener, AMap.InfoWindowAdapter {
    /**
     * Set in onCreateView and used in onDestroy; unbinding nulls every bound view field, mapView
     * included.
     */
    private Unbinder unbinder;
    @BindView(R.id.map)
    MapView mapView;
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
    @BindView(R.id.ll_address_delivery_false_2)
    TextView llAddressDeliveryFalse2;
    @BindView(R.id.tv_address_delivery_true_2)
    TextView tvAddressDeliveryTrue2;
    @BindView(R.id.tv_name_delivery_true_2)
    TextView tvNameDeliveryTrue2;
    @BindView(R.id.ll_address_delivery_true_2)
    LinearLayout llAddressDeliveryTrue2;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Position of the recipient marker; null until initview runs, so it must be set before setMap
     * adds markers or onMapLoaded builds bounds.
     */
    public LatLng lat1;
    /**
     * Position of the pickup marker, with the same ordering rule as lat1.
     */
    public LatLng lat2;
    /**
     * Stays null until setMap takes it from the MapView; setMap uses that null check to set the
     * map up only once.
     */
    private AMap aMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here, on the view returned by the base class, is what gives mapView a value
        // before onActivityCreated uses it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_courier_it_for_me;
    }

    /**
     * Builds the fragment with the shop id stored in its arguments under the key shop_id.
     */
    public static CourierItForMeFragment newInstance(String shop_id) {
        Bundle args = new Bundle();
        args.putString("shop_id", shop_id);
        CourierItForMeFragment fragment = new CourierItForMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The MapView must receive onCreate before setMap calls getMap.
        mapView.onCreate(savedInstanceState);
        // Runs before setMap because setUpMap places markers at lat1 and lat2, which would still
        // be null otherwise.
        initview();
        setMap();
    }

    private void initview() {
        // Both positions are fixed here and no returned address changes them, so the markers and
        // camera show these two points whatever the user picks.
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
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is destroyed before unbind because unbind sets mapView to null; swapping the two
        // calls would leave a null mapView here.
        mapView.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_address_delivery_false_1, R.id.ll_address_delivery_true_1, R.id.ll_address_delivery_false_2, R.id.ll_address_delivery_true_2, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Returns without acting whenever AntiShake.check returns true for this view's id.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_address_delivery_false_1://添加收件人
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with code 4; the add and edit taps share the code, so both fill
                // the first row.
                startActivityForResult(new Intent(mContext, SelectAddressActivity.class), 4);
                break;
            case R.id.ll_address_delivery_true_1://编辑收件人
                startActivityForResult(new Intent(mContext, SelectAddressActivity.class), 4);
                break;
            case R.id.ll_address_delivery_false_2://添加取件人
                // Code 5 marks the second, pickup, row; onActivityResult relies on this number to
                // choose which views to fill.
                startActivityForResult(new Intent(mContext, SelectAddressActivity.class), 5);
                break;
            case R.id.ll_address_delivery_true_2://编辑取件人
                startActivityForResult(new Intent(mContext, SelectAddressActivity.class), 5);
                break;
            case R.id.tv_submit://提交
                toActivity(CourierItForMeOrderActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data leaves both rows as they were.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Reads the picked address as a serializable extra under the key address and passes it on
        // without a check.
        AddressBean bean = (AddressBean) data.getSerializableExtra("address");
        // For example, code 4 with RESULT_OK sends the bean to the first row's views and code 5 to
        // the second; any other code is ignored.
        if (requestCode == 4) {
            RunErrandsBuyOkActivity.showAddress(bean, llAddressDeliveryFalse1, llAddressDeliveryTrue1, tvAddressDeliveryTrue1, tvNameDeliveryTrue1);
        } else if (requestCode == 5) {
            RunErrandsBuyOkActivity.showAddress(bean, llAddressDeliveryFalse2, llAddressDeliveryTrue2, tvAddressDeliveryTrue2, tvNameDeliveryTrue2);
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new window view is inflated on every call and filled by render; with a null parent, no
        // layout params from a root are applied.
        View infoWindow = getLayoutInflater().inflate(
                R.layout.custom_info_title_window, null);

        render(marker, infoWindow);
        return infoWindow;
    }


    @Override
    public void onMapLoaded() {
        // Runs after the map has loaded, so the view has a size to fit the bounds into; 2 is the
        // padding passed with the bounds.
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(lat1)
                .include(lat2).build();
        aMap.moveCamera(CameraUpdateFactory
                .newLatLngBounds(bounds, 2));
    }

    /**
     * Copies the marker's title and snippet into the window's title and snippet views, turning
     * either one into empty text when it is null.
     */
    public void render(Marker marker, View view) {
        // 设置title
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.title));

        if (title != null) {
            SpannableString titleText = new SpannableString(title);
            titleUi.setText(titleText);

        } else {
            titleUi.setText("");
        }

        // 设置snippet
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
        // The guard keeps a repeat call from adding a second pair of markers and listeners.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
            UiSettings uiSettings = aMap.getUiSettings();
            // Hides the built-in zoom buttons.
            uiSettings.setZoomControlsEnabled(false);
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        aMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器
        aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式

        // Each add call opens its marker's info window right away, which goes through
        // getInfoWindow, so the adapter must be set before these calls.
        addMarkersToMap();// 往地图上添加marker
        addMarkersToMap2();
    }

    /**
     * 在地图上添加marker
     */
    private void addMarkersToMap() {
        // Anchor 0.5, 0.5 centres the icon on the position; the empty snippet leaves the window's
        // snippet line blank.
        Marker marker1 = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .position(lat1).title("收件").snippet("")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_shou))
                .draggable(true));
        marker1.showInfoWindow(); // 设置默认显示一个infowinfow
    }

    private void addMarkersToMap2() {

        Marker marker2 = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .position(lat2).title("取件").snippet("")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_qu))
                .draggable(true));
        marker2.showInfoWindow(); // 设置默认显示一个infowinfow
    }

    /**
     * Returning null leaves the window to getInfoWindow, which supplies a full view for every
     * marker.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }


}
