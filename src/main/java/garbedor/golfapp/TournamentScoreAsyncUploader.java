package garbedor.golfapp;

import garbedor.golfapp.api.CMSService;
import garbedor.golfapp.api.beans.TournamentTeamList;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Uploads tournament scores in the background. An upload that fails is kept and sent again when a
 * ConnectivityChangedEvent says the network is back. The service and the bus are taken from the
 * component on use, because the module builds this object before the component exists.
 */
public class TournamentScoreAsyncUploader {

    /**
     * Retries waiting for the network; each resends its own scores.
     */
    private final List<Runnable> mPending = new ArrayList<>();
    /**
     * Ensures the uploader is registered on the bus only once, however many uploads run.
     */
    private boolean mRegistered;

    /** Call on the main thread, where the bus expects its subscribers to register. */
    public void upload(final JSONObject scores, final boolean isMulticourse) {
        if (!mRegistered) {
            GolfApplication.getDaggerComponent().getOttoBus().register(this);
            mRegistered = true;
        }
        GolfApplication.getDaggerComponent().getCMSService().uploadScores(scores, new CMSService.APIResponse<TournamentTeamList>() {
            @Override
            public void onSuccess(TournamentTeamList response) {
            }

            @Override
            public void onFailed(int code, String message) {
                // Only a network failure (-1) is sent again: the CMS would refuse the same scores.
                if (code == -1) {
                    mPending.add(new Runnable() {
                        @Override
                        public void run() {
                            upload(scores, isMulticourse);
                        }
                    });
                }
            }
        }, isMulticourse);
    }

    @Subscribe
    public void connectivityChanged(ConnectivityChangedEvent event) {
        // A lost connection is ignored; retries wait for the next connected event.
        if (!event.isConnected) {
            return;
        }
        // A retry that fails again adds itself to mPending while this loop runs, so the loop walks
        // a copy and the list is cleared first.
        List<Runnable> retries = new ArrayList<>(mPending);
        mPending.clear();
        for (Runnable retry : retries) {
            retry.run();
        }
    }
}
