/*
 * Binds each kept push string to a data-bound row of title, description and date text.
 */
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notification List Adapter
 */

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so changes the owning dialog makes to this list show after a
     * notify call.
     */
    List<String> notificationsList;
    Context context;

    public NotificationListAdapter(List<String> notificationsList, Context context) {
        this.notificationsList = notificationsList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        NotificationListElemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.notification_list_elem,
                parent,
                false
        );
        return new ViewHolder(binding);
    }

    /**
     * Each entry is a kept push: a JSON string of its title, body and date.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            JSONObject push = new JSONObject(notificationsList.get(position));
            // optString gives an empty string for a missing key. If the string is not valid JSON,
            // the exception is logged and a recycled row keeps the text it showed before.
            holder.binding.titleTextView.setText(push.optString("title"));
            holder.binding.descriptionTextView.setText(push.optString("body"));
            holder.binding.dateTextView.setText(push.optString("date"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One row for each entry of notificationsList.
     */
    @Override
    public int getItemCount() {
        return notificationsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so onBindViewHolder can reach the row's views through generated fields without
         * lookups.
         */
        NotificationListElemBinding binding;

        public ViewHolder(NotificationListElemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
