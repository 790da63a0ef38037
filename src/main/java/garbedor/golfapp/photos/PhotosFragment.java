/*
 * Shows the gallery as a list. Once the view exists, PhotosPresenter fetches the pictures and
 * calls back showPictures or showEmpty, and both look their views up in mView. Each row shows the
 * picture's title and its image, which Picasso loads from the picture URL and crops to fill the
 * image view.
 */
package garbedor.golfapp.photos;

import garbedor.golfapp.R;
import garbedor.golfapp.analytics.AnalyticsHelper;
import garbedor.golfapp.api.beans.GalleryPicture;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The club's pictures with their titles.
 */
public class PhotosFragment extends Fragment {

    private PhotosPresenter mPresenter;
    private View mView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This sits in onCreate, so it is logged once per fragment rather than once per view.
        AnalyticsHelper.photos();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_content_list, container, false);
        mPresenter = new PhotosPresenter(this);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pictures are fetched only after the view exists, because the callbacks search mView.
        mPresenter.retrievePictures();
    }

    public void showPictures(List<GalleryPicture> pictures) {
        ListView list = (ListView) mView.findViewById(R.id.content_list);
        list.setAdapter(new ArrayAdapter<GalleryPicture>(getContext(), R.layout.photos_list_elem, R.id.photo_title, pictures) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super binds photo_title to the item's toString(); the title set next replaces
                // that text.
                View view = super.getView(position, convertView, parent);
                GalleryPicture picture = getItem(position);
                ((TextView) view.findViewById(R.id.photo_title)).setText(picture.title);
                // fit() waits for the image view's size, and centerCrop fills it and trims the
                // overflow.
                Picasso.with(getContext()).load(picture.url).fit().centerCrop().noPlaceholder()
                        .into((ImageView) view.findViewById(R.id.photo_image));
                return view;
            }
        });
        list.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        mView.findViewById(R.id.content_empty).setVisibility(View.VISIBLE);
    }
}
