/*
 * Shows a full-screen dialog offering nine fixed vehicle diagram styles in a two-column grid, and
 * hands the tapped one back to the caller. newInstance stores the listener and the current diagram
 * directly in fields. initView builds the list, marks the entry whose style equals the current
 * one, and wires itself as the adapter listener. A tap calls the PickerDiagramListener and then
 * dismisses, and the close button only dismisses.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickdiagram;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;

import dagger.android.support.DaggerAppCompatDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class PickerDiagramDialogFragment extends DaggerAppCompatDialogFragment
        implements PickDiagramAdapter.OnDiagramListListener {
    /**
     * Assigned by PickerDiagramDialogFragment_ViewBinding during ButterKnife.bind, so it is null
     * before onCreateView binds.
     */
    @BindView(R.id.rv_content) RecyclerView mrvList;
    private PickerDiagramListener mPickerListener;
    private DiagramItem mCurrentDiagram;

    /**
     * pickerListener receives the pick; after a recreation there is none, and the pick only
     * closes the dialog. mCurrentDiagram may be null, which leaves nothing selected.
     */
    public static PickerDiagramDialogFragment newInstance(PickerDiagramListener pickerListener,
        DiagramItem mCurrentDiagram) {
        PickerDiagramDialogFragment pickerDiagramDialogFragment =
            new PickerDiagramDialogFragment();
        pickerDiagramDialogFragment.mPickerListener = pickerListener;
        pickerDiagramDialogFragment.mCurrentDiagram = mCurrentDiagram;
        return pickerDiagramDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is created, and onCreate runs before that, so
        // the full-screen theme takes effect.
        setStyle(STYLE_NORMAL, R.style.FullscreenDialog);
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_picker_diagram, container, false);
        // Binding must precede initView, which uses mrvList.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    void initView() {
        List<DiagramItem> diagramItems = new ArrayList<>();
        diagramItems.add(new DiagramItem("Car", DiagramItem.DiagramStyle.CAR));
        diagramItems.add(new DiagramItem("Truck", DiagramItem.DiagramStyle.TRUCK));
        diagramItems.add(new DiagramItem("Suv", DiagramItem.DiagramStyle.SUV));
        diagramItems.add(new DiagramItem("Rv", DiagramItem.DiagramStyle.RV));
        diagramItems.add(new DiagramItem("Bus", DiagramItem.DiagramStyle.BUS));
        diagramItems.add(new DiagramItem("Motorcycle", DiagramItem.DiagramStyle.MOTORCYCLE));
        diagramItems.add(new DiagramItem("Atv", DiagramItem.DiagramStyle.ATV));
        diagramItems.add(new DiagramItem("Watercraft", DiagramItem.DiagramStyle.WATERCRAFT));
        diagramItems.add(new DiagramItem("Aircraft", DiagramItem.DiagramStyle.AIRCRAFT));

        // Matching is by style, not by label. For example, a current diagram with style SUV marks
        // only the third entry, "Suv". A current diagram with a null style marks nothing.
        if (mCurrentDiagram != null) {
            for (int i = 0; i < diagramItems.size(); i++) {
                if (diagramItems.get(i).getDiagramStyle() == mCurrentDiagram.getDiagramStyle()) {
                    diagramItems.get(i).setSelect(true);
                }
            }
        }
        PickDiagramAdapter pickDiagramAdapter = new PickDiagramAdapter(diagramItems, this);
        mrvList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mrvList.setHasFixedSize(true);
        mrvList.setAdapter(pickDiagramAdapter);
    }

    @OnClick(R.id.ib_close)
    public void onClose() {
        dismiss();
    }

    /**
     * Left empty. ItemHolder reports taps through onItemDiagramClick instead.
     */
    @Override
    public void onItemClick(DiagramItem item, int position) {

    }

    @Override
    public void onItemDiagramClick(DiagramItem item) {
        if (mPickerListener != null) {
            mPickerListener.onPickDiagram(item);
        }
        dismiss();
    }

    public interface PickerDiagramListener {
        void onPickDiagram(DiagramItem diagramItem);
    }
}
