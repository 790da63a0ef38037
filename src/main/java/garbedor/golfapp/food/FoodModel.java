/*
 * Fetches the food menu from the CMS service and hands its category list, or the failure message,
 * to the presenter.
 */
package garbedor.golfapp.food;

import garbedor.golfapp.GolfApplication;
import garbedor.golfapp.api.CMSService;
import garbedor.golfapp.api.beans.FoodResponse;

import javax.inject.Inject;

public class FoodModel {

    private FoodPresenter mPresenter;
    @Inject
    CMSService service;

    public FoodModel(FoodPresenter presenter) {
        mPresenter = presenter;
        // Fills service here, before retrieveFood can use it.
        GolfApplication.getDaggerComponent().inject(this);
    }

    public void retrieveFood() {
        service.getFood(new CMSService.APIResponse<FoodResponse>() {
            @Override
            public void onSuccess(FoodResponse response) {
                // Passes categoryList as it is; the presenter treats null and empty alike.
                mPresenter.foodRetrieved(response.categoryList);
            }

            @Override
            public void onFailed(int code, String message) {
                // The code is dropped; only the message goes on.
                mPresenter.onFoodFailed(message);
            }
        });
    }
}
