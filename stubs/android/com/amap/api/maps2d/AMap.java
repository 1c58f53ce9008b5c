package com.amap.api.maps2d;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for AMap's 2D map controller (see MapView): markers, one info window at a time (as the SDK shows),
 * the camera as a region with edge padding, and the load callback.
 */
public class AMap {
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final Map<Marker, View> icons = new LinkedHashMap<>();
    private OnMapLoadedListener loadedListener;
    private InfoWindowAdapter infoWindowAdapter;
    private View infoWindow;
    private LatLngBounds camera;
    private boolean loaded;
    int padding;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        ImageView icon = new ImageView(view.getContext());
        if (options.getIcon() != null) {
            icon.setImageResource(options.getIcon().getResId());
        }
        icon.setTag(new Place(options, null));
        icons.put(marker, icon);
        view.addView(icon, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.bounds;
        padding = update.padding;
        view.requestLayout();
    }

    /** Called by Marker.showInfoWindow: the adapter's window replaces the one shown. */
    public void showInfoWindow(Marker marker) {
        if (infoWindow != null) {
            view.removeView(infoWindow);
            infoWindow = null;
        }
        View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (window == null && infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoContents(marker);
        }
        if (window != null) {
            window.setTag(new Place(((Place) icons.get(marker).getTag()).options, icons.get(marker)));
            view.addView(window, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            infoWindow = window;
        }
    }

    /** The region shown: the camera's, else the one the markers span. */
    LatLngBounds region() {
        if (camera != null || icons.isEmpty()) {
            return camera;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (View icon : icons.values()) {
            builder.include(((Place) icon.getTag()).options.getPosition());
        }
        return builder.build();
    }

    void loaded() {
        if (!loaded) {
            loaded = true;
            if (loadedListener != null) {
                view.post(loadedListener::onMapLoaded);
            }
        }
    }

    /** What a child view of the map stands for: a marker's icon, or its info window (then icon is that icon). */
    static final class Place {
        final MarkerOptions options;
        final View icon;

        Place(MarkerOptions options, View icon) {
            this.options = options;
            this.icon = icon;
        }
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
