/*
 * Holds no state or settings, only a public no-argument constructor.
 */
package com.pridelia.smart.utils;

/**
 * 下拉刷新的全局设置。刷新头和加载尾由 SmartRefreshLayout 自带，这里没有额外设置。
 */
public class SmartRefreshLayoutTools {

    public SmartRefreshLayoutTools() {
    }
}
