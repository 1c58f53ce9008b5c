/*
 * Empty class with no fields or methods; unlike the other beans here it does not implement
 * Serializable.
 */
package com.pridelia.smart.core.bean.home;

public class AerviceBean {
}
