/*
 * Lays out up to five clickable text tags: one near the middle of the content area and the rest in
 * corner zones, with random picks for tag order, zone cell and background colour. setTags hands a
 * capped list to the main thread, compares it with what is shown, and on a change clears the views
 * and calls showTags. showTags posts the placement pass, which needs a measured size and state
 * UNDO, so it runs once per change. Each layout pass calls showTags again through the
 * global-layout listener, which covers a list given before the view had a size. A tag tap opens
 * its action string.
 */
package org.dalsano.shortdrama.ui.home.competitive.vh.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.quavitix.app.R;
import org.dalsano.core.util.Utils;
import org.dalsano.core.web.UriHelper;
import org.dalsano.shortdrama.ui.home.competitive.WVUriHelper;
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardTagInfo;

public class FlowTagView extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener{
    /**
     * Working queue: showTags removes entries as it places them, so it is empty after a pass;
     * mShowingTags keeps the full list for comparison.
     */
    private List<BoardTagInfo> mTags;
    /**
     * UNDO allows one placement pass; COMPLETED blocks repeat passes from later layout callbacks
     * until setTags or nothing resets it.
     */
    private DoStatus mStatus;
    /**
     * Bounds of the middle tag in margin coordinates, set before any corner tag so the corner
     * branches can move away from it.
     */
    private Rect mCenterRect;
    private int mWidth;
    private int mHeight;
    /**
     * Sum of left and right padding, not one side; the same holds for mTbPadding.
     */
    private int mLrPadding;
    private int mTbPadding;
    private int mTagPaddingLR;
    private int mTagHeight;
    /**
     * Candidate top-left corners, relative to the content area, for each corner zone; rebuilt on
     * every placement pass.
     */
    private LinkedList<int[]> mTopLeftList;
    private LinkedList<int[]> mTopRightList;
    private LinkedList<int[]> mBottomLeftList;
    private LinkedList<int[]> mBottomRightList;
    private Random mRandom;
    private List<BoardTagInfo> mShowingTags;
    /**
     * Pool of five backgrounds; each placed tag takes one at random, so the five tags of one pass
     * never share a colour.
     */
    private List<Integer> mBgReses;
    private static final int MAX_COUNT = 5;
    private Handler mHandler;

    public enum DoStatus{
        UNDO, DOING, COMPLETED
    }

    public enum Position{
        CENTER,
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM
    }

    public FlowTagView(Context context) {
        super(context);
        init();
    }

    public FlowTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlowTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mStatus = DoStatus.UNDO;
        mTopLeftList = new LinkedList<>();
        mTopRightList = new LinkedList<>();
        mBottomLeftList = new LinkedList<>();
        mBottomRightList = new LinkedList<>();
        mBgReses = new ArrayList<>();
        mTagPaddingLR = Utils.dpToPx(15);
        mTagHeight = Utils.dpToPx(35);
        mRandom = new Random();
        mTags = new ArrayList<>();
        mShowingTags = new ArrayList<>();
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Posting defers the work until the current layout pass has finished, so getWidth and
     * getHeight are already valid.
     */
    private synchronized void showTags() {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    //必须等控件被measure后才添加
                    if (getWidth() <= 0 || getHeight() <= 0)
                        return;
                    //只做一次
                    if (mStatus != DoStatus.UNDO)
                        return;

                    if (mTags == null || mTags.isEmpty())
                        return;

                    // Refill the pool before any tag draws from it; a pass takes at most five, one
                    // per tag.
                    resetTagBackground();

                    mTopLeftList.clear();
                    mTopRightList.clear();
                    mBottomLeftList.clear();
                    mBottomRightList.clear();

                    // Set before any addView, so the global-layout callbacks that adding views
                    // triggers find DOING and return.
                    mStatus = DoStatus.DOING;

                    mWidth = getWidth();
                    mHeight = getHeight();
                    mLrPadding = getPaddingRight() + getPaddingLeft();
                    mTbPadding = getPaddingBottom() + getPaddingTop();

                    // Removed from the queue so the middle tag is not placed again in a corner.
                    BoardTagInfo centerInfo = mTags.remove(mRandom.nextInt(mTags.size()));
                    addTextView(centerInfo, new int[]{mWidth / 2, mHeight / 2}, Position.CENTER);

                    // Content area split into a 5 by 5 grid; for 500 by 300 with no padding a cell
                    // is 100 by 60.
                    int w = (mWidth - mLrPadding) / 5;
                    int h = (mHeight - mTbPadding) / 5;

                    // Column 3 and row 3 are skipped, so each zone gets four cells from columns
                    // 1-2 or 4-5 and rows 1-2 or 4-5; with 100 by 60 cells the top-left candidates
                    // are (0,0), (0,60), (100,0) and (100,60).
                    for (int col = 1; col <= 5; col++) {//列
                        for (int row = 1; row <= 5; row++) {
                            //记录四个角的相对坐标
                            int[] points = new int[]{(col - 1) * w, (row - 1) * h};

                            if (col >= 2.5 && col <= 3.5)
                                continue;

                            if (col < 2.5) {
                                if (row < 2.5) {
                                    mTopLeftList.add(points);
                                } else if (row > 3.5) {
                                    mBottomLeftList.add(points);
                                }

                            } else if (col > 3.5) {
                                if (row < 2.5) {
                                    mTopRightList.add(points);
                                } else if (row >= 3.5) {
                                    mBottomRightList.add(points);
                                }
                            }

                        }
                    }

                    // Zones are used in the order top-left, bottom-right, top-right, bottom-left,
                    // one tag each, which spreads them diagonally.
                    int i = 1;
                    while (!mTags.isEmpty()) {
                        BoardTagInfo info = mTags.remove(mRandom.nextInt(mTags.size()));
                        int[] p = null;
                        Position position = null;
                        if (i == 1 && !mTopLeftList.isEmpty()) {
                            p = mTopLeftList.remove(mRandom.nextInt(mTopLeftList.size()));
                            position = Position.LEFT_TOP;
                        } else if (i == 2 && !mBottomRightList.isEmpty()) {
                            p = mBottomRightList.remove(mRandom.nextInt(mBottomRightList.size()));
                            position = Position.RIGHT_BOTTOM;
                        } else if (i == 3 && !mTopRightList.isEmpty()) {
                            p = mTopRightList.remove(mRandom.nextInt(mTopRightList.size()));
                            position = Position.RIGHT_TOP;
                        } else if (i == 4 && !mBottomLeftList.isEmpty()) {
                            p = mBottomLeftList.remove(mRandom.nextInt(mBottomLeftList.size()));
                            position = Position.LEFT_BOTTOM;
                        }
                        // p stays null once i passes 4, so any tag beyond the fifth is dropped;
                        // the cap in setTags keeps it at five.
                        if (p != null) {
                            addTextView(info, p, position);
                        }
                        i++;
                    }

                    mStatus = DoStatus.COMPLETED;
                }
            });
        }
    }

    private void resetTagBackground() {
        mBgReses.clear();
        mBgReses.add(R.drawable.quavitix_bg_tag_green);
        mBgReses.add(R.drawable.quavitix_bg_tag_blue);
        mBgReses.add(R.drawable.quavitix_bg_tag_red);
        mBgReses.add(R.drawable.quavitix_bg_tag_purple);
        mBgReses.add(R.drawable.quavitix_bg_tag_orange);
    }

    /**
     * Builds one tag view, works out its margins from location and position, and adds it; for
     * CENTER location is the view centre, otherwise a grid corner.
     */
    private void addTextView(@NonNull final BoardTagInfo info, int[] location, @NonNull Position position) {
        final TextView textView = new TextView(getContext());
        textView.setText(info.getName());
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundResource(mBgReses.remove(mRandom.nextInt(mBgReses.size())));
        textView.setPadding(mTagPaddingLR, Utils.dpToPx(8), mTagPaddingLR, Utils.dpToPx(12));
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setIncludeFontPadding(false);
        // UNSPECIFIED gives the natural single-line width, which the placement below needs before
        // the view is laid out.
        textView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int tagWidth = textView.getMeasuredWidth();

        int x = location[0];
        int y = location[1];


        // For CENTER the centre point becomes a top-left margin: width 500, no padding, tag width
        // 120 gives x = 250 - 60 = 190.
        if (position == Position.CENTER) {
            x = x - tagWidth / 2 - mLrPadding / 2;
            y = y - mTagHeight / 2 - mTbPadding / 2;
            mCenterRect = new Rect(x, y, x + tagWidth, y + mTagHeight);

        } else {
            // Pulls the tag back inside the content area: at x 400 with width 150 in a 500 px
            // area, x becomes 350.
            if (x + tagWidth  > mWidth - mLrPadding) {
                x = mWidth - tagWidth  - mLrPadding;
            }
            if (y + mTagHeight > mHeight - mTbPadding) {
                y = mHeight - mTagHeight - mTbPadding;
            }


            // Each branch tests the overlap with the middle tag that is possible from its zone and
            // moves the tag vertically to just above or below it, 2 px away.
            if (mCenterRect != null) {
                int space = 2;
                switch (position) {
                    // Example: height 300 and tag height 90 put the middle tag at top 105; a
                    // left-top tag at y 60 would reach 150, so it moves to 105 - 90 - 2 = 13.
                    case LEFT_TOP:{
                        int top = y + mTagHeight;
                        int right = x + tagWidth;
                        if (top > mCenterRect.top && right > mCenterRect.left) {
                            y = mCenterRect.top - mTagHeight - space;
                        }
                    }

                    break;
                    case LEFT_BOTTOM:{
                        int right = x + tagWidth;
                        if (y < mCenterRect.bottom && right > mCenterRect.left) {
                            y = mCenterRect.bottom + space;
                        }
                    }

                    break;
                    // A right-bottom tag starting above the middle tag's bottom and left of its
                    // right edge moves to bottom + 2.
                    case RIGHT_BOTTOM:{
                        if (x < mCenterRect.right && y < mCenterRect.bottom) {
                            y = mCenterRect.bottom + space;
                        }
                    }

                    break;
                    case RIGHT_TOP:{
                        if (x < mCenterRect.right && (y + mTagHeight) > mCenterRect.top) {
                            y = mCenterRect.top - mTagHeight - space;
                        }
                    }

                    break;
                }
            }
        }


        // FrameLayout places children at padding plus margin, so these content-relative
        // coordinates are offset by the left and top padding.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, mTagHeight);
        lp.leftMargin = x;
        lp.topMargin = y;
        addView(textView, lp);

        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String action = info.getAction();
                if (info != null) {
                    if (action.startsWith("ralderex://")) {
                        UriHelper.openUri(getContext(), action, "", null);
                    } else {
                        WVUriHelper.start(getContext(), action);
                    }
                }
            }
        });
    }

    /**
     * Drops pending posts, views, mTags and mShowingTags. A later setTags with the same set is
     * then treated as changed and is drawn again.
     */
    public void clear() {
        mHandler.removeCallbacksAndMessages(null);
        removeAllViews();
        // mStatus is left as is; nothing is drawn again until setTags sets it back to UNDO.
        mTags.clear();
        mShowingTags.clear();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so layout callbacks only reach a view that
        // is on screen.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);

        if (mHandler != null) {
            // Drops pending setTags and placement posts so none runs after the view has left the
            // window.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onGlobalLayout() {
        // Fires after every layout pass; the posted work does nothing unless the state is UNDO, so
        // only the first measured pass after a change places tags.
        showTags();
    }

    public void setTags(@Nullable List<BoardTagInfo> tags) {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A null or empty list keeps isDiff true, so the views are removed and
                    // showTags returns at its empty-queue check.
                    boolean isDiff = true;

                    List<BoardTagInfo> updateTags = null;
                    if (tags != null && !tags.isEmpty()) {
                        if (tags.size() > MAX_COUNT) {
                            // subList is a view of the caller's list; it is read here in the
                            // posted run, and its elements are copied into mShowingTags below.
                            updateTags = tags.subList(0, MAX_COUNT);
                        } else {
                            updateTags = tags;
                        }
                    }

                    // Same size and every new tag found by equals counts as unchanged;
                    // multiplicity is not compared, so [a, a] against shown [a, b] is treated as
                    // equal.
                    if (updateTags != null && updateTags.size() == mShowingTags.size()) {
                        isDiff = false;
                        for (BoardTagInfo tag : updateTags) {
                            if (!mShowingTags.contains(tag)) {
                                //有一个标签不同就重新赋值
                                isDiff = true;
                                break;
                            }
                        }
                    }

                    if (isDiff) {
                        mShowingTags.clear();
                        if (updateTags != null) {
                            mShowingTags.addAll(updateTags);
                        }
                        mTags.clear();
                        mTags.addAll(mShowingTags);

                        removeAllViews();
                        // Back to UNDO so the posted pass, or the next layout callback, can place
                        // the new set.
                        mStatus = DoStatus.UNDO;
                        showTags();
                    }
                }
            });
        }
    }
}
