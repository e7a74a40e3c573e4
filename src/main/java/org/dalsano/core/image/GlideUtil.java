package org.dalsano.core.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * Static Glide helpers. Most catch and print exceptions, so a failed load leaves the placeholder
 * or an empty view rather than crashing.
 */
public class GlideUtil {

	/**
	 * 同步的方式预获取图片，请不要在主线程调用
	 * @param ctx Context对象
	 * @param target 图片地址
	 * @return  返回图片缓存地址
	 */
	@NonNull
	public static String preloadImage(@NonNull Context ctx, String target) {
		try {
			// Downloads the original full-size file into the disk cache without decoding or
			// resizing it.
			FutureTarget<File> future = Glide.with(ctx)
					.load(target)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
			// Blocks until the download finishes, which is why this must not run on the main
			// thread.
			File cacheFile = future.get();
			if (cacheFile != null && cacheFile.exists()) {
				return cacheFile.getPath();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns an empty string on any failure or missing file, never null, so callers must
		// check for empty.
		return "";
	}

	/**
	 * 普通图片加载
	 *
	 * @param ctx Context对象
	 * @param url 图片URL地址
	 * @param defResId 占位图资源ID
	 * @param pv 目标View控件
	 */
	public static void load(@NonNull Context ctx, String url, int defResId, @NonNull ImageView pv) {
		load(ctx, url, defResId, pv, false);
	}

	/**
	 * 普通图片加载
	 *
	 * @param ctx Context对象
	 * @param url 图片URL地址
	 * @param defResId 占位图资源ID
	 * @param pv 目标View控件
	 */
	public static void load(@NonNull Context ctx, String url, int defResId, @NonNull ImageView pv,
	                        boolean cacheSource) {
		// An empty URL shows the placeholder directly without starting a Glide request.
		if (TextUtils.isEmpty(url)) {
			pv.setImageResource(defResId);
			return;
		}
		load(ctx, url, defResId, pv, cacheSource, true);
	}

	/**
	 * 普通图片加载
	 *
	 * @param ctx       Context对象
	 * @param url       图片URL地址
	 * @param defResId  占位图资源ID
	 * @param pv        目标View控件
	 * @param animate 淡入效果
	 */
	public static void load(@NonNull Context ctx, String url, int defResId, @NonNull ImageView pv,
	                        boolean cacheSource, boolean animate) {
		// This check repeats the one in the caller because this overload is also public and can be
		// called directly.
		if (TextUtils.isEmpty(url)) {
			pv.setImageResource(defResId);
			return;
		}

		try {
			RequestBuilder<Drawable> builder = Glide.with(ctx).load(url);
			if (animate) {
				// The transition and dontAnimate calls change the builder in place, so their
				// return values can be ignored.
				builder.transition(DrawableTransitionOptions.withCrossFade());
			} else {
				builder.dontAnimate();
			}
			builder.apply(RequestOptions.placeholderOf(defResId).error(defResId).placeholder(defResId)
					.disallowHardwareConfig()
					.diskCacheStrategy(!cacheSource ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.RESOURCE))
					.into(pv);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 普通图片加载
	 *
	 * @param ctx Context对象
	 * @param url 图片URL地址
	 * @param defResId 占位图资源ID
	 * @param pv 目标View控件
	 */
	public static void load(@NonNull Context ctx, String url, int defResId, @NonNull ImageView pv,
	                        @NonNull BitmapTransformation trans) {
		if (TextUtils.isEmpty(url)) {
			try {
				// An empty URL still goes through Glide so the fallback image gets the same
				// transformation as a loaded one.
				Glide.with(ctx).load(defResId).transform(trans).into(pv);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}
		try {
			Glide.with(ctx).load(url).apply(
					RequestOptions.placeholderOf(defResId).error(defResId)
							.disallowHardwareConfig().transform(trans).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(pv);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 普通图片加载
	 *
	 * @param ctx Context对象
	 * @param defResId 占位图资源ID
	 * @param pv 目标View控件
	 */
	public static void load(@NonNull Context ctx, int defResId, @NonNull ImageView pv,
	                        @NonNull BitmapTransformation trans) {
		try {
			Glide.with(ctx).load(defResId).transform(trans).
					apply(RequestOptions.placeholderOf(defResId).error(defResId).
							disallowHardwareConfig().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).
					into(pv);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 加载本地资源gif，不需要预先分配占位图
	 *
	 * @param ctx Context对象
	 * @param resId 目标gif图片的资源ID
	 * @param pv 目标View控件
	 */
	public static void loadGIF(@NonNull Context ctx, int resId, @NonNull ImageView pv) {
		// A resource id of 0 is skipped, leaving the view's current image in place.
		if (resId == 0) {
			return;
		}
		try {
			Glide.with(ctx).asGif().load(resId).into(pv);
		} catch (Exception ignored) {
		}
	}

	/**
	 * 普通图片加载
	 *
	 * @param resId 本地资源ID
	 * @param pv 目标View控件
	 */
	public static void load(@DrawableRes int resId, @NonNull ImageView pv) {
		if (resId == 0) {
			return;
		}
		try {
			pv.setImageResource(resId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void load(@NonNull Context ctx, String url, Drawable defDrawable,
	                        @NonNull ImageView pv) {
		if (TextUtils.isEmpty(url)) {
			// Unlike the other overloads, an empty URL leaves the view unchanged and does not show
			// defDrawable.
			return;
		}
		try {
			Glide.with(ctx).load(url)
					.apply(RequestOptions.placeholderOf(defDrawable).error(defDrawable).
							disallowHardwareConfig().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(pv);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 带占位图的普通图片加载
	 *
	 * @param ctx Context对象
	 * @param uri 图片URI地址
	 * @param defResId 占位图资源ID
	 * @param pv 目标View控件
	 */
	public static void load(@NonNull Context ctx, Uri uri, int defResId, @NonNull ImageView pv) {
		try {
			Glide.with(ctx).load(uri).apply(RequestOptions.placeholderOf(defResId).
					error(defResId).
					disallowHardwareConfig().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(pv);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 普通GIF加载
	 *
	 * @param mContext
	 *            Context对象
	 * @param gifLink
	 *            图片URL地址
	 * @param defResId
	 *            占位图资源ID
	 * @param gifv
	 *            目标View控件
	 */
	public static void loadGif(@NonNull Context mContext, String gifLink, int defResId,
	                           @NonNull ImageView gifv) {
		if(TextUtils.isEmpty(gifLink)) {
			gifv.setImageResource(defResId);
			return;
		}
		try {
			// Loaded as an ordinary Drawable, so an animated GIF plays only if Glide decodes it as
			// one.
			Glide.with(mContext).load(gifLink).transition(DrawableTransitionOptions.withCrossFade())
					.apply(RequestOptions
							.placeholderOf(defResId).error(defResId).placeholder(defResId).
									disallowHardwareConfig().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(gifv);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 不带动画的图片加载方法
	 * @param ctx 引用的Context对象
	 * @param src 图片地址
	 * @param defResId 默认图片资源id
	 * @param pv 填充的ImageView对象
	 */
	public static void loadWithoutAnim(@NonNull Context ctx, String src, int defResId, @NonNull ImageView pv) {
		load(ctx, src, defResId, pv, false, false);
	}

	/**
	 * 圆形裁剪的图片加载方法
	 *
	 * @param ctx Context对象
	 * @param url 加载的地址
	 * @param defResId 默认资源id
	 * @param pv 填充的View对象
	 * @param animate 是否要加载时动画
	 */
	public static void loadWithCircle(@NonNull Context ctx, String url, int defResId, @NonNull ImageView pv,
	                                  boolean animate) {
		if (TextUtils.isEmpty(url)) {
			pv.setImageResource(defResId);
			return;
		}
		try {
			RequestBuilder<Drawable> builder = Glide.with(ctx).load(url);
			if (animate) {
				builder.transition(DrawableTransitionOptions.withCrossFade());
			} else {
				builder.dontAnimate();
			}
			builder.apply(RequestOptions.placeholderOf(defResId).transform(new CircleCrop()).
					error(defResId).disallowHardwareConfig().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(pv);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 仅从缓存加载图片
	 */
	public static void loadWithCache(@NonNull Context mContext, String url,
	                                 @DrawableRes int defHeader, @NonNull ImageView ivCourse) {
		// The request never goes to the network. On a cache miss it fails, and with no error
		// drawable set the placeholder stays. This method does not catch exceptions, unlike the
		// others.
		Glide.with(mContext).load(url).dontTransform()
				.apply(new RequestOptions().placeholder(defHeader).onlyRetrieveFromCache(true))
				.into(ivCourse);
	}
}
