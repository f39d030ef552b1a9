/*
 * Footer of the drawing screen: a horizontal color list, a hint text and a container whose
 * visibility the host controls. initData builds the list from the nine color strings and hands the
 * OnDrawingFooterMenuListener to ColorMenuAdapter, so the listener must be set before initData. It
 * also forwards down, move and up touches on the fragment's root view to the same listener. Before
 * forwarding, y is moved from the view's own coordinates to those of its visible rect.
 */
package com.garvetor.mobiletechbooks.mvp.camera.menus;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.mvp.camera.adapters.ColorMenuAdapter;
import com.garvetor.mobiletechbooks.mvp.camera.listeners.OnDrawingFooterMenuListener;

public class DrawingFooterMenuFragment extends BaseFragment {

    @BindView(R.id.rv_color_menu)
    RecyclerView rvColorMenu;

    @BindView(R.id.relDrawingFooterMenu)
    RelativeLayout relDrawingFooterMenu;

    @BindView(R.id.tvDrawOnPhotoToMarkDamage)
    TextView tvDrawOnPhotoToMarkDamage;

    /**
     * Nine hex color strings, in the order the adapter receives them.
     */
    String colors[] = {"#FFFFFF", "#000000", "#3897F0", "#6FBF50", "#FCCA5C", "#FC8C31", "#EC4956", "#D00968", "#A307BA"};

    ColorMenuAdapter colorMenuAdapter;
    private OnDrawingFooterMenuListener onDrawingFooterMenuListener;

    @Override
    protected int getLayoutId() {
        return R.layout.drawing_footer_menu_layout;
    }

    public void setOnDrawingFooterMenuListener(OnDrawingFooterMenuListener onDrawingFooterMenuListener) {
        this.onDrawingFooterMenuListener = onDrawingFooterMenuListener;
    }

    @Override
    protected void initData() {
        // The listener reference is passed here, so setting a new one on the fragment after
        // initData does not change what the adapter got.
        colorMenuAdapter = new ColorMenuAdapter(colors, getContext(), onDrawingFooterMenuListener);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvColorMenu.setLayoutManager(mLinearLayoutManager);
        rvColorMenu.setAdapter(colorMenuAdapter);

        //Set on touch listener
        getView().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                // shift y by the on-screen top of this fragment's view
                Rect visibleThisFragmentView = new Rect();
                getView().getGlobalVisibleRect(visibleThisFragmentView);
                // getGlobalVisibleRect gives the visible part in root coordinates; if its top is
                // 1500 and the touch is 40 px into the view, y becomes 1540, while x stays
                // unshifted.
                float y = event.getY() + visibleThisFragmentView.top;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        onDrawingFooterMenuListener.onTouchStart(x, y);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        onDrawingFooterMenuListener.onTouchMove(x, y);
                        break;

                    case MotionEvent.ACTION_UP:
                        onDrawingFooterMenuListener.onTouchUp(x, y);
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * GONE frees the hint's space in the layout; tvDrawOnPhotoToMarkDamage is used unchecked, so
     * the view must be bound.
     */
    public void onShowDrawOnPhotoToMarkDamageText(boolean visibility) {
        if (visibility) {
            tvDrawOnPhotoToMarkDamage.setVisibility(View.VISIBLE);
        } else {
            tvDrawOnPhotoToMarkDamage.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE hides the container but keeps its space; the null check makes this a no-op before
     * the views are bound.
     */
    public void onShowDrawingFooterMenu(boolean visibility) {
        if (relDrawingFooterMenu != null) {
            relDrawingFooterMenu.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
