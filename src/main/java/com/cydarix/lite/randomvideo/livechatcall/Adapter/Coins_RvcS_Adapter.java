/*
 * RecyclerView adapter listing coin packages. Each row shows a package's coin count and price from
 * the list, and a tap reports the row's current position to the listener given at construction.
 */
package com.cydarix.lite.randomvideo.livechatcall.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydarix.lite.randomvideo.livechatcall.Model.ConvertRs_RvcS_Getset;
import com.cydarix.lite.randomvideo.livechatcall.R;

import java.util.ArrayList;

public final class Coins_RvcS_Adapter extends RecyclerView.Adapter<Coins_RvcS_Adapter.Holder> {
    private final Context context;
    /**
     * Held by reference, not copied, so changes the owner makes appear after it notifies the
     * adapter.
     */
    private final ArrayList<ConvertRs_RvcS_Getset> list;
    private final Coins_RvcS_Adapter$ItemClickListener listener;

    public Coins_RvcS_Adapter(Context context, ArrayList<ConvertRs_RvcS_Getset> list, Coins_RvcS_Adapter$ItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_xrvl_coin, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ConvertRs_RvcS_Getset item = list.get(position);
        holder.txtCoin.setText(item.getCoin());
        holder.txtPrice.setText(item.getRs());
        // getAdapterPosition is read at click time rather than using the bound position, so the
        // index stays correct after inserts or moves; it can be NO_POSITION (-1) during a layout
        // pass.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // Row count follows the list's live size.
        return list.size();
    }

    /**
     * Caches the two text views once per inflated row, so binding avoids repeated findViewById
     * calls.
     */
    static final class Holder extends RecyclerView.ViewHolder {
        final TextView txtCoin;
        final TextView txtPrice;

        Holder(View view) {
            super(view);
            txtCoin = view.findViewById(R.id.txtCoin);
            txtPrice = view.findViewById(R.id.txtPrice);
        }
    }
}
