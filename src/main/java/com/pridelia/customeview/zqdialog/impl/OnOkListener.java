/*
 * Single callback run after the alert dialog's OK button has closed it.
 */
package com.pridelia.customeview.zqdialog.impl;

/**
 * 弹窗“确定”按钮回调
 */
public interface OnOkListener {
    void onOk();
}
