/*
 * Holds one shared constant, the ad unit identifier, for other classes.
 */
package com.beldavan.girlspanel7;

public class Constants {
	public static final String MY_AD_UNIT_ID = "";
}
