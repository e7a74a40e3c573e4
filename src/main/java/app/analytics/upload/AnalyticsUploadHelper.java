/*
 * Calls an HTTP client's two-argument upload on behalf of a default-arguments caller: a bit mask
 * marks omitted arguments, and any non-null handler is rejected with
 * UnsupportedOperationException.
 */
package app.analytics.upload;

import com.amplitude.core.utilities.http.AnalyticsResponse;
import com.amplitude.core.utilities.http.HttpClientInterface;

import java.io.IOException;

import org.json.JSONException;

public abstract class AnalyticsUploadHelper {
    public static AnalyticsResponse uploadDefault(HttpClientInterface httpClientInterface, String events, String diagnostics, int mask, Object handler) throws IOException, JSONException {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: upload");
        }
        // When the mask has its value-2 bit set, diagnostics counts as omitted and is sent as
        // null. Mask 2 or 3 drops it; mask 0 keeps the caller's value.
        if ((mask & 2) != 0) {
            diagnostics = null;
        }
        return httpClientInterface.upload(events, diagnostics);
    }
}
