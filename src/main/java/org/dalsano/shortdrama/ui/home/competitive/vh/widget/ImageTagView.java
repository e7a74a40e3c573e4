/*
 * Shows up to five tags in a horizontal row, each an image over a single-line label that opens the
 * tag's action when tapped. setTags copies at most five tags on the main thread, resets the state
 * to UNDO and posts a build. The build needs a measured width and runs once per setTags, because
 * every global-layout pass also posts it and the state check then stops repeats. Column and gap
 * widths are derived from the content width so that five columns fill it.
 */
package org.dalsano.shortdrama.ui.home.competitive.vh.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.quavitix.app.R;
import org.dalsano.core.util.Utils;
import org.dalsano.core.util.XMViewUtil;
import org.dalsano.shortdrama.ui.home.competitive.WVUriHelper;
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardTagInfo;

public class ImageTagView extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    private List<BoardTagInfo> mTags;
    private DoStatus mStatus;
    private static final int MAX_COUNT = 5;
    /**
     * Gap between columns as a fraction of a column width.
     */
    private static final float SPACE = 0.6F;
    private Handler mHandler;
    private String packageName = "";

    public enum DoStatus {
        UNDO, DOING, COMPLETED
    }

    public ImageTagView(Context context) {
        super(context);
        init();
    }

    public ImageTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        mTags = new ArrayList<>();
        mStatus = DoStatus.UNDO;
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Adding children causes another layout pass, whose callback posts this again; the UNDO check
     * makes that second call do nothing.
     */
    private void addTagViews() {
        if (getWidth() <= 0 || getHeight() <= 0)
            return;
        //只做一次
        if (mStatus != DoStatus.UNDO)
            return;

        mStatus = DoStatus.DOING;
        removeAllViews();

        if (mTags != null && !mTags.isEmpty()) {
            // Five columns plus four gaps of 0.6 columns make 7.4 column widths: 740 px of content
            // gives columns of 100 and gaps of 60.
            int tagWidth = (int) ((getWidth() - getPaddingRight() - getPaddingLeft()) / (MAX_COUNT + SPACE * (MAX_COUNT - 1)));
            int space = (int) (tagWidth * SPACE);

            for (int i = 0; i < mTags.size(); i++) {
                addTagView(tagWidth, space, i, mTags.get(i));
            }
        }

        mStatus = DoStatus.COMPLETED;
    }

    private void showTags() {
        if (mHandler != null) {
            mHandler.post(() -> addTagViews());
        }
    }

    private void addTagView(int tagWidth, int space, int i, @NonNull BoardTagInfo info) {
        LinearLayout imageTextLl = new LinearLayout(getContext());
        imageTextLl.setOrientation(VERTICAL);
        imageTextLl.setGravity(Gravity.CENTER_HORIZONTAL);

        // The fixed width with weight 1 lets LinearLayout share any width left over, so with fewer
        // than five tags the columns widen while the square image stays tagWidth wide.
        LayoutParams llLp = new LayoutParams(tagWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        llLp.weight = 1;

        if (i > 0) {
            llLp.leftMargin = space;
        }

        addView(imageTextLl, llLp);

        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (TextUtils.isEmpty(info.getImageUrl())) {

            // Tags without an image URL get a built-in icon by index: 0 and 3 use tag1, 1 and 4
            // use tag2, 2 uses tag3.
            if (i == 0 || i == 3) {
                imageView.setImageResource(R.drawable.wv_icon_board_tag1);
            } else if (i == 1 || i == 4) {
                imageView.setImageResource(R.drawable.wv_icon_board_tag2);
            } else if (i == 2) {
                imageView.setImageResource(R.drawable.wv_icon_board_tag3);
            } else {
                imageView.setImageResource(R.drawable.wv_icon_board_tag1);
            }
        } else {
            // With a URL, the load goes through XMViewUtil.setCoverDataWithoutAnim with tag1
            // passed as well.
            XMViewUtil.setCoverDataWithoutAnim(getContext(), imageView, info.getImageUrl(), R.drawable.wv_icon_board_tag1);
        }
        LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(tagWidth, tagWidth);
        imageTextLl.addView(imageView, imageLp);

        TextView textView = new TextView(getContext());
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setTextColor(getResources().getColor(R.color.gray_999));
        textView.setText(info.getName());
        // A width limit of about four characters, with the single-line setting, keeps labels close
        // to the column width.
        textView.setMaxEms(4);
        textView.setGravity(Gravity.CENTER);
        LayoutParams textLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textLp.topMargin = Utils.dpToPx(6);
        imageTextLl.addView(textView, textLp);

        // The tap target is the whole column, image and label together.
        imageTextLl.setOnClickListener(v -> onTagClick(info, v));
    }

    private void onTagClick(BoardTagInfo boardTagInfo, View v) {
        WVUriHelper.start(getContext(), boardTagInfo.getAction());
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // The tag list is cleared on detach, so after re-attaching nothing shows until setTags is
        // called again.
        mTags.clear();
    }

    @Override
    public void onGlobalLayout() {
        showTags();
    }

    public void setPageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Unlike a change check, every call rebuilds the row, even with the same tags; null or empty
     * leaves the row empty.
     */
    public void setTags(@Nullable List<BoardTagInfo> tags) {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    mTags.clear();
                    if (tags != null && !tags.isEmpty()) {
                        int size = tags.size();
                        if (size > MAX_COUNT) {
                            size = MAX_COUNT;
                        }

                        for (int i = 0; i < size; i++) {
                            mTags.add(tags.get(i));
                        }
                    }

                    // Reset so the posted build, or the next layout callback, builds the row
                    // again.
                    mStatus = DoStatus.UNDO;
                    showTags();
                }
            });
        }
    }
}
