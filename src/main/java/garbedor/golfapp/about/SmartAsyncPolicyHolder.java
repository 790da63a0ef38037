package garbedor.golfapp.about;

import android.content.Context;

import com.ms_square.etsyblur.SmartAsyncPolicy;

/**
 * One SmartAsyncPolicy for the whole app, so every blur dialog shares it. It is created from the
 * application context on the first init; until then smartAsyncPolicy() is null.
 */
public enum SmartAsyncPolicyHolder {

    /**
     * The single enum constant is the one instance.
     */
    INSTANCE;

    private SmartAsyncPolicy smartAsyncPolicy;

    public void init(Context context) {
        if (smartAsyncPolicy == null) {
            // The application context is used so no activity is held for the life of the process.
            smartAsyncPolicy = new SmartAsyncPolicy(context.getApplicationContext());
        }
    }

    public SmartAsyncPolicy smartAsyncPolicy() {
        return smartAsyncPolicy;
    }
}
