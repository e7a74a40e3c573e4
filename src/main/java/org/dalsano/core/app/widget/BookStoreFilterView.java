/*
 * A FrameLayout that inflates a filter panel with three groups: a sort RadioGroup, a FlexboxLayout
 * of type buttons built from a SparseArray, and a status RadioGroup. Each selection updates the
 * sortType, selectedType or statusType field and reports all three, plus the type label, to one
 * OnFilterChangeListener. setShowType decides whether the sort row applies, and restoreFilters
 * reads that choice, so it should run first. setTypeFilterButton must run before restoreFilters so
 * the type button can be found by its key. setState switches the panel between hidden, shown, and
 * a summary bar that slides 45dp over one second to reveal or hide the filter rows.
 */
package org.dalsano.core.app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayout;

import org.quavitix.app.R;
import org.dalsano.core.util.Utils;
import org.dalsano.core.util.XMViewUtil;

public class BookStoreFilterView extends FrameLayout {
    /**
     * These are the status codes held in statusType and sent to the listener; note the order 0, 3,
     * 1 rather than 0, 1, 2.
     */
    private static final int STATUS_ALL = 0;
    private static final int STATUS_END = 3;
    private static final int STATUS_SERILIZATION = 1;

    private FrameLayout layoutTop;
    private LinearLayout layoutFilter;
    private RadioGroup filterGroup1, filterGroup3;
    private RadioButton hotButton, newestButton, scoreButton;
    private View group1View;
    private FlexboxLayout filterGroup2;
    @NonNull
    private String selectedLabel = "全部";
    /**
     * Starting at -1 lets the first setState call pass the same-state check, whatever state it
     * asks for.
     */
    private int state = -1;
    /**
     * These five values are the states accepted by setState; TYPE_SHOW (2) is also compared
     * against the showType value in setShowType.
     */
    private static final int TYPE_HIDE = 1;
    private static final int TYPE_SHOW = 2;
    private static final int TYPE_TOP = 3;
    private static final int TYPE_FILTER = 4;
    private static final int TYPE_FILTER_TOP = 5;

    private OnFilterChangeListener listener;
    private String channelType;

    //1--普通页面（小说书城， 电台等)   2 -- 限时 / 限免页面
    private int showType;

    public void setChannelType(String channel) {
        channelType = channel;
    }

    public BookStoreFilterView(@NonNull Context context) {
        super(context);
        init();
    }

    public BookStoreFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookStoreFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public @interface UIState {
    }

    private TextView topFilter;

    /**
     * Sort codes are 1 for hot, 2 for newest and 3 for score, matching the mapping in
     * checkedListener.
     */
    private int sortType = 1;
    /**
     * This is the SparseArray key of the checked type button, and the tag used to find that button
     * again.
     */
    private int selectedType = 0;
    private int statusType = STATUS_ALL;

    private void init() {
        // Swallow clicks so they do not reach the views underneath
        setOnClickListener(BookStoreFilterView::onRootClick);
        LayoutInflater.from(getContext()).inflate(R.layout.quavitix_book_store_filter_view, this, true);
        layoutTop = findViewById(R.id.layout_top);
        topFilter = findViewById(R.id.top_filter);
        layoutFilter = findViewById(R.id.layout_filter);
        filterGroup1 = findViewById(R.id.filter_group_1);
        group1View = findViewById(R.id.view_group1);
        hotButton = findViewById(R.id.filter_hot);
        newestButton = findViewById(R.id.filter_newest);
        scoreButton = findViewById(R.id.filter_score);
        filterGroup2 = findViewById(R.id.filter_group_2);
        filterGroup3 = findViewById(R.id.filter_group_3);
        // Both radio groups share one listener, which tells them apart by the checked view id.
        filterGroup1.setOnCheckedChangeListener(checkedListener);
        filterGroup3.setOnCheckedChangeListener(checkedListener);
        layoutTop.setOnClickListener(topClickListener);
    }

    private static void onRootClick(View view) {
    }

    @NonNull
    private View.OnClickListener typeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(@NonNull View v) {
            if (!(v.getTag() instanceof Integer)) {
                return;
            }
            int iTag = (int) v.getTag();
            // A click on the already selected button forces it checked again and reports nothing.
            if (iTag == selectedType) {
                checkTypeButton(selectedType, true);
                return;
            }
            checkTypeButton(selectedType, false);
            selectedType = iTag;
            selectedLabel = ((RadioButton) v).getText().toString().trim();

            // The fields are updated even when no listener is set.
            if (listener != null) {
                listener.onFilterChanged(sortType, selectedType, statusType, selectedLabel);
            }
        }
    };

    /**
     * Looks up the type button by its integer tag and does nothing if no CustomRadioButton carries
     * that tag.
     */
    public void checkTypeButton(int iTag, boolean checked) {
        final View v = filterGroup2.findViewWithTag(iTag);
        if (v == null || !(v instanceof CustomRadioButton)) {
            return;
        }
        ((CustomRadioButton) v).setCheckedInternal(checked, false);
    }

    @NonNull
    private View.OnClickListener topClickListener = new View.OnClickListener() {
        @Override
        public void onClick(@NonNull View v) {
            if (v.getId() == R.id.layout_top) {
                setState(TYPE_TOP);
            }
        }
    };

    /**
     * RadioGroup.clearCheck and check each fire checkedListener, so with a listener set, restoring
     * reports the values held at each moment. The clear fires with id -1, which matches no branch
     * and reports the fields unchanged.
     */
    public void restoreFilters(int sortType, int selectedType, int statusType) {
        if (showType == 1) {
            this.sortType = sortType;
            filterGroup1.clearCheck();
            // A sort value outside 1 to 3 leaves the sort group with nothing checked.
            if (this.sortType == 1) {
                filterGroup1.check(R.id.filter_hot);
            } else if (this.sortType == 2) {
                filterGroup1.check(R.id.filter_newest);
            } else if (this.sortType == 3) {
                filterGroup1.check(R.id.filter_score);
            }
        }
        // The old type button is unchecked before selectedType is replaced, so at most one stays
        // checked.
        this.checkTypeButton(this.selectedType, false);
        this.selectedType = selectedType;
        this.checkTypeButton(selectedType, true);
        this.statusType = statusType;
        filterGroup3.clearCheck();
        if (this.statusType == STATUS_ALL) {
            filterGroup3.check(R.id.filter_all);
        } else if (this.statusType == STATUS_END) {
            filterGroup3.check(R.id.filter_end);
        } else if (this.statusType == STATUS_SERILIZATION) {
            filterGroup3.check(R.id.filter_serialization);
        }

        // Builds the summary text as type·status, with ·sort appended on the normal page. For
        // example, a type key with no button and no checked status gives the book_store_all string
        // twice, joined by "·".
        String label = "";
        final View v = filterGroup2.findViewWithTag(selectedType);
        if (v != null && v instanceof CustomRadioButton) {
            label += ((CustomRadioButton) v).getText();
        } else {
            label += getContext().getString(R.string.book_store_all);
        }
        label += "·";

        // With nothing checked, getCheckedRadioButtonId returns -1 and findViewById(-1) returns
        // null, so the fallback text is used.
        final View r = filterGroup3.findViewById(filterGroup3.getCheckedRadioButtonId());
        if (r != null && r instanceof RadioButton) {
            label += ((RadioButton) r).getText();
        } else {
            label += getContext().getString(R.string.book_store_all);
        }

        if (showType == 1) {
            label += "·";
            final View sortTypeIndicator = filterGroup1.findViewById(filterGroup1.getCheckedRadioButtonId());
            if (sortTypeIndicator != null && sortTypeIndicator instanceof RadioButton) {
                label += ((RadioButton) sortTypeIndicator).getText();
            } else {
                label += getContext().getString(R.string.book_store_hot);
            }
        }
        topFilter.setText(label);
    }

    @NonNull
    private RadioGroup.OnCheckedChangeListener checkedListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Without a listener, returning here also leaves sortType and statusType untouched, so
            // a later listener sees the older values.
            if (listener == null) {
                return;
            }
            if (checkedId == R.id.filter_hot) {
                sortType = 1;
            } else if (checkedId == R.id.filter_newest) {
                sortType = 2;
            } else if (checkedId == R.id.filter_score) {
                sortType = 3;
            } else if (checkedId == R.id.filter_all) {
                statusType = STATUS_ALL;
            } else if (checkedId == R.id.filter_end) {
                statusType = STATUS_END;
            } else if (checkedId == R.id.filter_serialization) {
                statusType = STATUS_SERILIZATION;
            }
            listener.onFilterChanged(sortType, selectedType, statusType, selectedLabel);
        }
    };

    public void setOnBookStoreCheckedListener(OnFilterChangeListener listener) {
        this.listener = listener;
    }

    /**
     * One animator is shared by all states, so each accepted setState cancels any slide still
     * running before it starts another.
     */
    private ObjectAnimator animator;

    /**
     *
     * @param type 1 普通类型 2 限非
     */
    public void setShowType(int type) {
        this.showType = type;
        // Only type 2 is treated as the limited page: there the sort row is hidden and sort is
        // fixed at 3 (score). Any other value sets sort to 1, relabels the hot and newest buttons,
        // and hides the score button.
        if (type != TYPE_SHOW) {
            sortType = 1;
            XMViewUtil.setText(hotButton, getContext().getString(R.string.book_store_hot));
            XMViewUtil.setText(newestButton, getContext().getString(R.string.store_newest));
            scoreButton.setVisibility(GONE);
        } else {
            sortType = 3;
            group1View.setVisibility(GONE);
            filterGroup1.setVisibility(GONE);
        }
    }

    public void setState(@UIState int state) {
        // For this channel on the normal page the view is hidden whatever state is asked for, and
        // the state is not recorded.
        if (!TextUtils.isEmpty(channelType) && TextUtils.equals(channelType, "出版") && showType == 1) {
            setVisibility(GONE);
            return;
        }
        // Repeating the current state is a no-op, so an animation is not replayed.
        if (this.state == state) {
            return;
        }
        // SHOW is ignored while already visible, and state is not recorded in that case.
        if (state == TYPE_SHOW && getVisibility() == VISIBLE) {
            return;
        }
        // FILTER needs either inner panel to be visible; otherwise there is nothing to collapse.
        if (state == TYPE_FILTER) {
            if (layoutTop.getVisibility() != VISIBLE && layoutFilter.getVisibility() != VISIBLE) {
                return;
            }
        }
        this.state = state;
        // ObjectAnimator.cancel also calls onAnimationEnd on the old listeners, so a cancelled TOP
        // or FILTER slide still hides layoutTop.
        if (animator != null) {
            animator.cancel();
        }

        if (state == TYPE_HIDE) {
            setVisibility(GONE);
        } else if (state == TYPE_SHOW) {
            // SHOW makes the outer view visible with both inner panels hidden.
            layoutFilter.setVisibility(GONE);
            layoutTop.setVisibility(GONE);
            setVisibility(VISIBLE);
        } else if (state == TYPE_TOP) {
            // TOP slides the summary bar up 45dp over 1000 ms, shows the filter rows as it starts
            // and hides the bar when it ends. translationY stays at -45dp afterwards, which
            // FILTER_TOP starts from.
            animator = ObjectAnimator.ofFloat(layoutTop, FrameLayout.TRANSLATION_Y, 0f, -Utils.dpToPx(45f));
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(1000);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    layoutFilter.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    layoutTop.setVisibility(GONE);
                }
            });
            animator.start();
        } else if (state == TYPE_FILTER) {
            // FILTER runs the same slide but hides the filter rows at the start, so both inner
            // panels end up gone.
            animator = ObjectAnimator.ofFloat(layoutTop, FrameLayout.TRANSLATION_Y, 0f, -Utils.dpToPx(45f));
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(1000);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    layoutFilter.setVisibility(GONE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    layoutTop.setVisibility(GONE);
                }
            });
            animator.start();
        } else if (state == TYPE_FILTER_TOP) {
            // FILTER_TOP slides the bar back from -45dp to 0, showing it and hiding the filter
            // rows at the start; there is no end handler.
            animator = ObjectAnimator.ofFloat(layoutTop, FrameLayout.TRANSLATION_Y, -Utils.dpToPx(45f), 0f);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(1000);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    layoutFilter.setVisibility(GONE);
                    layoutTop.setVisibility(VISIBLE);
                }

            });
            animator.start();
        }
    }

    /**
     * Rebuilds the type buttons in ascending key order, since SparseArray keeps keys sorted. Each
     * button is tagged with its key for checkTypeButton and restoreFilters, and selectedType is
     * left as it was.
     */
    public void setTypeFilterButton(@NonNull SparseArray<String> types) {
        filterGroup2.removeAllViews();
        for (int i = 0; i < types.size(); i++) {
            final int key = types.keyAt(i);
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_store_filter_button_view, null);
            final CustomRadioButton button = view.findViewById(R.id.filter_radio_button);
            button.setTag(key);
            XMViewUtil.setText(button, types.valueAt(i).toString());
            button.setOnClickListener(typeClickListener);
            filterGroup2.addView(view);
        }
    }

    /**
     * Receives the sort code (1 to 3), the type key, a STATUS_ value and the current type label.
     */
    public interface OnFilterChangeListener {
        void onFilterChanged(int sortType, int selectedType,int statusType, String label);
    }
}
