/*
 * A Toolbar subclass that inflates layout_top_navi_bar into itself, binds the child views with
 * ButterKnife, and offers setters that change those children's icons, text, visibility and enabled
 * state. The constructor reads three boolean XML attributes first and applies them only after
 * inflation and binding, because every setter works on bound fields. Clicks on the left area and
 * the option area go to an OnTopNavigationBarListener, along with the type last stored in
 * mNaviIconType or mOptionMenuType. Sub-title clicks and edits in the right sub-title field go to
 * a separate OnNormalTopNavigationBarListener. When a listener is null, its events are dropped.
 */
package com.garvetor.mobiletechbooks.customview.navigationbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.TopBarSelectionView;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

/**
 * Top navigation widget.
 */
public class NormalTopNavigationBar extends Toolbar {
    /**
     * Iconographic sets used in top bar navigation.
     */
    public enum TopNaviIconType {
        MENU_ICON,
        BACK_ICON,
        SHARE,
        TEXT,
        NONE
    }

    public enum TopOptionMenuType {
        OPTION_MENU,
        CAMERA,
        OPTION_INFO
    }

    @BindView(R.id.ivMenu)
    public AppCompatImageView mMenuIcon;
    @BindView(R.id.tvNaviText)
    public AppCompatTextView mNaviText;
    @BindView(R.id.tvTitle)
    public TextView mTitle;
    @BindView(R.id.ivOptionMenu)
    public AppCompatImageView mOptionMenu;
    @BindView(R.id.tvOptionText)
    public AppCompatTextView mOptionText;
    @BindView(R.id.clNormalMode)
    public ConstraintLayout mNormalMode;
    @BindView(R.id.clSelectionMode)
    public TopBarSelectionView mTopBarSelectionView;
    @BindView(R.id.clParentNavi)
    public RelativeLayout mParentNavi;
    @BindView(R.id.flOptionMenu)
    public FrameLayout mOptionMenuParent;
    @BindView(R.id.flMenu)
    public View mflMenu;
    @BindView(R.id.tvSubTitle)
    public AppCompatTextView mSubTitle;
    @BindView(R.id.ll_sub_title)
    public LinearLayout llSubTitle;
    @BindView(R.id.actv_sub_title_left)
    AppCompatTextView actvLeft;
    @BindView(R.id.actv_sub_title_right)
    AppCompatEditText acetRight;
    @BindView(R.id.ivOptionToday)
    AppCompatImageView ivOptionToday;
    @BindView(R.id.ivCaradas)
    ImageView ivCaradas;
    /**
     * Created in initView from the default shared preferences and read only by
     * checkPermissionForOptionMenu.
     */
    PreferManager mPreferManager;

    /**
     * These three flags hold the XML attribute values read in initView and are false when attrs is
     * null or an attribute is missing.
     */
    private boolean initDefaultBackground = false;
    private boolean showOptionMenu = false;
    private boolean showSubTitle = false;

    /**
     * Sent with every click on the left area. It stays MENU_ICON until setNaviIcon or setNaviText
     * stores another type.
     */
    private TopNaviIconType mNaviIconType = TopNaviIconType.MENU_ICON;
    /**
     * No method in this class reassigns this field, so every option-menu click reports
     * OPTION_MENU.
     */
    private TopOptionMenuType mOptionMenuType = TopOptionMenuType.OPTION_MENU;
    private OnTopNavigationBarListener mOnTopNavigationBarListener;
    /**
     * Receives sub-title date clicks and right-field text changes. It is separate from
     * mOnTopNavigationBarListener, so either one can be set alone.
     */
    private OnNormalTopNavigationBarListener mListener;

    /**
     * This is the only constructor, so the bar is built from XML inflation or with attrs passed
     * explicitly as null.
     */
    public NormalTopNavigationBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public void setOnNormalTopNavigationBarListener(OnNormalTopNavigationBarListener listener) {
        this.mListener = listener;
    }


    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        mPreferManager = new PreferManager(PreferenceManager.getDefaultSharedPreferences(context));

        // Removing the Toolbar's default content insets and padding lets the inflated layout reach
        // both edges.
        setContentInsetsAbsolute(0, 0);
        setPadding(0, 0, 0, 0);

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.NormalTopNavigationBar,
                    0, 0);
            if (a != null) {
                // Styleable indices: default background, option menu, sub title
                initDefaultBackground = a.getBoolean(
                        0,
                        false
                );
                showOptionMenu = a.getBoolean(
                        1,
                        false
                );
                showSubTitle = a.getBoolean(
                        2,
                        false
                );
            }
        }

        // When a root is given, inflate attaches the layout to this bar and returns the root, so
        // the binding below searches the bar's own children.
        ViewGroup view = (ViewGroup) ViewGroup.inflate(context, R.layout.layout_top_navi_bar, this);
        // Binding has to happen before the steps below, because they all use bound fields that are
        // null until now.
        ButterKnife.bind(this, view);

        if (initDefaultBackground) {
            setNaviBackground(R.drawable.bg_normal_top_navi_bar);
        } else {
            // Without the attribute, the parent layout's own background is removed, and the
            // Toolbar's background shows through.
            mParentNavi.setBackground(null);
        }

        setShowOptionMenu(showOptionMenu);
        showSubTitle(showSubTitle);

        // Gives the selection view an initial selected-items value of 0 before selection mode is
        // ever shown.
        mTopBarSelectionView.setSelectedItems(0);
        // The right sub-title field starts locked, and only setEnablePurchase or
        // setEnableEditText(true) unlocks it.
        setEnableEditText(false);
        initPODefault();

    }

    /**
     * Makes the right sub-title field a single line whose Done key closes the keyboard, and passes
     * its text to mListener after every change.
     */
    private void initPODefault() {
        acetRight.setSingleLine();
        acetRight.setImeOptions(EditorInfo.IME_ACTION_DONE);
        acetRight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener != null) {
                    // This runs for typed edits and also for setText calls, so
                    // setTopSubTitle(textL, textR) reports its value through onUpdatePurchase too.
                    mListener.onUpdatePurchase(s.toString());
                }
            }
        });
        acetRight.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Clearing focus before hiding the keyboard keeps the field from keeping the
                // cursor once input ends.
                v.clearFocus();
                KeyboardUtil.hideSoftInput(v);
            }
            // Returning false leaves the action unconsumed, so the default handling for Done still
            // runs.
            return false;
        });
    }

    /**
     * The binding class wires this to flMenu with debouncing, so rapid double taps produce one
     * callback.
     */
    @OnClick(R.id.flMenu)
    public void onNaviIconClick() {
        if (mOnTopNavigationBarListener != null) {
            mOnTopNavigationBarListener.onNaviIconClicked(mNaviIconType);
        }
    }

    /**
     * Reports mOptionMenuType, whichever of setOptionMenuIcon or setOptionText set the visible
     * content.
     */
    @OnClick(R.id.flOptionMenu)
    public void onOptionMenulick() {
        if (mOnTopNavigationBarListener != null) {
            mOnTopNavigationBarListener.onOptionMenuClicked(mOptionMenuType);
        }
    }

    public void setEnablePurchase() {
        setEnableEditText(true);
    }

    /**
     * Top navigation events management.
     *
     * @param listener event listener
     */
    public void setOnTopNavigationBarListener(OnTopNavigationBarListener listener) {
        mOnTopNavigationBarListener = listener;
    }

    /**
     * Change the color of the top bar title.
     *
     * @param colorRes color resource identifier
     */
    public void setTopTitleColor(@ColorRes int colorRes) {
        mTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Configures top title display properties.
     *
     * @param allCaps boolean flag for uppercase configuration
     */
    public void setTitleAllCaps(boolean allCaps) {
        mTitle.setAllCaps(allCaps);
    }

    /**
     * Configures a new navigation icon.
     *
     * @param iconRes     resource icon identifier
     * @param naviIconType navi icon type
     */
    public void setNaviIcon(@DrawableRes int iconRes, TopNaviIconType naviIconType) {
        // The icon and mNaviText share the left slot, and each setter shows one and hides the
        // other. The stored type decides what listeners receive.
        mMenuIcon.setImageResource(iconRes);
        mMenuIcon.setVisibility(VISIBLE);
        mNaviText.setVisibility(GONE);
        mNaviIconType = naviIconType;
    }

    public void setNaviText(@StringRes int textRes, @ColorRes int colorRes, TopNaviIconType naviIconType) {
        mNaviText.setVisibility(VISIBLE);
        mMenuIcon.setVisibility(GONE);
        mNaviText.setText(textRes);
        // A colorRes of 0 leaves the current text color, since 0 is never a valid resource id.
        if (colorRes != 0) {
            mNaviText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
        mNaviIconType = naviIconType;
    }

    /**
     * This swaps the option icon for text but leaves mOptionMenuType unchanged.
     */
    public void setOptionText(@StringRes int textRes, @ColorRes int colorRes) {
        mOptionText.setText(textRes);
        mOptionText.setVisibility(VISIBLE);
        mOptionMenu.setVisibility(GONE);
        if (colorRes != 0) {
            mOptionText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
    }

    /**
     * Enable selection mode for navigation bar or show normal mode.
     *
     * @param enableSelectionMode true to show selection mode, false otherwise
     */
    public void setEnableSelectionMode(boolean enableSelectionMode) {
        // Selection mode and normal mode are mutually exclusive, so exactly one of the two
        // containers is visible after this call.
        if (enableSelectionMode) {
            mTopBarSelectionView.setVisibility(VISIBLE);
            mNormalMode.setVisibility(GONE);
        } else {
            mTopBarSelectionView.setVisibility(GONE);
            mNormalMode.setVisibility(VISIBLE);
        }
    }

    public void setNaviBackground(@DrawableRes int backgroundResource) {
        mParentNavi.setBackgroundResource(backgroundResource);
    }

    public void setNaviBackground(Drawable background) {
        mParentNavi.setBackground(background);
    }

    /**
     * Show option menu.
     *
     * @param showOptionMenu true for displaying option menu.
     */
    public void setShowOptionMenu(boolean showOptionMenu) {
        // INVISIBLE, not GONE, keeps the option area's space, so the title does not move when the
        // menu is hidden.
        mOptionMenuParent.setVisibility(showOptionMenu ? VISIBLE : INVISIBLE);
    }

    /**
     * Change layout param of parent navigation bar configuration
     *
     * @param showSubTitle if show or hide view
     */
    public void showSubTitle(boolean showSubTitle) {
        // Only the true branch changes the height. Hiding the sub title later leaves the taller
        // bar size in place.
        if (showSubTitle) {
            Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) mParentNavi.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.action_bar_size_with_suptitle);
            mParentNavi.setLayoutParams(layoutParams);
            mSubTitle.setVisibility(VISIBLE);
        } else {
            mSubTitle.setVisibility(GONE);
        }
    }

    /**
     * Same as showSubTitle, but for the two-part left and right sub-title row instead of the
     * single sub-title text.
     */
    public void showSubTitleInvoice(boolean showSubTitle) {
        if (showSubTitle) {
            Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) mParentNavi.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.action_bar_size_with_suptitle);
            mParentNavi.setLayoutParams(layoutParams);
            llSubTitle.setVisibility(VISIBLE);
        } else {
            llSubTitle.setVisibility(GONE);
        }
    }

    public void setTopSubTitle(String textL, String textR) {
        actvLeft.setText(textL);
        // Because the watcher is attached, this also calls mListener.onUpdatePurchase with textR.
        acetRight.setText(textR);
    }

    /**
     * Change sub title text
     *
     * @param subTitle the text you want to set
     */
    public void setTopSubTitle(String subTitle) {
        mSubTitle.setText(subTitle);
    }

    /**
     * Change sub title text
     *
     * @param subTitle resource id of the text you want to set
     */
    public void setTopSubTitle(@StringRes int subTitle) {
        mSubTitle.setText(subTitle);
    }

    /**
     * Change option menu icon
     *
     * @param optionMenuIcon resource id of the icon you want to set
     */
    public void setOptionMenuIcon(@DrawableRes int optionMenuIcon) {
        mOptionMenu.setImageResource(optionMenuIcon);
    }

    /**
     * Change option menu icon
     *
     * @param optionMenuIcon   drawable of the icon you want to set
     * @param optionMenuIconBg color resource id of the tint you want to apply
     */
    public void setOptionMenuIcon(Drawable optionMenuIcon, @ColorRes int optionMenuIconBg) {
        // Wrapping lets the tint apply through DrawableCompat on every supported API level. The
        // tint comes from the color resource optionMenuIconBg.
        final Drawable wrappedDrawable = DrawableCompat.wrap(optionMenuIcon);
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(getContext(), optionMenuIconBg));
        mOptionMenu.setImageDrawable(wrappedDrawable);
    }

    /**
     * Hide top navi icon
     */
    public void hideNaviIcon() {
        // INVISIBLE keeps the left area's width, so the title stays in place.
        mflMenu.setVisibility(INVISIBLE);
    }

    public void showNaviIcon() {
        mflMenu.setVisibility(VISIBLE);
    }

    /**
     * This method returns the top bar title text.
     *
     * @return top bar title text
     */
    public String getTopTitle() {
        return mTitle.getText().toString();
    }

    /**
     * Title of top navigation bar.
     *
     * @param title the new top navigation bar title
     */
    public void setTopTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Title of top navigation bar.
     *
     * @param titleRes title resource
     */
    public void setTopTitle(@StringRes int titleRes) {
        mTitle.setText(titleRes);
    }

    public void setEnableTodayCalendarIcon(boolean enableTodayCalendarIcon) {
        ivOptionToday.setEnabled(enableTodayCalendarIcon);
    }

    public void showTodayCalendarIcon() {
        ivOptionToday.setVisibility(VISIBLE);
    }

    /**
     * True makes the field editable and focusable; false locks it.
     */
    public void setEnableEditText(boolean enableEditText) {
        // All three flags change together, so a locked field can't get focus by touch or by
        // keyboard, and an unlocked one gets both.
        acetRight.setFocusable(enableEditText);
        acetRight.setEnabled(enableEditText);
        acetRight.setFocusableInTouchMode(enableEditText);
    }

    /**
     * The image takes the title's place, and the title is GONE until setVisibility is called on
     * mTitle again.
     */
    public void showCaradasIcon() {
        ivCaradas.setVisibility(VISIBLE);
        mTitle.setVisibility(GONE);
    }

    /**
     * Permission 0 disables the icon and its click parent. Permission 1 disables them only when
     * checkInner is true and otherwise leaves them unchanged. Any other value, for example 2,
     * enables both. No branch changes the alpha.
     */
    public void checkPermissionForOptionMenu(boolean checkInner) {
        switch (mPreferManager.getPermission()) {
            case 0:
                mOptionMenu.setEnabled(false);
                mOptionMenuParent.setEnabled(false);
                break;
            case 1:
                if (checkInner) {
                    mOptionMenu.setEnabled(false);
                    mOptionMenuParent.setEnabled(false);
                }
                break;

            default:
                mOptionMenu.setEnabled(true);
                mOptionMenuParent.setEnabled(true);
                break;
        }
    }

    /**
     * Only the icon is disabled and dimmed to half opacity. The enabled state of mOptionMenuParent
     * is left unchanged.
     */
    public void disableOptionMenu() {
        mOptionMenu.setEnabled(false);
        mOptionMenu.setAlpha(0.5f);
    }

    /**
     * Both the single sub-title and the left part of the two-part sub-title send the same date
     * callback.
     */
    @OnClick({R.id.actv_sub_title_left, R.id.tvSubTitle})
    void onClickDateTime() {
        if (mListener != null) {
            mListener.onChangeDateTime();
        }
    }

    /**
     * A disabled flMenu gets no click events, so onNaviIconClick stops firing while the icon stays
     * visible.
     */
    public void enableNavigation(boolean enable) {
        mflMenu.setEnabled(enable);
    }

    public TopBarSelectionView getTopBarSelectionView() {
        return mTopBarSelectionView;
    }

    /**
     * It is set through setOnNormalTopNavigationBarListener, and a null value silences both
     * callbacks.
     */
    public interface OnNormalTopNavigationBarListener {
        void onChangeDateTime();
        void onUpdatePurchase(String data);
    }
}
