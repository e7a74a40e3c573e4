package com.google.firebase.inappmessaging.model;

/**
 * Stand-in for firebase-inappmessaging's InAppMessage (not served by the registry): a shown
 * campaign message. The stand-in shows none.
 */
public abstract class InAppMessage {

    public abstract Action getAction();
}
