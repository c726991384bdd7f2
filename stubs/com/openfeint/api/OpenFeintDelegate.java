// Stand-in for the OpenFeint SDK's delegate (events from the service). Not the real SDK; no network.
package com.openfeint.api;

public abstract class OpenFeintDelegate {
}
