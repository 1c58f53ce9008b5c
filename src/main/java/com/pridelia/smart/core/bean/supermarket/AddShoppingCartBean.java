/*
 * Serializable type with no fields or methods, so its instances carry no state.
 */
package com.pridelia.smart.core.bean.supermarket;

import java.io.Serializable;

public class AddShoppingCartBean implements Serializable {

}
