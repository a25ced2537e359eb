/*
 * Declares an empty StoreText method; calling it does nothing.
 */
package com.Controller;

public class Store {

	public static void StoreText() {

	}

}
