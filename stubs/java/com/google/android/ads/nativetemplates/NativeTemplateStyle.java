package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

/**
 * Stand-in for Google native ad templates (com.google.android.ads.nativetemplates), which the registry does not serve.
 * The look of a template (only the main background is set by the app).
 */
public class NativeTemplateStyle {

    private final ColorDrawable mainBackgroundColor;

    NativeTemplateStyle(Builder builder) {
        mainBackgroundColor = builder.mainBackgroundColor;
    }

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public static class Builder {
        private ColorDrawable mainBackgroundColor;

        public Builder withMainBackgroundColor(ColorDrawable color) {
            mainBackgroundColor = color;
            return this;
        }

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle(this);
        }
    }
}
