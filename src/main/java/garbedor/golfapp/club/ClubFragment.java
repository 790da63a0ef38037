/*
 * Shows the club's start screen, split between this fragment, a ClubPresenter and a ClubModel. The
 * fragment inflates the layout, creates the presenter and asks it to load content once the view
 * exists. The presenter's callback then calls showContent with the loaded ClubInfo, or showEmpty
 * when nothing came back. Both methods write into the view kept in mView.
 */
package garbedor.golfapp.club;

import garbedor.golfapp.R;
import garbedor.golfapp.analytics.AnalyticsHelper;
import garbedor.golfapp.api.beans.ClubInfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * The start screen: the club's name, picture, description and contact details from the CMS.
 */
public class ClubFragment extends Fragment {

    private ClubPresenter mPresenter;
    private View mView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.theClub();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_club, container, false);
        // A new presenter, and with it a new model and a new load, is made each time the view is
        // inflated.
        mPresenter = new ClubPresenter(this);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only here, after onCreateView has set mView, because the result callbacks
        // write into that view.
        mPresenter.retrieveContent();
    }

    public void showContent(ClubInfo info) {
        // Hides the empty notice in case it is showing, since showEmpty only ever makes it
        // visible.
        mView.findViewById(R.id.club_empty).setVisibility(View.GONE);
        ((TextView) mView.findViewById(R.id.club_name)).setText(info.name);
        ((TextView) mView.findViewById(R.id.club_description)).setText(info.description);
        ((TextView) mView.findViewById(R.id.club_address)).setText(info.address);
        ((TextView) mView.findViewById(R.id.club_telephone)).setText(info.telephone);
        ((TextView) mView.findViewById(R.id.club_email)).setText(info.email);
        // fit() sizes the image to the ImageView's measured bounds. noPlaceholder leaves the
        // ImageView blank until the download finishes.
        Picasso.with(getContext()).load(info.imageUrl).fit().centerCrop().noPlaceholder()
                .into((ImageView) mView.findViewById(R.id.club_image));
    }

    public void showEmpty() {
        mView.findViewById(R.id.club_empty).setVisibility(View.VISIBLE);
    }
}
