package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for zakariya's sticky-headers SectioningAdapter (not served by any registry): a
 * RecyclerView adapter over sections, each an optional header, its items and an optional footer,
 * laid out one after another. Headers are plain rows here (they do not stick); ghost headers,
 * which only serve the sticky layout manager, are never created.
 */
public abstract class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int USER_TYPE_SHIFT = 8;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder extends ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class GhostHeaderViewHolder extends ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getNumberOfSections();

    public abstract int getNumberOfItemsInSection(int sectionIndex);

    public abstract boolean doesSectionHaveHeader(int sectionIndex);

    public abstract boolean doesSectionHaveFooter(int sectionIndex);

    public int getSectionHeaderUserType(int sectionIndex) {
        return 0;
    }

    public int getSectionItemUserType(int sectionIndex, int itemIndex) {
        return 0;
    }

    public int getSectionFooterUserType(int sectionIndex) {
        return 0;
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        throw new UnsupportedOperationException("onCreateHeaderViewHolder is not overridden");
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        throw new UnsupportedOperationException("onCreateItemViewHolder is not overridden");
    }

    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerUserType) {
        throw new UnsupportedOperationException("onCreateFooterViewHolder is not overridden");
    }

    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        return new GhostHeaderViewHolder(new View(parent.getContext()));
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
    }

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
    }

    public void onBindFooterViewHolder(FooterViewHolder viewHolder, int sectionIndex, int footerUserType) {
    }

    /**
     * {kind, section, item index} of an adapter position; item index is -1 for headers/footers.
     */
    private int[] locate(int position) {
        int remaining = position;
        for (int section = 0; section < getNumberOfSections(); section++) {
            if (doesSectionHaveHeader(section)) {
                if (remaining == 0) {
                    return new int[]{TYPE_HEADER, section, -1};
                }
                remaining--;
            }
            int items = getNumberOfItemsInSection(section);
            if (remaining < items) {
                return new int[]{TYPE_ITEM, section, remaining};
            }
            remaining -= items;
            if (doesSectionHaveFooter(section)) {
                if (remaining == 0) {
                    return new int[]{TYPE_FOOTER, section, -1};
                }
                remaining--;
            }
        }
        throw new IndexOutOfBoundsException("No row at position " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0; section < getNumberOfSections(); section++) {
            count += getNumberOfItemsInSection(section);
            count += doesSectionHaveHeader(section) ? 1 : 0;
            count += doesSectionHaveFooter(section) ? 1 : 0;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] where = locate(position);
        int userType;
        if (where[0] == TYPE_HEADER) {
            userType = getSectionHeaderUserType(where[1]);
        } else if (where[0] == TYPE_ITEM) {
            userType = getSectionItemUserType(where[1], where[2]);
        } else {
            userType = getSectionFooterUserType(where[1]);
        }
        return (userType << USER_TYPE_SHIFT) | where[0];
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int kind = viewType & ((1 << USER_TYPE_SHIFT) - 1);
        int userType = viewType >> USER_TYPE_SHIFT;
        if (kind == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, userType);
        } else if (kind == TYPE_ITEM) {
            return onCreateItemViewHolder(parent, userType);
        }
        return onCreateFooterViewHolder(parent, userType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int[] where = locate(position);
        int userType = holder.getItemViewType() >> USER_TYPE_SHIFT;
        if (where[0] == TYPE_HEADER) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, where[1], userType);
        } else if (where[0] == TYPE_ITEM) {
            onBindItemViewHolder((ItemViewHolder) holder, where[1], where[2], userType);
        } else {
            onBindFooterViewHolder((FooterViewHolder) holder, where[1], userType);
        }
    }

    /** The adapter position of a section's first item. */
    private int firstItemPosition(int sectionIndex) {
        int position = 0;
        for (int section = 0; section < sectionIndex; section++) {
            position += getNumberOfItemsInSection(section);
            position += doesSectionHaveHeader(section) ? 1 : 0;
            position += doesSectionHaveFooter(section) ? 1 : 0;
        }
        return position + (doesSectionHaveHeader(sectionIndex) ? 1 : 0);
    }

    /** The index within its section of the item at an adapter position. */
    public int getPositionOfItemInSection(int sectionIndex, int adapterPosition) {
        return adapterPosition - firstItemPosition(sectionIndex);
    }

    public void notifySectionItemChanged(int sectionIndex, int itemIndex) {
        notifyItemChanged(firstItemPosition(sectionIndex) + itemIndex);
    }
}
