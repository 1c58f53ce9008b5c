package com.pridelia.smart.core.bean.takeout;

import java.io.Serializable;

/**
 * 一键下单实体类
 */

public class OneMoreOrderBean implements Serializable {
}
