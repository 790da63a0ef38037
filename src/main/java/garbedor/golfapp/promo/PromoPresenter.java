/*
 * Shows the loader, asks PromoModel for the promotions, then fills PromoFragment or shows its
 * empty state. A failure also ends in the empty state, and its message is not used.
 */
package garbedor.golfapp.promo;

import garbedor.golfapp.api.beans.Promotion;
import garbedor.golfapp.widget.LoaderFragment;

import java.util.List;

public class PromoPresenter {

    private PromoFragment mView;
    private PromoModel mModel;

    public PromoPresenter(PromoFragment view) {
        mView = view;
        mModel = new PromoModel(this);
    }

    public void retrievePromotions() {
        LoaderFragment.show(mView);
        mModel.retrievePromotions();
    }

    public void promotionsRetrieved(List<Promotion> promotions) {
        // A reply for a fragment that is gone is dropped, together with the loader dismissal.
        if (mView.isDetached() || mView.isRemoving() || !mView.isAdded())
            return;

        if (promotions == null || promotions.isEmpty()) {
            mView.showEmpty();
        } else {
            mView.showPromotions(promotions);
        }
        // The loader is dismissed after the list, the details or the empty view is shown.
        LoaderFragment.dismiss(mView);
    }

    public void onPromotionsFailed(String error) {
        if (!mView.isAdded())
            return;
        LoaderFragment.dismiss(mView);
        mView.showEmpty();
    }
}
