/*
 * Shows one expandable row per document category, with its first file always visible and any
 * further files in a collapsible section. Each bind rebuilds the file rows from the category's
 * file list. Taps on a file row, its delete icon, the upload icon and the arrow are handled here
 * or passed to the listener. The expanded flag lives on the CaradasDocument itself, so a category
 * keeps its open or closed state when its holder is recycled.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseRcvWithCustomActionAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.customview.expandableview.ExpandableLinearLayout;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasDocument;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasFile;
import com.garvetor.mobiletechbooks.utils.FileUtils;

import java.util.List;

public class CaradasDocumentCategoryAdapter extends BaseRcvWithCustomActionAdapter<CaradasDocument, ICaradasDocumentListener> {

    public CaradasDocumentCategoryAdapter(@Nullable List<CaradasDocument> dataList, @Nullable ICaradasDocumentListener listener) {
        super(dataList, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<CaradasDocument, ICaradasDocumentListener> createNormalViewHolderInstance(@NonNull ViewGroup parent,
                                                                                                      @NonNull LayoutInflater layoutInflater,
                                                                                                      int viewType) {
        // The row is inflated against parent without attaching it, so the RecyclerView adds it and
        // the parent's layout params still apply.
        return new CategoryHolder(layoutInflater.inflate(R.layout.item_caradas_document_category, parent, false));
    }

    @Override
    protected int getCustomTitleRes() {
        return R.string.custom;
    }

    @Override
    public int getLayoutAddCustomId() {
        return R.layout.layout_caradas_custom_category;
    }

    /**
     * The holder's views are filled in by the matching _ViewBinding class, which must run before
     * onBindData touches any of them.
     */
    static class CategoryHolder extends BaseViewHolder<CaradasDocument, ICaradasDocumentListener> {

        private LayoutInflater mLayoutInflater;

        @BindView(R.id.tv_category_name)
        AppCompatTextView tvCategoryName;

        @BindView(R.id.v_file_container)
        ExpandableLinearLayout vFileContainer;

        @BindView(R.id.v_group_file)
        LinearLayout vGroupFiles;

        @BindView(R.id.iv_upload)
        AppCompatImageView ivUpload;

        @BindView(R.id.iv_expand_collapse)
        AppCompatImageView ivExpandCollapse;

        @BindView(R.id.v_expand_collapse)
        View vExpandCollapse;

        public CategoryHolder(@NonNull View itemView) {
            super(itemView);
            // Keeps an inflater from the holder's context so that each bind can build file rows
            // without fetching one again.
            mLayoutInflater = LayoutInflater.from(getContext());
        }

        @Override
        public void onBindData(CaradasDocument data) {
            tvCategoryName.setText(data.getName());
            List<CaradasFile> caradasFiles = data.getFiles();
            if (caradasFiles != null && !caradasFiles.isEmpty()) {
                vGroupFiles.setVisibility(View.VISIBLE);
                // The first-file row from an earlier bind sits at index 0. It is removed once the
                // group holds more than two children, so a recycled holder replaces that row
                // instead of stacking another one above it.
                if (vGroupFiles.getChildCount() > 2) {
                    vGroupFiles.removeViewAt(0);
                }
                vGroupFiles.addView(initFileViews(data, caradasFiles.get(0), getAdapterPosition()), 0);

                // The extra-files container is emptied on every bind, so rows left over from a
                // recycled category never show.
                vFileContainer.removeAllViews();
                if (caradasFiles.size() > 1) {
                    for (int i = 1; i < caradasFiles.size(); i++) {
                        CaradasFile caradasFile = caradasFiles.get(i);
                        // Files after the first fill the container from index 0. Example: with
                        // three files, file 0 goes into vGroupFiles and files 1 and 2 go to
                        // container positions 0 and 1.
                        vFileContainer.addView(initFileViews(data, caradasFile, getAdapterPosition()), i - 1);
                    }
                    showExpanded(data.isExpanded());
                    vExpandCollapse.setVisibility(View.VISIBLE);
                } else {
                    // With exactly one file there is nothing to expand, so the arrow area is
                    // hidden.
                    vExpandCollapse.setVisibility(View.GONE);
                }
            } else {
                vGroupFiles.setVisibility(View.GONE);
            }

            // The listeners are set again on every bind, so each one captures the CaradasDocument
            // now shown, not one from a previous bind. Flipping the model's flag is what makes the
            // state carry over when the row is recycled.
            ivExpandCollapse.setOnClickListener(v -> {
                data.setExpanded(!data.isExpanded());
                showExpanded(data.isExpanded());
            });
            ivUpload.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().uploadFiles(data, getAdapterPosition());
                }
            });
        }

        /** The extra files shown or hidden, and the arrow pointing up or down, as expanded says. */
        private void showExpanded(boolean expanded) {
            vFileContainer.setExpanded(expanded);
            vFileContainer.toggle();
            if (expanded) {
                ivExpandCollapse.setImageResource(R.drawable.ic_arrow_up_blue_24dp);
            } else {
                ivExpandCollapse.setImageResource(R.drawable.ic_arrow_down_blue_24dp);
            }
        }

        /**
         * The index is the adapter position at bind time. It is captured into the delete callback
         * so the fragment can refresh that row later.
         */
        private View initFileViews(CaradasDocument caradasDocument, CaradasFile caradasFile, final int index) {
            View fileView = mLayoutInflater.inflate(R.layout.item_caradas_document_file, null);
            TextView tvFileName = (AppCompatTextView) fileView.findViewById(R.id.tv_file_name);
            AppCompatImageView ivFile = (AppCompatImageView) fileView.findViewById(R.id.iv_file);
            ImageView ivDelete = (AppCompatImageView) fileView.findViewById(R.id.iv_delete);

            tvFileName.setText(caradasFile.getNote());
            // The icon is chosen by FileUtils from the file's note text, which the row also shows
            // as its name.
            ivFile.setBackgroundResource(FileUtils.getFileImage(caradasFile.getNote()));
            ivDelete.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onDeleteFile(caradasDocument, caradasFile, index);
                }
            });
            tvFileName.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onViewFile(caradasFile, caradasDocument.getName());
                }
            });
            return fileView;
        }
    }
}
