/*
 * Asks the injected CMSService for the promotions and passes the list, or the failure message
 * without its code, to PromoPresenter.
 */
package garbedor.golfapp.promo;

import garbedor.golfapp.GolfApplication;
import garbedor.golfapp.api.CMSService;
import garbedor.golfapp.api.beans.PromotionResponse;

import javax.inject.Inject;

public class PromoModel {

    private PromoPresenter mPresenter;
    @Inject
    CMSService service;

    public PromoModel(PromoPresenter presenter) {
        mPresenter = presenter;
        // Sets service, which retrievePromotions calls, so this must run first.
        GolfApplication.getDaggerComponent().inject(this);
    }

    public void retrievePromotions() {
        service.getPromotions(new CMSService.APIResponse<PromotionResponse>() {
            @Override
            public void onSuccess(PromotionResponse response) {
                // The list may be null or empty; the presenter treats both as empty.
                mPresenter.promotionsRetrieved(response.promotionList);
            }

            @Override
            public void onFailed(int code, String message) {
                mPresenter.onPromotionsFailed(message);
            }
        });
    }
}
