// Stand-in for com.ms_square.etsyblur.SmartAsyncPolicy (etsyblur is not served): blurs off the
// main thread when the copy is too big to blur within a frame on a slow device.
package com.ms_square.etsyblur;

import android.content.Context;

public class SmartAsyncPolicy implements AsyncPolicy {

    /** About 4 ms of box blur on a slow phone. */
    private static final int MAX_SYNC_PIXELS = 40000;

    public SmartAsyncPolicy(Context context) {
    }

    @Override
    public boolean shouldAsync(int width, int height) {
        return width * height > MAX_SYNC_PIXELS;
    }
}
