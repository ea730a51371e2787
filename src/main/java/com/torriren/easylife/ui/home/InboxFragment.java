/*
 * Shows the user's notifications in a list. afterViews creates the progress dialog and adapter,
 * then makeServerCall asks the API client for notifications and shows a wait dialog. The result
 * arrives as a UserNotificationsEvent in the subscriber, which closes the dialog. On success it
 * stores the notifications and attaches the adapter; on failure it logs and toasts the error. The
 * adapter reads the notifications field on every call, so it shows whatever list is stored.
 */
package com.torriren.easylife.ui.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torriren.easylife.R;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.events.UserNotificationsEvent;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.Notification;
import com.torriren.easylife.network.ApiClient_;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class InboxFragment extends CoreFragment {

    TextView txtBack;

    ListView listInbox;

    InboxAdapter inboxAdapter;

    /**
     * Starts empty and is replaced as a whole on success, not appended to.
     */
    List<Notification> notifications = new ArrayList<>();

    private ProgressDialog progressDialog;

    void afterViews() {
        // Created before makeServerCall because showDialog uses it.
        progressDialog = new ProgressDialog(getActivity());
        inboxAdapter = new InboxAdapter();

        // Make Server Call
        makeServerCall();
    }

    void makeServerCall() {
        // With no connection, no request is sent and no adapter is set; only a toast is shown.
        if (NetworkUtils.isConnected(getActivity())) {
            // Make Server Call
            ApiClient_.getInstance_(getActivity()).getUserNotifications();
            // Shown after the request is started; the event handler closes it.
            showDialog(getActivity().getResources().getString(R.string.msg_pleaseWait));
        } else {
            UIUtils.toast(getActivity(), getActivity().getResources().getString(R.string.error_noInternet));
        }
    }

    // Handles the notifications server response
    @Subscribe
    public void onGetUserNotificationsApiEvent(UserNotificationsEvent event) {
        // Closed whatever the outcome, so a failed response does not leave the dialog open.
        closeDialog();
        Tracer.d("From fragment: " + event.toString());
        if (event.isSuccessful()) {
            notifications = event.getNotifications();
            // The adapter is attached only here, so the list gets no adapter after a failure.
            listInbox.setAdapter(inboxAdapter);
        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(getActivity(), event.getErrorMessage());
        }
    }

    void txtBack() {
        ((CoreActivity) getActivity()).popChildFragment(MenuFragment_.builder().build());
    }

    /***
     * Helper
     ***/
    void showDialog(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    void closeDialog() {
        // The null check covers calls made before afterViews has created the dialog, such as from
        // onDestroyView.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses a showing dialog before the view is torn down.
        closeDialog();
        super.onDestroyView();
    }

    class InboxAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads the current field, so a list replaced in the event handler is picked up.
            return notifications.size();
        }

        @Override
        public Object getItem(int i) {
            return notifications.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position is the id, so ids are not stable across list changes.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            InboxViewHolder holder;
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated and its children cached in a holder only when no recycled view
            // is given. A recycled view brings its holder back through the tag.
            if (view == null) {
                holder = new InboxViewHolder();
                // Inflated with no parent and not attached; the ListView adds the row itself.
                view = inflater.inflate(R.layout.item_inbox, null, false);

                holder.layoutInboxItem = view.findViewById(R.id.layoutInboxItem);
                holder.txtTitle = view.findViewById(R.id.txtTitle);
                holder.txtBody = view.findViewById(R.id.txtBody);
                holder.imgReadStatus = view.findViewById(R.id.imgReadStatus);

                view.setTag(holder);
            } else {
                holder = (InboxViewHolder) view.getTag();
            }

            // Only the title and description are set; imgReadStatus and layoutInboxItem are held
            // but not changed.
            holder.txtTitle.setText(notifications.get(i).getTitle());
            holder.txtBody.setText(notifications.get(i).getDescription());

            return view;
        }

        /**
         * Caches a row's child views so a recycled row needs no new lookups.
         */
        class InboxViewHolder {
            RelativeLayout layoutInboxItem;
            TextView txtTitle;
            TextView txtBody;
            ImageView imgReadStatus;
        }
    }

}
