/*
 * STAND-IN for Espressif BluFi's scan result (blufi.espressif.response), an outside library no
 * registry serves: the type only, since the app calls none of its members.
 */
package blufi.espressif.response;

public class BlufiScanResult {
}
