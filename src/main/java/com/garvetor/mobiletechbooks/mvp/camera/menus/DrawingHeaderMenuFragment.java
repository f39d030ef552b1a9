/*
 * Header of the drawing screen, with done and undo buttons whose taps go to an
 * OnDrawingHeaderMenuListener; a long press on undo asks to clear everything. initData hides undo
 * until the host calls onShowUndoButton. It also forwards down, move and up touches on the root
 * view to the listener, using the view's own x and y without the offset the footer adds. The host
 * can hide the whole header with onShowDrawingHeaderMenu.
 */
package com.garvetor.mobiletechbooks.mvp.camera.menus;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.mvp.camera.listeners.OnDrawingHeaderMenuListener;

public class DrawingHeaderMenuFragment extends BaseFragment {
    @BindView(R.id.tv_undo)
    TextView tvUndo;

    @BindView(R.id.relDrawingHeaderMenu)
    RelativeLayout relDrawingHeaderMenu;

    private OnDrawingHeaderMenuListener onDrawingHeaderMenuListener;

    @Override
    protected int getLayoutId() {
        return R.layout.drawing_header_menu_layout;
    }

    public void setOnDrawingHeaderMenuListener(OnDrawingHeaderMenuListener onDrawingHeaderMenuListener) {
        this.onDrawingHeaderMenuListener = onDrawingHeaderMenuListener;
    }

    @Override
    protected void initData() {
        // Undo starts hidden each time the view is set up.
        tvUndo.setVisibility(View.GONE);
        //Set on touch listener
        getView().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        onDrawingHeaderMenuListener.onTouchStart(x, y);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        onDrawingHeaderMenuListener.onTouchMove(x, y);
                        break;
                    case MotionEvent.ACTION_UP:
                        onDrawingHeaderMenuListener.onTouchUp(x, y);
                        break;

                }
                return false;
            }
        });
    }

    @OnClick({R.id.tv_done, R.id.tv_undo})
    @Override
    public void onClick(View view) {
        // Clicks are ignored until a listener is set.
        if (onDrawingHeaderMenuListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_done:
                onDrawingHeaderMenuListener.onDoneDrawing();
                break;

            case R.id.tv_undo:
                onDrawingHeaderMenuListener.onUndoDrawing();
                break;

            default:
                break;

        }
    }

    /**
     * Returning true consumes the long press even with no listener, so the release that ends it is
     * not also delivered as an undo click.
     */
    @OnLongClick(R.id.tv_undo)
    public boolean onLongClick() {
        if (onDrawingHeaderMenuListener != null) {
            onDrawingHeaderMenuListener.onClearAll();
        }
        return true;
    }

    /**
     * Needs the view bound, since tvUndo is used without a null check.
     */
    public void onShowUndoButton(boolean visibility) {
        if (visibility) {
            tvUndo.setVisibility(View.VISIBLE);
        } else {
            tvUndo.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE keeps the header's space; before binding, the call does nothing.
     */
    public void onShowDrawingHeaderMenu(boolean visibility) {
        if (relDrawingHeaderMenu != null) {
            relDrawingHeaderMenu.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
