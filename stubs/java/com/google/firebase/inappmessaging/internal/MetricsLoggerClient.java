package com.google.firebase.inappmessaging.internal;

/**
 * Stand-in for firebase-inappmessaging's MetricsLoggerClient (not served by the registry): only the
 * logger interface that engagement metrics are written to.
 */
public class MetricsLoggerClient {

    /** Receives one serialized engagement metric. */
    public interface EngagementMetricsLoggerInterface {
        void logEvent(byte[] bytes);
    }
}
