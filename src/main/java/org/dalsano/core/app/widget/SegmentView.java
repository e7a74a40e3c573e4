/*
 * Builds a horizontal row of radio buttons from a list of captions and reports the checked one to
 * a single OnCheckListener. setTabs clears the row and calls addTab for each caption. addTab
 * inflates a button, picks an edge background by position and gives it the next sequential id, so
 * ids match child indexes. The private check handler, installed through the superclass, resets
 * middle buttons to the normal shape, marks the checked one and forwards it to the listener. After
 * the children are drawn, dispatchDraw paints evenly spaced divider lines with the shared paint.
 */
package org.dalsano.core.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.quavitix.app.R;
import org.dalsano.core.util.Utils;

public class SegmentView extends RadioGroup {

	/**
	 * Only consumer of check events; while it is null the check handler neither restyles buttons
	 * nor reports anything.
	 */
	@Nullable
	private OnCheckListener listener;         //按钮选择监听器
	/**
	 * Reset to 0 by setTabs and post-incremented in addTab, so each button's id equals its
	 * position.
	 */
	public int                      nextId;   //下一个按钮的id
	public final Paint              paint = new Paint(Paint.ANTI_ALIAS_FLAG); //分割线画笔
	/**
	 * Shared by every added button; weight 1 with wrap_content splits the row width evenly.
	 */
	private RadioGroup.LayoutParams layoutParams;                             //按钮排列规则
	private Drawable                singleDrawable;//只有一个按钮时作为按钮背景图
	private Drawable                leftDrawable;  //左侧的按钮背景图
	private Drawable                rightDrawable; //右侧的按钮背景图
	/**
	 * Middle-button shapes: normalDrawable restores unchecked middles and selectDrawable marks the
	 * checked middle, while edge buttons keep their left, right or single shape.
	 */
	private Drawable centerDrawable;               //中间的按钮背景图
	private Drawable normalDrawable;               //按钮正常状态的背景图
	private Drawable selectDrawable;               //选中时的背景图

	/**
	 * 按钮选择监听器
	 */
	public interface OnCheckListener {

		/**
		 * 被选中按钮时的回调函数
		 *
		 * @param checkedBox 被选中的按钮
		 * @param checkId    选中的按钮id
		 * @param tabName    当前按钮上显示的文本
		 */
		void onCheckChanged(RadioButton checkedBox, int checkId, String tabName);
	}

	/**
	 * 屏蔽RadioGroup的OnCheckedChangeListener,选中状态由内部监听器处理
	 */
	@Deprecated
	@Override
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {}

	public SegmentView(@NonNull Context context) {
		this(context, null);
	}

	public SegmentView(@NonNull Context context, AttributeSet attrs) {
		super(context, attrs);


			//分割线初始化
			setOrientation(RadioGroup.HORIZONTAL);
			/*默认实线*/
			paint.setColor(getResources().getColor(R.color.radio_stroke_color));
			paint.setStrokeWidth(Utils.dpToPx(1));

			//选择监听初始化
			init();

			//布局规则初始化
			layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.weight = 1; //默认权重=1,添加的button均分空间


		//button默认背景图初始化
		singleDrawable = context.getResources().getDrawable(R.drawable.radio_shape_single);
		leftDrawable = context.getResources().getDrawable(R.drawable.radio_shape_left);
		rightDrawable = context.getResources().getDrawable(R.drawable.radio_shape_right);
		centerDrawable = context.getResources().getDrawable(R.drawable.radio_shape_center);
		normalDrawable = context.getResources().getDrawable(R.drawable.radio_shape_center_normal);
		selectDrawable = context.getResources().getDrawable(R.drawable.radio_shape_center_select);
	}

	/**
	 * 设置每个按钮上显示的文字
	 *
	 * @param tabs 文字资源列表
	 */
	public void setTabs(@Nullable String[] tabs) {
		// Null or empty input leaves the current buttons untouched.
		if (tabs != null && tabs.length != 0) {
			removeAllViews();
			// Restarting ids at 0 keeps each id equal to its child index once the old buttons are
			// removed.
			nextId = 0;
			int tabCount = tabs.length;
			for(int i = 0;i < tabs.length;i++) {
				addTab(i, tabs[i], tabCount);
			}
		}
	}

	/**
	 * 设置每个按钮上显示的文字
	 *
	 * @param tabList 文字资源列表
	 */
	public void setTabs(@Nullable List<String> tabList) {
		if(tabList != null && tabList.size() != 0) {
			nextId = 0;
			removeAllViews();
			int tabCount = tabList.size();
			for(int i = 0;i < tabList.size();i++) {
				addTab(i, tabList.get(i), tabCount);
			}
		}
	}

	/**
	 * 在布局中添加一个按钮
	 *
	 * @param position 当前按钮是第几个添加的,从0开始
	 * @param tabName  当前按钮上显示的文字内容
	 * @param tabCount 总共有多少个按钮
	 */
	public void addTab(int position, String tabName, int tabCount) {
		// Inflated without attaching, so it can be added below with the shared weighted params.
		RadioButton radio = (RadioButton) LayoutInflater.from(getContext())
				.inflate(R.layout.quavitix_segment_view_layout, this, false);
		//如果只有1个时的背景
		if(tabCount == 1) {
			radio.setBackground(singleDrawable);
		} else if(tabCount > 1) {
			//有多个时要区分左右边和中间的背景图
			if(position == 0) {
				radio.setBackground(leftDrawable);
			} else if(position == tabCount - 1) {
				radio.setBackground(rightDrawable);
			}
		}
		//默认第一个按钮被选中
		if(position == 0) {
			// Only the first button starts checked.
			radio.setChecked(true);
		}
		radio.setId(nextId++);
		radio.setText(tabName);
		this.addView(radio, layoutParams); //设置权重&布局大小
	}

	/**
	 * 设置组件的点击监听
	 *
	 * @param listener 点击监听事件
	 */
	public void setOnItemCheckedListener(OnCheckListener listener) {
		this.listener = listener;
	}

	/**
	 * 初始化默认的选择监听器,对选中的状态做出显示,回调设置的点击监听器
	 */
	private void init() {
		// Goes through super because this class's own setOnCheckedChangeListener ignores its
		// argument.
		super.setOnCheckedChangeListener((group, checkedId) -> {
			if(listener != null) {
				//当前所有按钮样式切换成正常
				for(int i = 0;i < getChildCount();i++) {
					// The first and last children are skipped so their edge shapes are kept.
					if(i == 0 || i == getChildCount() - 1) {
						continue;
					}
					((RadioButton) getChildAt(i)).setBackground(normalDrawable);
				}

				//被单击的按钮切换成选中状态
				RadioButton checkBox = (RadioButton) this.findViewById(checkedId);
				// Because ids equal child indexes, this excludes the two edge buttons; e.g. with 4
				// buttons only ids 1 and 2 get selectDrawable.
				if(checkedId != 0 && checkedId != getChildCount() - 1 && checkBox != null) {
					checkBox.setBackground(selectDrawable);
				}
				if(checkBox != null) {
					listener.onCheckChanged(checkBox, checkedId, checkBox.getText().toString());
				}
			}
		});
	}

	/**
	 * 绘制按钮的分割线
	 *
	 * @param canvas 画布引用
	 */
	private void drawDividers(@NonNull Canvas canvas) {
		final int count = getChildCount();
		// Returning early avoids dividing by zero below.
		if(count == 0) return;
		final int orientation = getOrientation();
		final Paint paint = this.paint;
		//横向绘制分割线
		if(orientation == RadioGroup.HORIZONTAL) {
			// Integer division: a 301px-wide group with 3 buttons gives size 100 and lines at
			// x=100 and x=200, with the 1px remainder left at the end.
			final int size = (getWidth() / count);
			for(int i = 1;i < count;i++) {
				float x = i * size;
				canvas.drawLine(x, 0, x, getHeight() - 0, paint);
			}

		} else {
			//纵向绘制分割线
			final int size = (getHeight() / count);
			for(int i = 1;i < count;i++) {
				float y = i * size;
				canvas.drawLine(0, y, getWidth() - 0, y, paint);
			}
		}
	}

	/**
	 * Drops the listener reference, so later checks are neither restyled nor reported.
	 */
	public void clear() {
		listener = null;
	}

	@Override
	public final void dispatchDraw(Canvas canvas) {
		// Children draw first, so the divider lines appear over the button backgrounds.
		super.dispatchDraw(canvas);
		drawDividers(canvas);
	}
}
