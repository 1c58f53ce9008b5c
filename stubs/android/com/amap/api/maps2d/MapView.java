package com.amap.api.maps2d;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

/**
 * Stand-in for AMap's 2D MapView (com.amap.api:map2d). The served SDK draws its map from AMap's tile and
 * authentication servers, which can't be had here: under Robolectric it never loads, so the load callback never
 * comes and the camera never reaches the markers. This plain view draws no tiles. It is "loaded" once it is laid
 * out, and it places each marker's icon, and the shown info window above it, at the marker's place within the
 * camera's region (the markers' own region until the camera is moved).
 */
public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (map == null || getWidth() == 0) {
            return;
        }
        map.loaded();
        LatLngBounds region = map.region();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            AMap.Place place = (AMap.Place) child.getTag();
            if (place == null || region == null) {
                continue;
            }
            LatLng p = place.options.getPosition();
            int pad = map.padding;
            double east = region.northeast.longitude - region.southwest.longitude;
            double north = region.northeast.latitude - region.southwest.latitude;
            int x = east == 0 ? getWidth() / 2
                    : pad + (int) ((p.longitude - region.southwest.longitude) / east * (getWidth() - 2 * pad));
            int y = north == 0 ? getHeight() / 2
                    : pad + (int) ((region.northeast.latitude - p.latitude) / north * (getHeight() - 2 * pad));
            // 图标按锚点落在标记的位置上，信息窗口在图标上方居中
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            View icon = place.icon == null ? child : place.icon;
            int iconTop = y - (int) (icon.getMeasuredHeight() * place.options.getAnchorV());
            int l = place.icon == null ? x - (int) (w * place.options.getAnchorU()) : x - w / 2;
            int t = place.icon == null ? iconTop : iconTop - h;
            child.layout(l, t, l + w, t + h);
        }
    }
}
