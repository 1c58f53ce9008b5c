package com.pridelia.smart.core.bean.takeout;

/**
 * 外卖商品详情（没有页面读取其字段）
 */
public class GetInfoByIdBean {
}
