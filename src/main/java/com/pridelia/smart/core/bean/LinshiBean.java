package com.pridelia.smart.core.bean;

/**
 * 临时占位数据
 */
public class LinshiBean {
}
