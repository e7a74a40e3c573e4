/*
 * Receives Firebase In-App Messaging click events with the clicked message and the chosen action;
 * messageClicked has an empty body, so this class changes no state when a message is clicked.
 */
package org.dalsano.shortdrama.firebase;

import androidx.annotation.NonNull;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

public class MyFirebaseInAppMessagClickListener implements FirebaseInAppMessagingClickListener {
    @Override
    public void messageClicked(@NonNull InAppMessage inAppMessage, @NonNull Action action) {
    }

}
