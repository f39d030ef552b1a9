/*
 * Shows a list of ResourceCategory items as rows, each with a title and print and email buttons,
 * and forwards button taps to an optional listener. The list is held by reference and replaced as
 * a whole by setData, which redraws every row. Binding a row only sets its title. The click
 * handlers are attached once, when a holder is created, and look up the item at tap time by the
 * holder's current adapter position in whatever list is held then.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.legaldoc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.vehicle.ResourceCategory;

import java.util.List;

public class LegalDocsAdapter extends RecyclerView.Adapter<LegalDocsAdapter.ItemHolder> {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context mContext;
    private OnLegalDocListener mOnLegalDocListener;
    /**
     * Kept by reference, not copied. It must not be null, because getItemCount calls size on it.
     */
    private List<ResourceCategory> mResourceCategoryList;

    public LegalDocsAdapter(Context context, List<ResourceCategory> resourceCategoryList){
        mContext = context;
        mResourceCategoryList = resourceCategoryList;
    }

    public interface OnLegalDocListener{
        public void onPrintPdf(ResourceCategory resourceCategory);
        public void onSendEmail(ResourceCategory resourceCategory);
    }

    /**
     * Optional: while it is null, button taps do nothing.
     */
    public void setListLegalDocListener(OnLegalDocListener onLegalDocListener){
        mOnLegalDocListener = onLegalDocListener;
    }

    public void setData(List<ResourceCategory> list){
        mResourceCategoryList = list;
        // No range is given, so RecyclerView rebinds every visible row against the new list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_legal_doc, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // Only the title is set per bind; the button handlers were fixed when the holder was made.
        final ResourceCategory resourceCategory = mResourceCategoryList.get(position);
        holder.tvResourceTitle.setText(resourceCategory.getName());

    }

    @Override
    public int getItemCount() {
        return mResourceCategoryList.size();
    }

    /**
     * Not static, so its click handlers can read the adapter's current list and listener.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPrint)
        AppCompatButton ivPrint;
        @BindView(R.id.ivSendEMail)
        AppCompatButton ivSendEMail;
        @BindView(R.id.tvResourceTitle)
        TextView tvResourceTitle;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before the listeners below are attached, since it fills ivPrint and
            // ivSendEMail.
            ButterKnife.bind(this, itemView);
            ivPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnLegalDocListener != null){
                        // The item is chosen when the tap happens, from the holder's current
                        // adapter position, so a recycled holder reports the row it now shows.
                        mOnLegalDocListener.onPrintPdf(mResourceCategoryList.get(getAdapterPosition()));
                    }
                }
            });
            ivSendEMail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnLegalDocListener != null){
                        mOnLegalDocListener.onSendEmail(mResourceCategoryList.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
