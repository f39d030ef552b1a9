/*
 * Full-screen dialog that lets the user mark several wheels as damaged on a two-column grid and
 * then hand their names to a listener. Each tap flips a wheel between "damaged" and "no damage"
 * and keeps mPos, the list of selected full names, in step with it. Continue passes that list on
 * as it is. The wheel list is rebuilt in initView each time the view is created, while mPos is
 * created in onCreate.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.Wheel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.adapter.WheelsMultipleAdapter;

import dagger.android.support.DaggerAppCompatDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WheelsMultipleEstDialogFragment extends DaggerAppCompatDialogFragment implements WheelsMultipleAdapter.MultipleAdapterListener {

    private WheelsMultipleAdapter mAdapter;
    private List<Wheel> mWheels;
    @BindView(R.id.rcv_wheels_diagram)
    RecyclerView mrvList;
    @BindView(R.id.ib_close)
    ImageButton mClose;
    /**
     * Called from onContinue; it must be set before Continue is pressed.
     */
    public OnMultipleContinueListener mListener;
    /**
     * Full names of the wheels currently marked damaged, in the order they were picked.
     */
    private ArrayList<String> mPos;
    /**
     * Manager on which showDialogMultipleEst shows the dialog.
     */
    private FragmentManager fragmentManager;

    public WheelsMultipleEstDialogFragment(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullscreenDialog);
        mPos = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_fragment_wheels_multiple_est, container, false);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    void initView() {
        // Every wheel starts from its initial state when the view is built.
        mWheels = Wheel.initialWheels(getContext());
        mAdapter = new WheelsMultipleAdapter(mWheels, this);
        // Two columns per row.
        mrvList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mrvList.setAdapter(mAdapter);
    }

    @Override
    public void onSelectDiagram(int pos) {
        Wheel currentWheels = mWheels.get(pos);
        String damageType = currentWheels.getDamageType();
        // Only "damaged" and "no damage", in any letter case, are toggled; a wheel with any other
        // damage type is left as it is.
        if ("damaged".equalsIgnoreCase(damageType)) {
            currentWheels.setDamageType("no damage".toLowerCase(Locale.getDefault()));
            // Removes the first stored name that checkWheel matches. The break right after the
            // removal ends the for-each before it could step over the changed list.
            for (String wheel : mPos) {
                if (currentWheels.checkWheel(wheel)) {
                    mPos.remove(wheel);
                    break;
                }
            }
            mAdapter.notifyItemChanged(pos);
        } else if ("no damage".equalsIgnoreCase(damageType)) {
            currentWheels.setDamageType("damaged");
            // The full name is appended, so it matches the form checkWheel tests on removal.
            mPos.add(currentWheels.getFullName());
            mAdapter.notifyItemChanged(pos);
        }
    }

    @OnClick(R.id.ib_close)
    public void onClose() {
        dismiss();
    }

    @OnClick(R.id.btn_continue)
    public void onContinue() {
        // Hands over the mPos list itself, not a copy.
        mListener.onContinueClick(mPos);
    }

    public void setListener(OnMultipleContinueListener listener) {
        this.mListener = listener;
    }

    public interface OnMultipleContinueListener {
        void onContinueClick(ArrayList<String> wheelNames);
    }

    public void showDialogMultipleEst() {
        show(fragmentManager, WheelsMultipleEstDialogFragment.class.getSimpleName());
    }

    public boolean isShowing() {
        // False before the dialog exists and after it has been closed.
        return getDialog() != null && getDialog().isShowing();
    }
}
