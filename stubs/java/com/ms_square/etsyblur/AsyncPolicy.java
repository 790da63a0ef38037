// Stand-in for com.ms_square.etsyblur.AsyncPolicy (etsyblur is not served): whether the blur of
// a copy of that size runs off the main thread.
package com.ms_square.etsyblur;

public interface AsyncPolicy {

    boolean shouldAsync(int width, int height);
}
