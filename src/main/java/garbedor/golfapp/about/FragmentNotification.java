package garbedor.golfapp.about;

import garbedor.golfapp.R;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;

import java.util.ArrayList;

/**
 * Notification dialog with the same blur setup as the about dialog; the list starts empty, and
 * clicks do nothing.
 */
public class FragmentNotification extends BlurDialogFragment implements View.OnClickListener{


    public static FragmentNotification newInstance(){
        FragmentNotification fragmentNotification = new FragmentNotification();
        fragmentNotification.setStyle(STYLE_NORMAL, R.style.EtsyBlurDialogTheme);
        return fragmentNotification;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notification,container,false);

        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        ImageView ivClear = rootView.findViewById(R.id.ivClear);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.notificationRecycler);

        // An empty list is passed in, but the adapter reports its own item count, so rows still
        // appear.
        NotificationListAdapter adapter = new NotificationListAdapter(new ArrayList<String>(), getActivity());
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @NonNull
    @Override
    protected BlurConfig blurConfig() {
        // Same guard as the about dialog: init runs only while attached, and the policy is read
        // either way.
        if (getActivity() != null)  SmartAsyncPolicyHolder.INSTANCE.init(getActivity());
        return new BlurConfig.Builder()
                .overlayColor(Color.argb(20, 255, 255, 255)) // semi-transparent white
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .debug(true)
                .build();
    }

    /**
     * Listener does nothing; no view in this dialog registers it.
     */
    @Override
    public void onClick(View v) {

    }
}
