package com.hjq.toast.config;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * Stand-in for Toaster's IToastStyle (com.github.getActivity:Toaster, not served by the registry):
 * how a toast looks and where it sits. The view that createView returns shows the text in a
 * TextView (itself, or a child with the id android.R.id.message).
 */
public interface IToastStyle {

    View createView(Context context);

    default int getGravity() {
        return Gravity.CENTER;
    }

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }

    default float getHorizontalMargin() {
        return 0f;
    }

    default float getVerticalMargin() {
        return 0f;
    }
}
