/*
 * Binds each AppItem of the given list to an inflated app_item row: the name goes to a TextView
 * and the icon URL is loaded into an ImageView through Picasso. A tap is passed to the caller's
 * OnItemClickListener as an index into that same list, so the caller looks the item up itself.
 */
package com;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.sysaza.lovestorymaker.R;

import java.util.ArrayList;

/**
 * Lists promoted apps, each with its icon and name; a tap reports the tapped position.
 */
public class AdsListAdapter extends RecyclerView.Adapter<AdsListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    private final Context context;
    private final ArrayList<AppItem> apps;
    private final OnItemClickListener listener;

    public AdsListAdapter(Context context, ArrayList<AppItem> apps, OnItemClickListener listener) {
        this.context = context;
        // The adapter keeps the caller's list rather than a copy, so RecyclerView sees changes to
        // it only after it is notified of them.
        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are built for it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AppItem app = apps.get(position);
        holder.name.setText(app.name);
        // The load runs asynchronously, so the icon can appear after the row is already on screen.
        Picasso.with(context).load(app.icon).into(holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not at bind time, so it stays right
                // after rows move; a holder no longer in the adapter reports -1.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.appIcon);
            name = view.findViewById(R.id.appName);
        }
    }
}
