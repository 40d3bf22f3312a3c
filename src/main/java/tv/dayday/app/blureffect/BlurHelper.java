/*
 * Blurs a bitmap with repeated one-dimensional box averages. blur copies the pixels into an int
 * array and calls blurRowsTurned six times, two per pass. Each call averages along rows and writes
 * the result transposed. The second call of a pair therefore averages the original columns and
 * restores the orientation. The two arrays take turns as input and output, and the final pixels
 * end up back in the first array.
 */
package tv.dayday.app.blureffect;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap in plain Java: three box blur passes, each over the rows and then the columns,
 * which comes close to a Gaussian blur.
 */
public class BlurHelper {

	/**
	 * Three box passes approximate a Gaussian. More passes give a smoother result but cost two
	 * full sweeps each.
	 */
	private static final int PASSES = 3;

	/**
	 * Returns a new ARGB_8888 bitmap; the source is left as it is. Pixels past the edges count as
	 * the edge pixel. A radius of 0 gives a plain copy.
	 */
	public static Bitmap blur(Context context, Bitmap source, int radius) {
		int width = source.getWidth();
		int height = source.getHeight();
		int[] pixels = new int[width * height];
		// Same size as pixels but read as height by width, because it holds the transposed image.
		int[] turned = new int[width * height];
		source.getPixels(pixels, 0, width, 0, 0, width, height);
		for (int i = 0; i < PASSES; i++) {
			// Each call blurs the rows and writes them as columns, so two calls blur both ways
			// and turn the image back.
			blurRowsTurned(pixels, turned, width, height, radius);
			// Width and height are swapped because the input is transposed. Example: a 4 by 2
			// image goes to turned as 2 by 4 and comes back as 4 by 2.
			blurRowsTurned(turned, pixels, height, width, radius);
		}
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		result.setPixels(pixels, 0, width, 0, 0, width, height);
		return result;
	}

	/**
	 * Averages each pixel of in (width by height) with the radius pixels on each side of its row
	 * and writes the result to out at the turned position (out is height by width).
	 */
	private static void blurRowsTurned(int[] in, int[] out, int width, int height, int radius) {
		// The window spans radius pixels on each side plus the centre. Example: radius 2 averages
		// 5 pixels.
		int size = 2 * radius + 1;
		for (int y = 0; y < height; y++) {
			int row = y * width;
			int a = 0, r = 0, g = 0, b = 0;
			for (int i = -radius; i <= radius; i++) {
				// Clamping the index repeats the edge pixel. Example: with radius 2 the first
				// window adds in[row] three times, then in[row+1] and in[row+2].
				int p = in[row + Math.min(Math.max(i, 0), width - 1)];
				// The unsigned shift keeps alpha in 0 to 255 even though the int's top bit is set.
				a += p >>> 24;
				r += (p >> 16) & 0xff;
				g += (p >> 8) & 0xff;
				b += p & 0xff;
			}
			for (int x = 0; x < width; x++) {
				// Each channel is rounded down by the integer division.
				out[x * height + y] = ((a / size) << 24) | ((r / size) << 16) | ((g / size) << 8)
						| (b / size);
				// Slides the window one pixel right: the leftmost pixel leaves, the next one
				// enters.
				int leaving = in[row + Math.max(x - radius, 0)];
				int entering = in[row + Math.min(x + radius + 1, width - 1)];
				a += (entering >>> 24) - (leaving >>> 24);
				r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
				g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
				b += (entering & 0xff) - (leaving & 0xff);
			}
		}
	}
}
