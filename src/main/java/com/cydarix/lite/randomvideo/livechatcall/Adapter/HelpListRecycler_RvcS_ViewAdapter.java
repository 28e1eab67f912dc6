/*
 * RecyclerView adapter for the help chat list. Each entry is a map keyed by the message and status
 * keys that Chat_RvcS_Activity defines, and each row shows those two values. Rows have no click
 * handling.
 */
package com.cydarix.lite.randomvideo.livechatcall.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Chat_RvcS_Activity;
import com.cydarix.lite.randomvideo.livechatcall.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class HelpListRecycler_RvcS_ViewAdapter extends RecyclerView.Adapter<HelpListRecycler_RvcS_ViewAdapter.Holder> {
    private final Context context;
    /**
     * Held by reference, so entries the owner changes appear once it notifies the adapter.
     */
    private final ArrayList<HashMap<String, String>> list;

    public HelpListRecycler_RvcS_ViewAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_xrvl_help, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // A map missing either key gives null, which TextView.setText shows as empty text.
        holder.txtMsg.setText(list.get(position).get(Chat_RvcS_Activity.key_m_RvcS_sg));
        holder.txtStatus.setText(list.get(position).get(Chat_RvcS_Activity.key_sta_RvcS_tus));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up both text views once when the row is inflated, and they are reused on every bind.
     */
    static final class Holder extends RecyclerView.ViewHolder {
        final TextView txtMsg;
        final TextView txtStatus;

        Holder(View view) {
            super(view);
            txtMsg = view.findViewById(R.id.txtMsg);
            txtStatus = view.findViewById(R.id.txtStatus);
        }
    }
}
