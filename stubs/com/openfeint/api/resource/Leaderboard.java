// Stand-in for the OpenFeint SDK's leaderboard (named by its id). Not the real SDK; no network.
package com.openfeint.api.resource;

public class Leaderboard {
	public Leaderboard(String resourceID) {
	}
}
