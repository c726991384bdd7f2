/*
 * Checked exception with no members, built only through its implicit no-argument constructor.
 */
package game.exception;

@SuppressWarnings("serial")
public class NoCurrentActivityException extends Exception {

   
}
