/*
 * Interface with no methods, so implementing it adds only the type itself.
 */
package app.web.callbacks;

public interface Marker {
}
