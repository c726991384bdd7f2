// Stand-in for the OpenFeint SDK's dashboard screen. Not the real SDK; no network: open shows nothing.
package com.openfeint.api.ui;

public class Dashboard {
	public static void open() {
	}
}
