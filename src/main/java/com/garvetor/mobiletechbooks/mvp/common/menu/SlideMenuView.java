/*
 * Slide-in menu panel whose layout depends on the menu type given to the constructor: main,
 * assign-user, or the right-hand layout for every other type. It inflates itself, binds its views,
 * and shows a vertical list through a MenuAdapter. Callers must install that adapter with
 * setUpMenuData before taps, search or broadcasts can do anything. onItemClick decides whether the
 * panel closes and then, 200 ms later, passes the item to the ISlideMenuListener. While the view
 * is attached, the local broadcast "view_iv_from_statement" replays a tap on the INVOICES item.
 */
package com.garvetor.mobiletechbooks.mvp.common.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.MenuItem;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class SlideMenuView extends ConstraintLayout implements IBaseRcvListener<MenuItem> {
  /**
   * Cleared when the view detaches from the window.
   */
  private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();
  @BindView(R.id.rcvMenu)
  public RecyclerView mMenu;
  /**
   * Only some menu layouts contain the done button and the search field, so these fields stay null
   * when they are absent.
   */
  @BindView(R.id.btn_done)
  @Nullable
  Button mDoneBtn;
  @BindView(R.id.edt_search)
  @Nullable
  EditTextWithClearIcon edtSearch;
  private MenuItem.MenuType menuType = MenuItem.MenuType.MAIN_MENU;
  private ISlideMenuListener mSlideMenuListener;
  private MenuAdapter mMenuAdapter;

  public SlideMenuView(@NonNull Context context, MenuItem.MenuType menuType) {
    super(context);
    // menuType must be set before initMenuView, because the layout choice reads it.
    this.menuType = menuType;
    initMenuView(context);
  }

  private void initMenuView(Context context) {
    View root;
    // MAIN_MENU and ASSIGN_USER each have their own layout; every other type shares the right-hand
    // layout.
    if (getMenuType() == MenuItem.MenuType.MAIN_MENU)
      root = ViewGroup.inflate(context, R.layout.layout_slide_menu_left, this);
    else if (getMenuType() == MenuItem.MenuType.ASSIGN_USER)
      root = ViewGroup.inflate(context, R.layout.layout_slide_menu_assign, this);
    else
      root = ViewGroup.inflate(context, R.layout.layout_slide_menu_right, this);
    // With a parent given, ViewGroup.inflate attaches the layout and returns that parent, so root
    // here is this view itself.
    ButterKnife.bind(this, root);
    mMenu.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    // The done button calls the listener without a null check, so setSlideMenuListener must be
    // called before the button can be tapped.
    if (mDoneBtn != null) mDoneBtn.setOnClickListener(v -> {
      mSlideMenuListener.onCloseMenu();
    });
    if (edtSearch != null)
      edtSearch.setOnTextChangeListener(text -> {
        mMenuAdapter.getFilter().filter(text);
        mMenuAdapter.notifyDataSetChanged();
      });
  }

  public MenuItem.MenuType getMenuType() {
    return menuType;
  }

  /**
   * Only the stored type changes; the layout already inflated stays, but a later
   * setUpMenuData(PreferManager) builds items for the new type.
   */
  public void setMenuType(MenuItem.MenuType menuType) {
    this.menuType = menuType;
  }

  /**
   * Finds the first INVOICES item in the adapter and runs it through onItemClick as if it had been
   * tapped; nothing happens before an adapter is set.
   */
  private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (mMenuAdapter == null) return;
      List<MenuItem> menuItems = mMenuAdapter.getDataList();
      if (menuItems == null) return;
      for (MenuItem menuItem : menuItems) {
        if (menuItem.getMenuItemType() == MenuItem.MenuItemType.INVOICES) {
          // Position 0 is passed regardless of where the item sits; onItemClick does not read
          // position.
          onItemClick(menuItem, 0);
          break;
        }
      }
    }
  };

  /**
   * Taps on both btnClose and the clMenuRoot container end here; this is a no-op when no listener
   * is set.
   */
  @OnClick({R.id.btnClose, R.id.clMenuRoot})
  public void onCloseMenu() {
    if (mSlideMenuListener != null) mSlideMenuListener.onCloseMenu();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Registered on attach and unregistered on detach, so the receiver is only active while the
    // view is on screen.
    LocalBroadcastManager.getInstance(getContext())
        .registerReceiver(mBroadcastReceiver, new IntentFilter("view_iv_from_statement"));
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    mCompositeSubscription.clear();
    LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mBroadcastReceiver);
  }

  /**
   * canCloseMenu starts true, and only the HAIL and detail cases below can clear it. In MAIN_MENU,
   * tapping the item that is already selected (not LOGOUT) closes the panel and returns early, so
   * the listener is never called.
   */
  @Override
  public void onItemClick(MenuItem item, int position) {
    boolean canCloseMenu = true;
    switch (item.getMenuType()) {
      case MAIN_MENU:
        MenuItem selectedItem = MenuItemGenerator.getCurrentItemSelected(mMenuAdapter.getDataList());
        if (selectedItem != null
            && selectedItem.getMenuItemType() != MenuItem.MenuItemType.LOGOUT
            && (selectedItem.getMenuItemType() == item.getMenuItemType())) {
          onCloseMenu();
          return;
        }
        // TUTORIAL taps leave the selection untouched. Other taps clear every selection, then
        // toggle the tapped item only if a non-LOGOUT item was selected before. Example: with
        // nothing selected, the tapped item ends up unselected.
        if (item.getMenuItemType() != MenuItem.MenuItemType.TUTORIAL) {
          MenuItemGenerator.resetSelectedState(mMenuAdapter.getDataList());
          //Tutorial will not be selected
          if (selectedItem != null && selectedItem.getMenuItemType() != MenuItem.MenuItemType.LOGOUT) {
            item.setSelected(!item.isSelected());
          }
        }
        // After 500 ms the rows from index 1 on are rebound so the new selection state is drawn;
        // row 0 is not refreshed.
        mMenu.postDelayed(() -> {
          mMenuAdapter.notifyItemRangeChanged(1, mMenuAdapter.getItemCount());
        }, 500);
        break;
      case HAIL:
        // MARKUP_OS_DENTS keeps the HAIL menu open; every other HAIL item lets it close.
        if (item.getMenuItemType() == MenuItem.MenuItemType.MARKUP_OS_DENTS) {
          canCloseMenu = false;
          break;
        }
        break;
      case INVOICE_DETAIL:
      case ESTIMATE_DETAIL_OPEN:
        // In the invoice and estimate detail menus, the discount and three tax rows keep the panel
        // open; other rows close it.
        if (item.getMenuItemType() == MenuItem.MenuItemType.DISCOUNT || item.getMenuItemType() == MenuItem.MenuItemType.TAX_RATE
            || item.getMenuItemType() == MenuItem.MenuItemType.TAX_PARTS
            || item.getMenuItemType() == MenuItem.MenuItemType.TAX_LABOR)
          canCloseMenu = false;
    }
    // The ASSIGN_USER menu is never closed from here, but its items still reach the listener
    // below.
    if (getMenuType() != MenuItem.MenuType.ASSIGN_USER && canCloseMenu) onCloseMenu();
    // The listener is looked up when the 200 ms delay ends, so a listener set or cleared in that
    // window is the one that counts.
    mMenu.postDelayed(() -> {
      if (mSlideMenuListener != null) mSlideMenuListener.onMenuItemSelected(item);
    }, 200);
  }

  public void setSlideMenuListener(ISlideMenuListener mSlideMenuListener) {
    this.mSlideMenuListener = mSlideMenuListener;
  }

  public void setUpMenuData(PreferManager preferManager) {
    // Builds the item list for the current menuType from preferences and replaces any earlier
    // adapter.
    mMenuAdapter = new MenuAdapter(MenuItemGenerator.getMenuItemByType(preferManager, menuType), this);
    mMenu.setAdapter(mMenuAdapter);
  }

  public void setUpMenuData(List<MenuItem> menuDatas) {
    mMenuAdapter = new MenuAdapter(menuDatas, this);
    mMenu.setAdapter(mMenuAdapter);
  }

  /**
   * Like updateMenuData and getMenuAdapter's callers, this needs setUpMenuData to have run, or it
   * fails on a null adapter.
   */
  public List<MenuItem> getMenuItemList() {
    return mMenuAdapter.getDataList();
  }

  public void updateMenuData(PreferManager preferManager) {
    mMenuAdapter.updateMenuData(preferManager);
  }

  public MenuAdapter getMenuAdapter() {
    return mMenuAdapter;
  }
}
