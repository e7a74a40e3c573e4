/*
 * Binds the video brightness overlay layout, which shows a brightness text and icon. `inflate`
 * builds the tree from the layout resource and passes the root to `bind`. `bind` finds the text,
 * the icon and a RelativeLayout content view by ID. It does not search for the brightness box; it
 * uses the LinearLayout root itself, so the root field and the box field refer to the same view.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class QuavitixDramaVideoBrightnessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * 视频亮度
     */
    @NonNull
    public final TextView appVideoBrightness;

    /**
     * 视频亮度盒子
     */
    @NonNull
    public final LinearLayout appVideoBrightnessBox;

    /**
     * 视频亮度图标
     */
    @NonNull
    public final ImageView appVideoBrightnessIcon;

    /**
     * A RelativeLayout found by the ID `content`, which is separate from the root LinearLayout.
     */
    @NonNull
    public final RelativeLayout content;

    /**
     * `bind` passes the same LinearLayout as both rootView and appVideoBrightnessBox, so a change
     * to either one, such as visibility, shows through the other.
     */
    private QuavitixDramaVideoBrightnessBinding(@NonNull LinearLayout rootView,
            @NonNull TextView appVideoBrightness,
            @NonNull LinearLayout appVideoBrightnessBox,
            @NonNull ImageView appVideoBrightnessIcon,
            @NonNull RelativeLayout content) {
        this.rootView = rootView;
        this.appVideoBrightness = appVideoBrightness;
        this.appVideoBrightnessBox = appVideoBrightnessBox;
        this.appVideoBrightnessIcon = appVideoBrightnessIcon;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuavitixDramaVideoBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached overlay without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuavitixDramaVideoBrightnessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added manually below, so the returned root is the box
        // itself. A true attachToParent with a null parent throws from `addView`.
        View root = inflater.inflate(R.layout.quavitix_drama_video_brightness, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuavitixDramaVideoBrightnessBinding bind(@NonNull View rootView) {
        int id;
        // The box step sets no ID and cannot break, so it is never reported as missing. If the
        // root is not a LinearLayout, the cast throws ClassCastException instead of the
        // missing-view message.
        missingId: {
            id = R.id.app_video_brightness;
            TextView appVideoBrightness = ViewBindings.findChildViewById(rootView, id);
            if (appVideoBrightness == null) {
                break missingId;
            }

            // The root layout itself is the brightness box.
            LinearLayout appVideoBrightnessBox = (LinearLayout) rootView;

            id = R.id.app_video_brightness_icon;
            ImageView appVideoBrightnessIcon = ViewBindings.findChildViewById(rootView, id);
            if (appVideoBrightnessIcon == null) {
                break missingId;
            }

            id = R.id.content;
            RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The root is cast a second time here, for the rootView argument, giving the same
            // object as appVideoBrightnessBox.
            return new QuavitixDramaVideoBrightnessBinding((LinearLayout) rootView, appVideoBrightness,
                    appVideoBrightnessBox, appVideoBrightnessIcon, content);
        }
        // `id` holds whichever of the three searched IDs failed, and its resource name is put into
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
