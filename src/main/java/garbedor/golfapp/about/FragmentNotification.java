/*
 * Keeps received pushes in shared preferences as a JSON array of JSON strings and shows them in a
 * blurred dialog. keep adds one entry at the front and saves the whole list back. The dialog loads
 * the list once when its view is created and hands that same list object to the adapter, so
 * clearing it, saving and notifying empties both the rows and the stored array.
 */
package garbedor.golfapp.about;

import garbedor.golfapp.R;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.onesignal.OSNotification;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notification dialog with the same blur setup as the about dialog; it lists the pushes kept as
 * they were received, newest first, and its clear icon empties the list.
 */
public class FragmentNotification extends BlurDialogFragment implements View.OnClickListener{

    /**
     * Used both as the preferences file name and as the key inside it.
     */
    private static final String KEPT = "notifications";

    private List<String> mKept;
    private NotificationListAdapter mAdapter;

    /**
     * Keeps a received push at the top of the list, as one JSON string of its title, body and the
     * date it arrived.
     */
    public static void keep(Context context, OSNotification notification) {
        List<String> kept = kept(context);
        try {
            // Inserting at index 0 keeps the newest first: stored [A] plus push B saves [B, A].
            // The date is stored as already formatted text in the device locale.
            kept.add(0, new JSONObject().put("title", notification.payload.title)
                    .put("body", notification.payload.body)
                    .put("date", DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date()))
                    .toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The list is saved even if building the entry failed, which leaves the stored array as it
        // was.
        save(context, kept);
    }

    private static List<String> kept(Context context) {
        List<String> kept = new ArrayList<>();
        try {
            // When nothing is stored, the default "[]" gives an empty list; text that fails to
            // parse is logged, and the list keeps only the entries added before the failure.
            JSONArray array = new JSONArray(context.getSharedPreferences(KEPT, Context.MODE_PRIVATE).getString(KEPT, "[]"));
            for (int i = 0; i < array.length(); i++) {
                kept.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return kept;
    }

    private static void save(Context context, List<String> kept) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        context.getSharedPreferences(KEPT, Context.MODE_PRIVATE).edit().putString(KEPT, new JSONArray(kept).toString()).apply();
    }


    public static FragmentNotification newInstance(){
        FragmentNotification fragmentNotification = new FragmentNotification();
        fragmentNotification.setStyle(STYLE_NORMAL, R.style.EtsyBlurDialogTheme);
        return fragmentNotification;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notification,container,false);

        ImageView ivClear = rootView.findViewById(R.id.ivClear);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.notificationRecycler);

        // Read once per view, so pushes kept while the dialog is open appear only after it is
        // reopened.
        mKept = kept(getActivity());
        mAdapter = new NotificationListAdapter(mKept, getActivity());
        recyclerView.setAdapter(mAdapter);
        ivClear.setOnClickListener(this);

        return rootView;
    }

    @NonNull
    @Override
    protected BlurConfig blurConfig() {
        if (getActivity() != null)  SmartAsyncPolicyHolder.INSTANCE.init(getActivity());
        return new BlurConfig.Builder()
                .overlayColor(Color.argb(20, 255, 255, 255)) // semi-transparent white
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .debug(true)
                .build();
    }

    /**
     * The clear icon: forgets every kept push and empties the list.
     */
    @Override
    public void onClick(View v) {
        // Clears the same list object the adapter holds; saving it then writes "[]" before the
        // rows are refreshed.
        mKept.clear();
        save(getActivity(), mKept);
        mAdapter.notifyDataSetChanged();
    }
}
