/*
 * RecyclerView adapter that renders a list of Resource items into item_resource rows, each showing
 * the item's image and text. The list passed in is held by reference, not copied, and is used both
 * for binding and for clicks. A tap looks up the Resource at the holder's current adapter position
 * and reports its index field, not the position, to the single optional listener set with
 * setListenerListResource.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;

import java.util.ArrayList;

public class ResourceAdapter extends RecyclerView.Adapter<ResourceAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Resource> listResource;
    private ListenerListResource listenerListResource;

    /**
     * Receives the Resource index of a tapped row.
     */
    public interface ListenerListResource {
        void onItemResourceClick(int index);
    }

    ResourceAdapter(Context context, ArrayList<Resource> listResource) {
        this.context = context;
        this.listResource = listResource;
    }

    void setListenerListResource(ListenerListResource listenerListResource) {
        this.listenerListResource = listenerListResource;
    }

    @NonNull
    @Override
    public ResourceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_resource, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ResourceAdapter.ViewHolder holder, int position) {
        Resource resource = listResource.get(position);
        holder.tvResource.setText(resource.getTextResource());
        holder.imgResource.setImageResource(resource.getImageResource());
    }

    @Override
    public int getItemCount() {
        return listResource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgResource)
        AppCompatImageView imgResource;
        @BindView(R.id.tvResource)
        AppCompatTextView tvResource;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener field is read at tap time, so a listener set after the rows were
            // created still gets clicks. While the field is null, taps are dropped.
            view.setOnClickListener(view1 -> {
                if (listenerListResource != null)
                    listenerListResource.onItemResourceClick(listResource.get(getAdapterPosition()).getIndexResource());
            });
        }
    }
}
