// Stand-in for the OpenFeint SDK's settings (the app's name and keys). Not the real SDK; no network.
package com.openfeint.api;

public class OpenFeintSettings {
	public OpenFeintSettings(String name, String key, String secret, String id) {
	}
}
