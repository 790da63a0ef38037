/*
 * Links FoodFragment and FoodModel: shows the loader, starts the fetch and routes the answer to
 * the fragment's list or empty view.
 */
package garbedor.golfapp.food;

import garbedor.golfapp.api.beans.FoodCategory;
import garbedor.golfapp.widget.LoaderFragment;

import java.util.List;

public class FoodPresenter {

    private FoodFragment mView;
    private FoodModel mModel;

    public FoodPresenter(FoodFragment view) {
        mView = view;
        mModel = new FoodModel(this);
    }

    public void retrieveFood() {
        LoaderFragment.show(mView);
        mModel.retrieveFood();
    }

    public void foodRetrieved(List<FoodCategory> food) {
        // A fragment that has left the screen gets no update, and the loader is not dismissed
        // here.
        if (mView.isDetached() || mView.isRemoving() || !mView.isAdded())
            return;

        // A null list and an empty list both show the empty view.
        if (food == null || food.isEmpty()) {
            mView.showEmpty();
        } else {
            mView.showFood(food);
        }
        LoaderFragment.dismiss(mView);
    }

    public void onFoodFailed(String error) {
        // Only isAdded is checked on this path, unlike the success path.
        if (!mView.isAdded())
            return;
        LoaderFragment.dismiss(mView);
        mView.showEmpty();
    }
}
