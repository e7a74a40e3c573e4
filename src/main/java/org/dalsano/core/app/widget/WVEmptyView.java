/*
 * Shows a placeholder panel in place of content, with an icon, a tip text and an optional button,
 * set up for one of three EmptyViewType states. init inflates the layout and applies icon size,
 * top margin and texts from XML attributes. show then picks the message, icon and button text for
 * the type, falling back to built-in defaults, makes the panel visible and records the type. A tap
 * on the button, or on the whole panel in the NO_NET case, hides the panel and passes the recorded
 * type to the EmptyViewClickedListener.
 */
package org.dalsano.core.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import org.quavitix.app.R;
import org.dalsano.core.util.Utils;

public class WVEmptyView extends LinearLayout {
	
	/**
	 * Chosen in show; each value selects its own default message, icon and button text.
	 */
	public enum EmptyViewType
	{
		/**所有空状态的消息均为如下提示：<br/>
		 *    暂无相关记录哦~<br/>
		 */
		NO_DATA,	
		/**所有无网路状态的消息均为如下提示：<br/>
		 *	<p style="text-indent:2em">啊偶，网络不太好，轻触屏幕重新加载 ~</p><br/>
		 *  用户手动点击时恢复重新加载
		 */
		NO_NET,		
		/**所有错误状态的消息均为如下提示：<br/>
		 * <p> 网络不给力啊~</p><br/>
		 *	通过点击“重新加载”回复重新加载
		 */
		NET_ERR,
	}
	
	/**刷新页面Listener*/
	public interface EmptyViewClickedListener
	{	
		/**用户点击刷新页面时，该View会先被设置为Gone再回调<br/>
		 * @param currentType 进入该组件时的类型
		 */
		void onClick(EmptyViewType currentType);
	}
	
	private ImageView mIconView;						//图标
	private TextView mTipView;							//内容
	private TextView mBtnView;							//按钮
	/**
	 * Cleared in onDetachedFromWindow, so it must be set again after the view is reattached.
	 */
	@Nullable private EmptyViewClickedListener mListener;	//事件侦听器

	/**
	 * Null until the first show call; this value is what the click paths hand to the listener.
	 */
	@Nullable private EmptyViewType mType;				//当前处于的类型

	/**
	 * Icon size and top margin come from the EmptyView attributes, defaulting to 150x110 dp and 75
	 * dp.
	 */
	private int mIconWidth;	/* 默认宽度 */
	private int mIconHeight;	/* 默认高度 */
	private int mTop;	/* 默认距离顶部的高度 */

	public WVEmptyView(Context context) {
		super(context);
		init(null);
	}

	public WVEmptyView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public WVEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		// Attached to this view so the children can be found by id right after.
		LayoutInflater.from(getContext()).inflate(R.layout.quavitix_wgt_empty_view, this, true);

		TypedArray typedArray = null;
		String tipText;
		String btnText;
		try {
			typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.EmptyView);

			mIconWidth = typedArray.getDimensionPixelSize(R.styleable.EmptyView_iconWidth, Utils.dpToPx(150));
			mIconHeight = typedArray.getDimensionPixelSize(R.styleable.EmptyView_iconHeight, Utils.dpToPx(110));
			mTop = typedArray.getDimensionPixelSize(R.styleable.EmptyView_iconTop, Utils.dpToPx(75));

			tipText = typedArray.getString(R.styleable.EmptyView_tipText);
			btnText = typedArray.getString(R.styleable.EmptyView_btnText);
		} finally {
			if (null != typedArray) {
				typedArray.recycle();
			}
		}

		mIconView = findViewById(R.id.empty_view_icon);
		// The icon's params are LinearLayout params because it sits in this LinearLayout; they are
		// changed in place.
		LayoutParams params = (LayoutParams) mIconView.getLayoutParams();
		params.width = mIconWidth;
		params.height = mIconHeight;
		params.topMargin = mTop;
		mIconView.requestFocus();


		mTipView = findViewById(R.id.empty_view_tip);
		mTipView.setText(tipText);

		mBtnView = findViewById(R.id.empty_view_btn);
		// The button is shown only when btnText has text; otherwise it takes no space.
		if(!TextUtils.isEmpty(btnText)) {
			mBtnView.setText(btnText);
			mBtnView.setVisibility(VISIBLE);
		} else {
			mBtnView.setVisibility(GONE);
		}

		mBtnView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The panel is hidden before the callback, so the listener can show it again with
				// a new type.
				WVEmptyView.this.setVisibility(GONE);
				if(null != mListener)
					mListener.onClick(mType);
			}
		});
	}

	/**
	 * Same rule as in init: an empty string hides the button.
	 */
	private void setBtnText(String btnText) {
		if(!TextUtils.isEmpty(btnText)) {
			mBtnView.setText(btnText);
			mBtnView.setVisibility(VISIBLE);
		} else {
			mBtnView.setVisibility(GONE);
		}
	}

	/**
	 * 设置显示的图标
	 * @param iconRes 显示的资源图片
	 */
	private void setIcon(int iconRes) {
		mIconView.setImageResource(iconRes);
	}
	
	/**
	 * 设置显示信息内容
	 * @param msg 设置显示消息
	 */
	private void setMessage(String msg) {
		mTipView.setText(msg);
	}
	
	/**
	 * 设置显示无网络的特殊Handler(点击整个区域都可以重新加载)
	 */
	private void setNoNetOnClickListener() {
		setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The cast picks View's setOnClickListener, since a bare null would match both
				// overloads; removing the handler makes the whole-panel tap fire once per NO_NET
				// show.
				WVEmptyView.this.setOnClickListener((OnClickListener) null);
				WVEmptyView.this.setVisibility(GONE);
				if(null != mListener)
					mListener.onClick(mType);
			}
		});
	}
	
	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		mListener = null;
	}

	/**
	 * 设置图片距离顶部的距离
	 * @param top 顶部间距
	 */
	public void setIconTop(int top) {
		LayoutParams params = (LayoutParams) mIconView.getLayoutParams();
		params.topMargin = top;
		mIconView.requestFocus();
	}
	
	/**
	 * 设置空页面被点击时的事件Listener
	 * @param listener 点击事件Listener
	 */
	public void setOnClickListener(EmptyViewClickedListener listener) {
		mListener = listener;
	}
	
	/**
	 * 使用默认图标和文字显示指定类型的提示
	 * @param type 显示信息的类型
	 */
	public void show(EmptyViewType type) {
		// An icon of -1 and null captions make show use every default for the type.
		show(type, -1, null, null);
	}
	
	/**
	 * 显示提示信息View的方法
	 * @param type 显示信息的类型
	 * @param icon 显示的提示图标
	 * @param caption 显示的提示标题
	 * @param btnCaption 显示的按钮
	 */
	public void show(@Nullable EmptyViewType type,int icon, String caption, String btnCaption) {
		// A null type is shown as NET_ERR.
		if(null == type)
			type = EmptyViewType.NET_ERR;
		
		switch (type) {
			case NO_NET:
				setMessage(TextUtils.isEmpty(caption) ? "\u554a\u5076\uff0c\u7f51\u7edc\u4e0d\u592a\u597d\uff0c\u8f7b\u89e6\u5c4f\u5e55\u91cd\u65b0\u52a0\u8f7d ~" : caption);
				// Any icon id of zero or less selects the default drawable.
				setIcon(icon <= 0 ? R.drawable.ic_network_check : icon);
				// With no button caption the NO_NET button stays hidden, and the next line makes
				// the whole panel the tap target instead.
				setBtnText(TextUtils.isEmpty(btnCaption) ? "" : btnCaption);
				setNoNetOnClickListener();
				break;
			case NO_DATA:
				setMessage(TextUtils.isEmpty(caption) ? "\u6682\u65e0\u76f8\u5173\u8bb0\u5f55\u54e6~" : caption);
				setIcon(icon <= 0 ? R.mipmap.ic_launcher : icon);
				setBtnText(TextUtils.isEmpty(btnCaption) ? "" : btnCaption);
				break;
			case NET_ERR:
				setMessage(TextUtils.isEmpty(caption) ? "\u7f51\u7edc\u4e0d\u7ed9\u529b\u554a~" : caption);
				setIcon(icon <= 0 ? R.drawable.ic_network_check : icon);
				// NET_ERR always shows a button, using a built-in default label when none is
				// given.
				setBtnText(TextUtils.isEmpty(btnCaption) ? "\u91cd\u65b0\u52a0\u8f7d" : btnCaption);
				break;
			default:
				break;
		}
		
		// The type is recorded after the content is set, so later taps report this type.
		this.setVisibility(View.VISIBLE);
		mType = type;
	}
}
