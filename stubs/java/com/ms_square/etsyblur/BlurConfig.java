// Stand-in for com.ms_square.etsyblur.BlurConfig (etsyblur is not served): the overlay colour
// drawn over the blurred copy (none by default), the async policy (null: blur on the main
// thread) and whether each blur is logged.
package com.ms_square.etsyblur;

public class BlurConfig {

    final int overlayColor;
    final AsyncPolicy asyncPolicy;
    final boolean debug;

    private BlurConfig(Builder builder) {
        overlayColor = builder.overlayColor;
        asyncPolicy = builder.asyncPolicy;
        debug = builder.debug;
    }

    public static class Builder {

        private int overlayColor;
        private AsyncPolicy asyncPolicy;
        private boolean debug;

        public Builder overlayColor(int color) {
            overlayColor = color;
            return this;
        }

        public Builder asyncPolicy(AsyncPolicy policy) {
            asyncPolicy = policy;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public BlurConfig build() {
            return new BlurConfig(this);
        }
    }
}
