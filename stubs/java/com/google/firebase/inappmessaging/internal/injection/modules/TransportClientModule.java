package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;

/**
 * Stand-in for firebase-inappmessaging's TransportClientModule (not served by the registry): the
 * engagement metrics go out over a datatransport Transport as raw bytes. a sends one metric; b is
 * the identity byte transformer. (The single-letter names are the ones the app's merged callback
 * classes call.)
 */
public class TransportClientModule {

    /** Sends the bytes of one metric. */
    public static void a(Transport<byte[]> transport, byte[] bytes) {
        transport.send(Event.ofData(bytes));
    }

    /** The bytes as they are. */
    public static byte[] b(byte[] bytes) {
        return bytes;
    }
}
