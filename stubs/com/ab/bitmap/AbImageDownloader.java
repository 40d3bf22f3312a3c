package com.ab.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the com.ab framework's AbImageDownloader: display(imageView, url) downloads the
 * image on a background thread, decodes it at about width x height and sets it on the view on
 * the main thread (loaded images are kept in a memory cache). Meanwhile the loading image and the
 * loading view (set just before display) are shown; an empty URL shows the no-image picture, a
 * failed download the error picture. A view reused for another URL before its image came keeps
 * only the last one.
 */
public class AbImageDownloader {

	private static final ExecutorService executor = Executors.newFixedThreadPool(3);
	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
			8 * 1024 * 1024) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};
	/** the URL each view waits for (main thread only) */
	private static final Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();

	private int width = 0;
	private int height = 0;
	private int type = 0;
	private int loadingImage = 0;
	private int errorImage = 0;
	private int noImage = 0;
	private View loadingView;

	public AbImageDownloader(Context context) {
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * 图片处理类型: 1 scales the image to exactly width x height, 2 scales it to fit inside
	 * width x height keeping its shape, anything else keeps the decoded size.
	 */
	public void setType(int type) {
		this.type = type;
	}

	public void setLoadingImage(int resId) {
		this.loadingImage = resId;
	}

	public void setErrorImage(int resId) {
		this.errorImage = resId;
	}

	public void setNoImage(int resId) {
		this.noImage = resId;
	}

	/** 下载中显示的 View (e.g. a progress bar); it is hidden when the image has come */
	public void setLoadingView(View loadingView) {
		this.loadingView = loadingView;
	}

	/**
	 * 显示网络图片
	 */
	public void display(final ImageView imageView, final String url) {
		final View progressView = loadingView;
		pending.remove(imageView);
		if (TextUtils.isEmpty(url)) {
			setImage(imageView, null, noImage, progressView);
			return;
		}
		final String key = url + "#" + width + "x" + height + "#" + type;
		Bitmap cached = cache.get(key);
		if (cached != null) {
			setImage(imageView, cached, 0, progressView);
			return;
		}
		if (loadingImage != 0) {
			imageView.setImageResource(loadingImage);
		}
		if (progressView != null) {
			progressView.setVisibility(View.VISIBLE);
		}
		pending.put(imageView, url);
		final int w = width;
		final int h = height;
		final int t = type;
		final int error = errorImage;
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = load(url, w, h, t);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (bitmap != null) {
							cache.put(key, bitmap);
						}
						if (url.equals(pending.get(imageView))) {
							pending.remove(imageView);
							setImage(imageView, bitmap, error, progressView);
						}
					}
				});
			}
		});
	}

	/** Shows the bitmap, or else the picture resId (if any), and hides the loading view. */
	private void setImage(ImageView imageView, Bitmap bitmap, int resId, View progressView) {
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else if (resId != 0) {
			imageView.setImageResource(resId);
		}
		if (progressView != null) {
			progressView.setVisibility(View.GONE);
		}
	}

	/** Downloads and decodes the image; null when that fails. */
	private static Bitmap load(String url, int width, int height, int type) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
			byte[] data = out.toByteArray();

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, options);
			// Decodes at the largest power-of-two reduction still at least width x height.
			int sample = 1;
			if (width > 0 && height > 0) {
				while (options.outWidth / (sample * 2) >= width
						&& options.outHeight / (sample * 2) >= height) {
					sample *= 2;
				}
			}
			options.inJustDecodeBounds = false;
			options.inSampleSize = sample;
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
			if (bitmap == null || width <= 0 || height <= 0) {
				return bitmap;
			}
			if (type == 1) {
				return Bitmap.createScaledBitmap(bitmap, width, height, true);
			} else if (type == 2) {
				float scale = Math.min((float) width / bitmap.getWidth(),
						(float) height / bitmap.getHeight());
				return Bitmap.createScaledBitmap(bitmap,
						Math.max(1, Math.round(bitmap.getWidth() * scale)),
						Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
			}
			return bitmap;
		} catch (Exception e) {
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
