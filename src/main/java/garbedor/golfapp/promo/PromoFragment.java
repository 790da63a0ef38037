/*
 * Serves as both the promotion list and one promotion's details, picked by whether arguments are
 * present. Both modes fetch the whole list through PromoPresenter. Details mode then searches it
 * for the promotion whose id, as a string, equals SUB_SECTION, and shows that promotion or the
 * empty view if none matches. A tapped row opens a new PromoFragment carrying the row's id in
 * place of content_main, on the back stack.
 */
package garbedor.golfapp.promo;

import garbedor.golfapp.Constant;
import garbedor.golfapp.R;
import garbedor.golfapp.analytics.AnalyticsHelper;
import garbedor.golfapp.api.beans.Promotion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The promotions list; with the argument SUB_SECTION (a promotion id, from a push or a tap in the
 * list) the details of that promotion.
 */
public class PromoFragment extends Fragment {

    private PromoPresenter mPresenter;
    private View mView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any arguments at all count as details mode, both here and in showPromotions.
        if (getArguments() == null) {
            AnalyticsHelper.promotions();
        } else {
            AnalyticsHelper.promotionsDetails();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_promo, container, false);
        mPresenter = new PromoPresenter(this);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both modes start the same fetch.
        mPresenter.retrievePromotions();
    }

    public void showPromotions(final List<Promotion> promotions) {
        if (getArguments() != null) {
            for (Promotion promotion : promotions) {
                // Ids compare as strings: promotion 12 matches the argument "12", which is how a
                // list tap writes it.
                if (getArguments().getString(Constant.SUB_SECTION).equals(String.valueOf(promotion.id))) {
                    showDetails(promotion);
                    // The first match wins.
                    return;
                }
            }
            showEmpty();
            return;
        }
        // Titles are built in the order of promotions, so the click handler can use a row position
        // to index promotions directly.
        List<String> titles = new ArrayList<>();
        for (Promotion promotion : promotions) {
            titles.add(promotion.title);
        }
        ListView list = (ListView) mView.findViewById(R.id.promo_list);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString(Constant.SUB_SECTION, String.valueOf(promotions.get(position).id));
                Fragment details = new PromoFragment();
                details.setArguments(bundle);
                // Back returns to the list, whose view is rebuilt and so fetches again.
                getFragmentManager().beginTransaction().replace(R.id.content_main, details).addToBackStack(null).commit();
            }
        });
        list.setVisibility(View.VISIBLE);
    }

    private void showDetails(Promotion promotion) {
        ((TextView) mView.findViewById(R.id.promo_title)).setText(promotion.title);
        ((TextView) mView.findViewById(R.id.promo_description)).setText(promotion.description);
        Picasso.with(getContext()).load(promotion.imageUrl).fit().centerCrop().noPlaceholder()
                .into((ImageView) mView.findViewById(R.id.promo_image));
        // Only the details panel is made visible; the list stays as inflated.
        mView.findViewById(R.id.promo_details).setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        mView.findViewById(R.id.promo_empty).setVisibility(View.VISIBLE);
    }
}
