/*
 * Declares an empty public class with no fields or methods.
 */
package core.srmast3r.dev.client;

public class RealityClientHandler {
}
