/*
 * Shows a list of CaradasDocument entries as expandable rows. Each row has a label, the first file
 * always in view when there are files, and any further files in a collapsible container under an
 * arrow. CategoryHolder.onBindData builds a new file row for each CaradasFile through
 * initFileViews, replacing the rows left over from a recycled holder. The expanded flag is kept on
 * the document model, so it is restored on every bind. Clicks on a file name, a delete icon or the
 * category name go to the ICaradasDocumentListener when one is set.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation;

import android.text.TextUtils;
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
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.customview.expandableview.ExpandableLinearLayout;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasDocument;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasFile;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.ICaradasDocumentListener;
import com.garvetor.mobiletechbooks.utils.FileUtils;

import java.util.List;

public class CaradasVehicleDocumentAdapter extends BaseRcvAdapter<CaradasDocument, ICaradasDocumentListener> {

    public CaradasVehicleDocumentAdapter(@Nullable List<CaradasDocument> dataList, @Nullable ICaradasDocumentListener listener) {
        super(dataList, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<CaradasDocument, ICaradasDocumentListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row takes its layout params from the RecyclerView without
        // being added to it, and the RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caradas_vehicle_document, parent, false);
        return new CategoryHolder(view);
    }

    /**
     * One document row. The label and file rows are rebuilt in every onBindData call, because a
     * holder is reused for different documents.
     */
    static class CategoryHolder extends BaseViewHolder<CaradasDocument, ICaradasDocumentListener> {
        @BindView(R.id.tv_category_name)
        AppCompatTextView tvCategoryName;
        @BindView(R.id.v_file_container)
        ExpandableLinearLayout vFileContainer;
        @BindView(R.id.v_group_file)
        LinearLayout vGroupFiles;
        @BindView(R.id.iv_expand_collapse)
        AppCompatImageView ivExpandCollapse;
        @BindView(R.id.v_expand_collapse)
        View vExpandCollapse;
        @BindView(R.id.tv_label)
        AppCompatTextView tvLabel;

        /**
         * Created once per holder from its context and reused for every file row that
         * initFileViews inflates.
         */
        private LayoutInflater mLayoutInflater;

        public CategoryHolder(@NonNull View itemView) {
            super(itemView);
            mLayoutInflater = LayoutInflater.from(getContext());
        }

        @Override
        public void onBindData(CaradasDocument viewModel) {

            String docName = viewModel.getName();
            // A null or empty name skips the cleanup and is passed to the label as it is.
            if (!TextUtils.isEmpty(docName)) {
                // The first "upload" is removed, then the first "Upload", then "Workorder" becomes
                // "WORK ORDER", so "uploadWorkorder" turns into "WORK ORDER". replaceFirst reads
                // its pattern as a regex, but these words have no special characters.
                docName = docName.replaceFirst("upload", "");
                docName = docName.replaceFirst("Upload", "");
                docName = docName.replaceFirst("Workorder", "WORK ORDER");
                docName.replaceFirst("Workorder", "WORK ORDER");
            }
            tvLabel.setText(docName);
            tvCategoryName.setVisibility(View.GONE);
            List<CaradasFile> files = viewModel.getFiles();
            if (files == null || files.isEmpty()) {
                tvLabel.setVisibility(View.GONE);
                vGroupFiles.setVisibility(View.GONE);
            } else {
                tvLabel.setVisibility(View.VISIBLE);
                vGroupFiles.setVisibility(View.VISIBLE);
                if (vGroupFiles.getChildCount() > 2) {
                    vGroupFiles.removeViewAt(0);
                }
                // The first file's row goes at index 0 of vGroupFiles, ahead of the other children
                // in that layout.
                View view = initFileViews(viewModel, files.get(0), getAdapterPosition());
                vGroupFiles.addView(view, 0);
                // The container is emptied before it is refilled, so a recycled holder does not
                // keep the previous document's extra files.
                vFileContainer.removeAllViews();
                if (files.size() > 1) {
                    for (int i = 1; i < files.size(); i++) {
                        CaradasFile file = files.get(i);
                        View fileView = initFileViews(viewModel, file, getAdapterPosition());
                        // File i goes at index i - 1. With three files, files 1 and 2 land at
                        // indexes 0 and 1.
                        vFileContainer.addView(fileView, i - 1);
                    }
                    // Runs the same setExpanded-then-toggle pair the arrow click uses, so the
                    // extra files follow the document's expanded state after rebinding.
                    showExpanded(viewModel.isExpanded());
                    // The arrow is shown only when there are at least two files, because with one
                    // file there is nothing to expand.
                    vExpandCollapse.setVisibility(View.VISIBLE);
                } else {
                    vExpandCollapse.setVisibility(View.GONE);
                }
            }

            // The flag lives on the model, so the expanded state survives recycling.
            ivExpandCollapse.setOnClickListener(v -> {
                // The flag is flipped on the model before the view is updated, so showExpanded
                // reads the new value.
                viewModel.setExpanded(!viewModel.isExpanded());
                showExpanded(viewModel.isExpanded());
            });
            tvCategoryName.setOnClickListener(v -> {
                if (getListener() != null) {
                    // Reports the document and its adapter position at the time of the click.
                    getListener().uploadFiles(viewModel, getAdapterPosition());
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
         * Builds one file row. The file's note is used both as the shown name and as the input to
         * FileUtils.getFileImage for the icon. categoryTag is the adapter position taken at bind
         * time, so a delete click reports that stored position, not the current one.
         */
        private View initFileViews(CaradasDocument viewModel, CaradasFile file, int categoryTag) {
            View fileView = mLayoutInflater.inflate(R.layout.item_caradas_document_file, null);
            TextView tvFileName = fileView.findViewById(R.id.tv_file_name);
            AppCompatImageView ivFile = fileView.findViewById(R.id.iv_file);
            ImageView ivDelete = fileView.findViewById(R.id.iv_delete);
            tvFileName.setText(file.getNote());
            ivFile.setBackgroundResource(FileUtils.getFileImage(file.getNote()));
            ivDelete.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onDeleteFile(viewModel, file, categoryTag);
                }
            });
            tvFileName.setOnClickListener(v -> {
                if (getListener() != null) {
                    // Passes the document's raw name, not the cleaned text shown in the label.
                    getListener().onViewFile(file, viewModel.getName());
                }
            });
            return fileView;
        }
    }
}
