/*
 * Wraps one ConnectivityManager query so callers get a single true or false for the device's
 * current connection.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks for the screens that need a connection before they go on.
 */
public class NetworkUtil {

    /**
     * True when the device has an active network that is connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, as in airplane mode,
        // so the null check must come before isConnected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
