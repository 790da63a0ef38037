// Stand-in for com.ms_square.etsyblur.BlurDialogFragment (etsyblur is not served): while the
// dialog shows, the activity behind it is covered by a blurred copy of itself, tinted with the
// config's overlay colour.
package com.ms_square.etsyblur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Covers the activity's decor view with an ImageView holding a copy of it drawn at one eighth of
 * its size, blurred by two box-blur passes (rows, then columns) and tinted with the config's
 * overlay colour. onStart adds the cover after the dialog shows, and onStop removes it. When the
 * config's async policy asks, the blur runs on a new thread and the view is repainted afterwards.
 */
public abstract class BlurDialogFragment extends DialogFragment {

    /** The copy is blurred at 1/DOWNSCALE of the activity's size, then stretched back. */
    private static final int DOWNSCALE = 8;
    private static final int RADIUS = 3;

    private ImageView mBlurView;

    protected abstract BlurConfig blurConfig();

    /** super.onStart shows the dialog; the copy is taken before the cover goes on. */
    @Override
    public void onStart() {
        super.onStart();
        ViewGroup decor = getActivity() == null ? null : (ViewGroup) getActivity().getWindow().getDecorView();
        if (decor == null || mBlurView != null || decor.getWidth() < DOWNSCALE || decor.getHeight() < DOWNSCALE) {
            return;
        }
        final BlurConfig config = blurConfig();
        final Bitmap bitmap = Bitmap.createBitmap(decor.getWidth() / DOWNSCALE, decor.getHeight() / DOWNSCALE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / DOWNSCALE, 1f / DOWNSCALE);
        decor.draw(canvas);
        final ImageView blurView = mBlurView = new ImageView(getActivity());
        blurView.setScaleType(ImageView.ScaleType.FIT_XY);
        decor.addView(blurView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        blurView.setImageBitmap(bitmap);
        if (config.asyncPolicy != null && config.asyncPolicy.shouldAsync(bitmap.getWidth(), bitmap.getHeight())) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    blur(bitmap, config);
                    blurView.postInvalidate();
                }
            }).start();
        } else {
            blur(bitmap, config);
        }
    }

    @Override
    public void onStop() {
        if (mBlurView != null && mBlurView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mBlurView.getParent()).removeView(mBlurView);
        }
        mBlurView = null;
        super.onStop();
    }

    private static void blur(Bitmap bitmap, BlurConfig config) {
        long start = SystemClock.uptimeMillis();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h], rows = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        boxBlur(pixels, rows, w, h, 1, w);
        boxBlur(rows, pixels, h, w, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        new Canvas(bitmap).drawColor(config.overlayColor);
        if (config.debug) {
            Log.d("BlurDialogFragment", "blurred " + w + "x" + h + " in " + (SystemClock.uptimeMillis() - start) + " ms");
        }
    }

    /** Averages each pixel with RADIUS neighbours either side: lines of len pixels step apart. */
    private static void boxBlur(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int from = Math.max(0, i - RADIUS), to = Math.min(len - 1, i + RADIUS), n = to - from + 1;
                int a = 0, r = 0, g = 0, b = 0;
                for (int k = from; k <= to; k++) {
                    int c = in[line * lineStep + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                out[line * lineStep + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
    }
}
