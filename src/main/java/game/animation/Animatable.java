/*
 * Declares no members, so implementing it adds no obligations.
 */
package game.animation;

public interface Animatable {
}
