/*
 * Full-screen dialog listing interior colors; a selection goes to the listener given to
 * newInstance and the dialog then closes. Server data, stored through setColorFromServer, is
 * expanded into one row per distinct generic name, hex and code triple; when there is none, or
 * none of it is usable, a fixed set of default names with codes from Constant.COLOR_CODES is shown
 * instead. The list is built in onViewCreated, so server colors stored after that are not shown
 * until the view is created again, and a Custom row is always added last.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickcolor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.Constant;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.api.response.vehicle.PaintVehicleResponse.PaintColor;
import com.garvetor.mobiletechbooks.model.Style;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickcolor.adapter.PickerColorAdapter;

import dagger.android.support.DaggerAppCompatDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PickerInteriorColorDialogFragment extends DaggerAppCompatDialogFragment implements PickerColorAdapter.PickerColorListener {

    @BindView(R.id.rv_content)
    RecyclerView mrvList;

    private PickerColorAdapter.PickerColorListener mPickerListener;
    private List<Style.InteriorColors>             mColorFromServer = new ArrayList<>();
    private final static String[]                  COLORS           =
            {"Beige", "Black", "Brown", "Gray", "Red", "Silver", "Tan", "White"};

    public static PickerInteriorColorDialogFragment newInstance(PickerColorAdapter.PickerColorListener listener) {
        PickerInteriorColorDialogFragment fragment = new PickerInteriorColorDialogFragment();
        fragment.mPickerListener = listener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the FullscreenDialog theme; it has to be set in onCreate, before the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.FullscreenDialog);
    }

    public void setColorFromServer(List<Style.InteriorColors> colors) {
        if (colors != null) {
            // Sorts the caller's list in place by color name, ignoring case; a pair with a null
            // entry or null name counts as equal.
            Collections.sort(colors, (o1, o2) -> {
                if (o1 == null || o2 == null || o1.getColorName() == null || o2.getColorName() == null) {
                    return 0;
                }
                return o1.getColorName().compareToIgnoreCase(o2.getColorName());
            });
        }
        // Stored even when null, which getListInteriorColor treats like an empty list.
        mColorFromServer = colors;
    }

    public ArrayList<PaintColor> getListInteriorColor() {
        ArrayList<PaintColor> list = new ArrayList<>();
        // Sorts the shared static array in place; its names are already alphabetical.
        Arrays.sort(COLORS);
        if (mColorFromServer == null || mColorFromServer.isEmpty()) {
            for (String s : COLORS)
                list.add(new PaintColor(s, Constant.COLOR_CODES.get(s)));
        } else {
            for (Style.InteriorColors colors : mColorFromServer) {
                List<String> genericColorNames = colors.getGenericColorNames();
                List<String> hexs             = colors.getHexs();
                List<String> codes         = colors.getCodes();
                // Entries without names, hexes or codes add nothing.
                if (genericColorNames == null || hexs == null || codes == null) continue;
                // Removes duplicates while keeping first-seen order, so index i in each set refers
                // to the i-th distinct value in its list.
                Set<String> localSet   = new LinkedHashSet<>(genericColorNames);
                Set<String> hexSet     = new LinkedHashSet<>(hexs);
                Set<String> codeSet    = new LinkedHashSet<>(codes);
                int         localSize  = localSet.size();
                int         hexSize    = hexSet.size();
                int         codeSize   = codeSet.size();
                // An entry is used only when the three distinct counts match. For example, names
                // Black, Black, Gray give two names; with hexes h1, h1, h2 and codes c1, c1, c2
                // the entry yields Black/h1/c1 and Gray/h2/c2, but with three distinct hexes it is
                // skipped.
                if (localSize > 0 && hexSize > 0 && codeSize > 0 && codeSize == localSize && localSize == hexSize) {
                    String[] localNameArr = localSet.toArray(new String[localSize]);
                    String[] hexArr       = hexSet.toArray(new String[hexSize]);
                    String[] codeArr      = codeSet.toArray(new String[hexSize]);
                    for (int i = 0; i < localSize; i++) {
                        PaintColor paintColor = new PaintColor(localNameArr[i], hexArr[i]);
                        // The row's name is the entry's color name, not the generic name passed to
                        // the constructor.
                        paintColor.setName(colors.getColorName());
                        paintColor.setCode(codeArr[i]);
                        list.add(paintColor);
                    }

                }
            }
            if (list.isEmpty()) {
                // server data gave no usable colors, fall back to the defaults
                for (String s : COLORS) {
                    list.add(new PaintColor(s, Constant.COLOR_CODES.get(s)));
                }
            }
        }
        return list;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.dialog_fragment_picker_interior_color, container, false);
        // Binds rv_content and the close button's click handler before the view is returned.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    void initView() {
        // getListInteriorColor returns a new list, so adding Custom here leaves the stored server
        // data untouched.
        List<PaintColor> list = getListInteriorColor();
        list.add(new PaintColor(getString(R.string.custom), true));
        PickerColorAdapter mAdapter = new PickerColorAdapter(list, this);
        mrvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mrvList.setAdapter(mAdapter);
    }


    @OnClick(R.id.ib_close)
    public void onClose() {
        dismiss();
    }

    @Override
    public void onItemClick(PaintColor color, int position) {

    }

    @Override
    public void onSelectColor(PaintColor color) {
        if (mPickerListener != null)
            mPickerListener.onSelectColor(color);
        // Closes the dialog after every selection, whether or not a listener was set.
        dismiss();
    }
}
