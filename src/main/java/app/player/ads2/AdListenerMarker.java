/*
 * Declares no methods, so implementing it adds nothing but a type.
 */
package app.player.ads2;

public interface AdListenerMarker {
}
