/*
 * Serializable type with no fields or methods, so its instances carry no state.
 */
package com.pridelia.smart.core.bean.errand;

import java.io.Serializable;

public class CreateBean implements Serializable {

}
