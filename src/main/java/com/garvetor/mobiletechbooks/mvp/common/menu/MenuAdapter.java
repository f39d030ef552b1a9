/*
 * RecyclerView adapter for menu rows that picks one of three holders by each item's MenuItemType,
 * and can filter assign-user rows by name. getItemViewType maps LOGO, ASSIGN_USER and everything
 * else to view-type codes, and createViewHolderInstance inflates the matching layout for each
 * code. updateMenuData refreshes the first row's logo URL and hides or shows rows by a permission
 * level read from PreferManager. The filter treats the constructor's list as the full set and
 * hands each result to the base adapter through setDataList.
 */
package com.garvetor.mobiletechbooks.mvp.common.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends BaseRcvAdapter<MenuItem, IBaseRcvListener<MenuItem>> implements Filterable{

    private static final int VIEW_TYPE_LOGO = 0;
    private static final int VIEW_TYPE_MENU_ITEM = 1;
    /**
     * The codes only need to be distinct. createViewHolderInstance compares against LOGO and
     * ASSIGN only, so any other code, including 1 and -1, gets a MenuItemHolder.
     */
    private static final int VIEW_TYPE_ASSIGN = 5;

    /**
     * Unfiltered source list, kept as given to the constructor so an empty query can restore it.
     */
    private List<MenuItem> itemList;
    /**
     * Latest filter result; it starts as the same list object as itemList.
     */
    private List<MenuItem> itemListFiltered;


    public MenuAdapter(List<MenuItem> items, IBaseRcvListener<MenuItem> listener) {
        super(items, listener);
        this.itemList = items;
        this.itemListFiltered = items;
    }

    @Override
    @NonNull
    protected BaseViewHolder<MenuItem, IBaseRcvListener<MenuItem>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_LOGO) {
            View view = inflater.inflate(R.layout.layout_item_menu_logo, parent, false);
            return new LogoHolder(view);
        } else if (viewType == VIEW_TYPE_ASSIGN) {
            View view = inflater.inflate(R.layout.item_assign_user, parent, false);
            return new AssignMenuHolder(view);
        } else {
            View view = inflater.inflate(R.layout.layout_item_menu, parent, false);
            return new MenuItemHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        MenuItem item = getItem(position);
        if (item != null) {
            if (MenuItem.MenuItemType.LOGO == item.getMenuItemType()) {
                return VIEW_TYPE_LOGO;
            } else if (MenuItem.MenuItemType.ASSIGN_USER == item.getMenuItemType())
                return VIEW_TYPE_ASSIGN;
            else {
                return VIEW_TYPE_MENU_ITEM;
            }
        } else {
            // A null item yields -1, which createViewHolderInstance treats like a plain menu row.
            return -1;
        }
    }

    /**
     * Does nothing on a null or empty data list. Otherwise the first row receives the stored logo
     * URL, so that row must be the logo row, and the remaining rows are shown or hidden by
     * permission level.
     */
    void updateMenuData(PreferManager pref) {
        List<MenuItem> dataList = getDataList();
        if (dataList != null && !dataList.isEmpty()) {
            String urlImage = pref.getLogo();
            dataList.get(0).setUrlLogo(urlImage);
            int paidStatus = pref.getPermission();
            // Hiding rules by permission p: CLIENTS and ESTIMATES need p > 0, WORK_ORDERS needs p
            // >= 0 and STATEMENTS needs p >= 100. INVOICES, TUTORIAL and SHOP are hidden only when
            // p is exactly -1, and other types keep their state. For p = 0, clients, estimates and
            // statements are hidden while work orders and invoices show. For p = -2, work orders
            // are hidden too, but invoices still show.
            for (int i = 1; i < dataList.size(); i++) {
                MenuItem itemViewModel = dataList.get(i);
                if (itemViewModel.getMenuItemType() == MenuItem.MenuItemType.CLIENTS) { // Clients
                    itemViewModel.setHidden(paidStatus <= 0);
                } else if (itemViewModel.getMenuItemType() == MenuItem.MenuItemType.ESTIMATES) {// Estimate
                    itemViewModel.setHidden(paidStatus <= 0);
                } else if (itemViewModel.getMenuItemType() == MenuItem.MenuItemType.WORK_ORDERS) {// Orders
                    itemViewModel.setHidden(paidStatus < 0);
                } else if (itemViewModel.getMenuItemType() == MenuItem.MenuItemType.STATEMENTS) {// Statement
                    itemViewModel.setHidden(paidStatus < 100);
                } else if (itemViewModel.getMenuItemType() == MenuItem.MenuItemType.INVOICES) {// Invoices
                    itemViewModel.setHidden(paidStatus == -1);
                } else if (itemViewModel.getMenuItemType() == MenuItem.MenuItemType.TUTORIAL) {// TUTORIAL
                    itemViewModel.setHidden(paidStatus == -1);
                } else if (itemViewModel.getMenuItemType() == MenuItem.MenuItemType.SHOP) {// SHOP
                    itemViewModel.setHidden(paidStatus == -1);
                }
            }
            // Rebinds all rows so MenuItemHolder applies the new hidden flags and LogoHolder shows
            // the new URL.
            notifyDataSetChanged();
        }

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charString) {
                String charSequence = charString.toString();
                // An empty query restores the full list. Otherwise an item matches when its assign
                // user's name contains the query, ignoring case, so the query "AN" matches any
                // name containing "an".
                if (charSequence.isEmpty()) {
                    itemListFiltered = itemList;
                } else {
                    List<MenuItem> filteredList = new ArrayList<>();
                    for (MenuItem asU : itemList) {
                        // Each item of itemList is read as an assign-user row here, so every item
                        // must carry a schedulingAssignUser with a name.
                        if (asU.getSchedulingAssignUser().getName().toLowerCase().contains(charSequence.toLowerCase())) {
                            filteredList.add(asU);
                        }
                    }

                    itemListFiltered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = itemListFiltered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                itemListFiltered = (ArrayList<MenuItem>) results.values;
                // Hands the filtered list to the base adapter as its new data.
                setDataList(itemListFiltered);
            }
        };
    }
}
