package garbedor.golfapp.about;

import garbedor.golfapp.R;
import garbedor.golfapp.databinding.NotificationListElemBinding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * Notification List Adapter
 */

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

    /**
     * Held as passed in, not copied, so changes the caller makes show up after a notify call.
     */
    List<String> notificationsList;
    Context context;

    public NotificationListAdapter(List<String> notificationsList, Context context) {
        this.notificationsList = notificationsList;
        this.context = context;
    }

    /**
     * Each row is inflated through data binding, and the binding is kept on the holder for later
     * binding.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NotificationListElemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.notification_list_elem,
                parent,
                false
        );
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    /**
     * Always ten rows whatever notificationsList holds, so rows are not tied to list entries.
     */
    @Override
    public int getItemCount() {
        return 10;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        NotificationListElemBinding binding;

        public ViewHolder(NotificationListElemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
