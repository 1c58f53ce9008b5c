package com.amap.api.maps2d.model;

/**
 * Stand-in for AMap's MarkerOptions (see maps2d.MapView): a marker's place, texts, icon and anchor.
 */
public final class MarkerOptions {
    private LatLng position;
    /**
     * Unlike AMap's MarkerOptions, no getTitle() or getSnippet(); Marker reads these fields.
     */
    String title;
    String snippet;
    private BitmapDescriptor icon;
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    /**
     * Never read: this stub lacks AMap's isDraggable().
     */
    private boolean draggable;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }
}
