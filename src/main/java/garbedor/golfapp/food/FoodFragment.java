/*
 * Shows either the category names or, when opened with a SUB_SECTION argument, the items of that
 * one category, from a CMS fetch run each time the view is made. The presenter built in
 * onCreateView shows a loader, asks the model and calls back showFood or showEmpty. A tap on a
 * category opens a new instance of this fragment, with that name as its argument, on the back
 * stack.
 */
package garbedor.golfapp.food;

import garbedor.golfapp.Constant;
import garbedor.golfapp.R;
import garbedor.golfapp.analytics.AnalyticsHelper;
import garbedor.golfapp.api.beans.FoodCategory;
import garbedor.golfapp.api.beans.FoodItem;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The food and beverage categories; with the argument SUB_SECTION (a category name, set by a tap
 * in the list) the items of that category.
 */
public class FoodFragment extends Fragment {

    private FoodPresenter mPresenter;
    private View mView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments decide which analytics screen is logged: none for the category list, any
        // bundle for the detail list.
        if (getArguments() == null) {
            AnalyticsHelper.foodAndBeverages();
        } else {
            AnalyticsHelper.foodAndBeveragesDetails();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_content_list, container, false);
        // A new presenter per created view, so a view recreated from the back stack fetches again.
        mPresenter = new FoodPresenter(this);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after mView is set, since the callbacks look up views inside it.
        mPresenter.retrieveFood();
    }

    public void showFood(List<FoodCategory> categories) {
        ListView list = (ListView) mView.findViewById(R.id.content_list);
        final List<String> names = new ArrayList<>();
        for (FoodCategory category : categories) {
            // Without arguments every category name is collected in order, so list positions match
            // positions in names.
            if (getArguments() == null) {
                names.add(category.name);
            } else if (category.name.equals(getArguments().getString(Constant.SUB_SECTION))) {
                list.setAdapter(new ArrayAdapter<FoodItem>(getContext(), android.R.layout.simple_list_item_2, android.R.id.text1, category.items) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        // Each row puts name and price, two spaces apart, on the first line and
                        // the description on the second.
                        FoodItem item = getItem(position);
                        ((TextView) view.findViewById(android.R.id.text1)).setText(item.name + "  " + item.price);
                        ((TextView) view.findViewById(android.R.id.text2)).setText(item.description);
                        return view;
                    }
                });
                list.setVisibility(View.VISIBLE);
                // Returns at the first match, so a later category with the same name is ignored.
                return;
            }
        }
        // Reached with arguments only when no name matched, such as SUB_SECTION Desserts with no
        // category of that name.
        if (getArguments() != null) {
            showEmpty();
            return;
        }
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // names is filled before the adapter is built from it, so position indexes the
                // tapped name.
                bundle.putString(Constant.SUB_SECTION, names.get(position));
                Fragment details = new FoodFragment();
                details.setArguments(bundle);
                // addToBackStack lets Back return to the category list.
                getFragmentManager().beginTransaction().replace(R.id.content_main, details).addToBackStack(null).commit();
            }
        });
        list.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        // Only reveals the empty view; the list's visibility is left as it was.
        mView.findViewById(R.id.content_empty).setVisibility(View.VISIBLE);
    }
}
