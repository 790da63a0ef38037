/*
 * Displays a list of events, or an empty-state box, in a fragment driven by EventPresenter.
 * onCreateView inflates the layout, creates the presenter and binds the two views with
 * ButterKnife, and onViewCreated then starts retrieval. The presenter calls back into
 * populateEvents or showEmptyEventListDialog, which make the list and the empty box mutually
 * exclusive. EventAdapter fills each row and stores the row position as the tag of each button it
 * wires up, so its shared click handler can find the matching event.
 */
package garbedor.golfapp.event;

import garbedor.golfapp.R;
import garbedor.golfapp.StringUtils;
import garbedor.golfapp.Utils;
import garbedor.golfapp.analytics.AnalyticsHelper;
import garbedor.golfapp.api.beans.Event;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EventFragment extends Fragment {

    @BindView(R.id.event_list)
    ListView mEventListView;
    @BindView(R.id.dialog_rly)
    LinearLayout emptyLinearBox;

    private EventPresenter mPresenter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.events();
        // Needed so that onPrepareOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
    }

    public void showEmptyEventListDialog(){
        mEventListView.setVisibility(View.GONE);
        emptyLinearBox.setVisibility(View.VISIBLE);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.event_fragment, container, false);
        // The presenter must exist before onViewCreated calls retrieveEvents. The view fields stay
        // null until ButterKnife.bind runs on the next line.
        mPresenter = new EventPresenter(this);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Retrieval starts only after the views are bound, because the presenter's callbacks write
        // to them.
        mPresenter.retrieveEvents();
    }

    public void populateEvents(List<Event> eventList){
        emptyLinearBox.setVisibility(View.GONE);
        mEventListView.setVisibility(View.VISIBLE);
        // A fresh adapter is set on every call, so earlier rows are replaced rather than merged.
        mEventListView.setAdapter(new EventAdapter(eventList));
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem aboutApp = menu.findItem(R.id.about_app);
        // The item is hidden only when the menu contains it; the null check covers menus that do
        // not.
        if (aboutApp != null)
            aboutApp.setVisible(false);
    }


    public static class EventAdapter extends BaseAdapter implements View.OnClickListener
    {
        private List<Event> mEventList;
        /**
         * Shared by every adapter instance. It uses a two-digit day, abbreviated month name and
         * four-digit year in the default locale.
         */
        private static SimpleDateFormat sDateFormat = new SimpleDateFormat("dd MMM yyyy");
        public EventAdapter(List<Event> events){
            mEventList = events;
        }

        @Override
        public int getCount() {
            return mEventList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            ViewGroup elemView;

            // A recycled row is reused as it is, so every field below must be reset on each call.
            if(view == null) {
                elemView = (ViewGroup)LayoutInflater.from(parent.getContext()).inflate(R.layout.event_list_elem, parent, false);
            }
            else {
                elemView = (ViewGroup)view;
            }

            Event event = mEventList.get(position);

            ((TextView)elemView.findViewById(R.id.date_textView)).setText(formatDate(event.date));

            ImageView eventIcon = (ImageView)elemView.findViewById(R.id.event_icon);
            // Cancels any load still pending for this recycled ImageView, so an image requested
            // for an earlier row does not land here.
            Picasso.with(parent.getContext()).cancelRequest(eventIcon);
            Picasso.with(parent.getContext()).load(event.categoryImageURL).fit().centerCrop()
                    .noPlaceholder().into(eventIcon);


            ((TextView)elemView.findViewById(R.id.title_textView)).setText(event.title);

            ((TextView)elemView.findViewById(R.id.description_textView)).setText(event.description);

            // Each row gets the adapter itself as its listener, and the position tag is rewritten
            // on every bind because recycled rows move between positions.
            elemView.findViewById(R.id.add_calendar_button).setOnClickListener(this);
            elemView.findViewById(R.id.share_button).setOnClickListener(this);
            elemView.findViewById(R.id.add_calendar_button).setTag(position);
            elemView.findViewById(R.id.share_button).setTag(position);



            // The url button is shown only when StringUtils.isNull rejects event.url. INVISIBLE
            // rather than GONE keeps the row layout the same, and clearing the listener stops a
            // recycled row from keeping an older handler.
            if(!StringUtils.isNull(event.url)){
                elemView.findViewById(R.id.url_button).setTag(position);
                elemView.findViewById(R.id.url_button).setOnClickListener(this);
                elemView.findViewById(R.id.url_button).setVisibility(View.VISIBLE);

            }
            else {
                elemView.findViewById(R.id.url_button).setVisibility(View.INVISIBLE);
                elemView.findViewById(R.id.url_button).setOnClickListener(null);
            }

            return elemView;
        }

        private String formatDate(Date date){

            return sDateFormat.format(date);
        }

        @Override
        public void onClick(View v) {

            // The tag holds an Integer set in getView and is unboxed here. Every button given this
            // listener also receives a position tag.
            int position = (int)v.getTag();

            Event event = mEventList.get(position);

            if(v.getId() == R.id.add_calendar_button) {
                Utils.addEventToCalendar(v.getContext(), event.title, event.date.getTime());
            }
            else if(v.getId() == R.id.share_button){


                // Shared messages use a numeric day/month/year pattern, unlike the row text. The
                // message is the description, then " - ", then that date.
                SimpleDateFormat formatter=new SimpleDateFormat ("dd/MM/yyyy");
                String dateFormatted = formatter.format(event.date);
                String message = event.description + " - " + dateFormatted;
                Utils.shareMessage(v.getContext(), event.title, message);
            }
            else if(v.getId() == R.id.url_button){

                try {

                    // A url that StringUtils.isValidUrl rejects does nothing; otherwise
                    // StringUtils.getValidUrl supplies the string that is opened.
                    if(StringUtils.isValidUrl(event.url)) {

                        Intent browerIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringUtils.getValidUrl(event.url)));

                        v.getContext().startActivity(browerIntent);
                    }
                }
                catch (ActivityNotFoundException e){
                    // When no app can open the link, the exception is only printed and the user
                    // sees nothing.
                    e.printStackTrace();
                }
            }

        }
    }

}
