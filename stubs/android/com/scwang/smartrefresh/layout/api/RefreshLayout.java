package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served): the type the refresh and load-more callbacks receive.
 * SmartRefreshLayout implements it; the app calls no member through it.
 */
public interface RefreshLayout {
}
