/*
 * Receives the chosen item and its index in the list given to the bottom dialog.
 */
package com.pridelia.customeview.zqdialog.impl;

/**
 * 底部选择弹窗的选项点击回调
 */
public interface OnItemClickListener<T> {
    void onItemClick(T bean, int position);
}
