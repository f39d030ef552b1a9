/*
 * Feeds a paged client list into a RecyclerView through LoadMoreRcvAdapter, with one row layout
 * per client. Each row shows the client name and highlights it on tablets when the client is
 * selected. When isShowPackageService is on, the row also shows up to four service icons for an
 * active package, plus a "more" label for the rest. A tap on the name records the previous and
 * current selected positions in adapter-level state, marks the client selected and reports it to
 * the listener. Callers can read or reset those positions through the getters and setters.
 */
package com.garvetor.mobiletechbooks.mvp.client.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.ILoadMoreListener;
import com.garvetor.mobiletechbooks.base.adapter.LoadMoreRcvAdapter;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class ClientAdapter extends LoadMoreRcvAdapter<Client, ILoadMoreListener<Client>> {
    /**
     * -1 means nothing has been tapped yet; the click handler checks it to detect the first tap.
     */
    private int oldSelectPosition = -1;
    private int selectPosition = -1;
    /**
     * Read by every holder at bind time, so a change shows only on rows that are bound again.
     */
    public boolean isShowPackageService = false;

    public ClientAdapter(List<Client> items, ILoadMoreListener<Client> listener) {
        super(items, listener);
    }

    public void setShowPackageService(boolean showPackageService) {
        isShowPackageService = showPackageService;
    }

    @Override
    protected BaseViewHolder<Client, ILoadMoreListener<Client>> createViewHolderNonLoadMoreItem(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, int viewType) {
        return new ItemViewHolder(layoutInflater.inflate(R.layout.item_list_client, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Client, ILoadMoreListener<Client>> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    class ItemViewHolder extends BaseViewHolder<Client, ILoadMoreListener<Client>> {
        @BindView(R.id.tv_name_client)
        TextView textView;
        @BindView(R.id.clientPackageGroup)
        LinearLayout clientPackageGroup;
        @BindView(R.id.clientPackageGroup1)
        LinearLayout clientPackageGroup1;
        @BindView(R.id.clientPackageGroup2)
        LinearLayout clientPackageGroup2;
        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(final Client item) {
            textView.setText(item.getName());
            // The selection colour applies only on tablets; every other path sets black explicitly
            // so a recycled row never keeps the highlight.
            if (CommonUtil.isTablet(itemView.getContext())) {
                if (item.isSelect()) {
                    textView.setTextColor(Color.parseColor("#A6009DF7"));
                } else {
                    textView.setTextColor(Color.BLACK);
                }
            } else {
                textView.setTextColor(Color.BLACK);
            }

            // Holders are recycled, so icons and the more label from an earlier client are removed
            // before new ones are added.
            clientPackageGroup1.removeAllViews();
            clientPackageGroup2.removeAllViews();
            if(isShowPackageService){
                clientPackageGroup.setVisibility(View.VISIBLE);
                // Icons appear only for a non-null, active package with at least one service;
                // otherwise both groups stay empty while the container is still visible.
                if(item.getPackageClient() != null && item.getPackageClient().isActive() && item.getPackageClient().getServices() != null && !item.getPackageClient().getServices().isEmpty()){
                    for (int i = 0; i < item.getPackageClient().getServices().size(); i++) {
                        String packageClientLabel = item.getPackageClient().getServices().get(i).getName();
                        if(!TextUtils.isEmpty(packageClientLabel)){
                            ImageView imageView = new ImageView(itemView.getContext());
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getContext().getResources().getDimensionPixelOffset(R.dimen.normal_24dp), getContext().getResources().getDimensionPixelOffset(R.dimen.normal_24dp));
                            params.setMargins(getContext().getResources().getDimensionPixelOffset(R.dimen.mini),getContext().getResources().getDimensionPixelOffset(R.dimen.mini),getContext().getResources().getDimensionPixelOffset(R.dimen.mini),getContext().getResources().getDimensionPixelOffset(R.dimen.mini));
                            CommonUtil.setPackageService(packageClientLabel, imageView, true);
                            imageView.setLayoutParams(params);
                            // i counts every service, including those with an empty name that get
                            // no icon, so a blank name at index 1 leaves only three icons in the
                            // first group. Views built for index 4 and above are never added.
                            if(i < 4){
                                clientPackageGroup1.addView(imageView);
                            }
                        }
                    }
                    // The overflow count uses the full service list: with 6 services moreNumber is
                    // 2, whatever the names are.
                    if(item.getPackageClient().getServices().size() > 4){
                        int moreNumber = item.getPackageClient().getServices().size() - 4;
                        String label = itemView.getContext().getString(R.string.package_client_more, moreNumber);
                        TextView loadMore = (TextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_package_load_more, null, false);
                        loadMore.setText(label);
                        clientPackageGroup2.addView(loadMore);
                    }
                }
            } else {
                clientPackageGroup.setVisibility(View.GONE);
            }
            // The listener is replaced on each bind, so it acts on the item bound now.
            textView.setOnClickListener(view -> {
                if (getListener() != null) {
                    // Selection trace: a first tap at 3 sets old and current to 3; a tap at 5 then
                    // sets old to 3 and current to 5; tapping 5 again leaves old at 3.
                    if (oldSelectPosition == -1) {
                        oldSelectPosition = getAdapterPosition();
                    } else if (selectPosition != getAdapterPosition()) {
                        oldSelectPosition = selectPosition;
                    }
                    selectPosition = getAdapterPosition();
                    item.setSelect(true);
                    getListener().onItemClick(item, getAdapterPosition());
                }
            });
        }
    }

    public int getOldSelectPosition() {
        return oldSelectPosition;
    }

    public void setOldSelectPosition(int oldSelectPosition) {
        this.oldSelectPosition = oldSelectPosition;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    protected int getOtherItemType(int position) {
        // Every non-load-more row reports type 1, and createViewHolderNonLoadMoreItem ignores
        // viewType and always builds an ItemViewHolder.
        return 1;
    }
}
