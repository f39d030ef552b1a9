/*
 * Full-screen dialog that lists PickData items for one PickerType and reports what the user picks.
 * Builder copies the title, list, type, listeners and preselected item into the fragment's fields
 * before it is shown. onCreateView binds the views and then calls initView, which reads those
 * fields to build the adapter and choose a data source. Types with built-in lists load them
 * directly, and HAIL shows five tabs of matrices. Other types use the caller's list plus an
 * optional custom row. In single mode a tap reaches onSelected, and the dialog either hands the
 * item to onSelectItemListener and stays open, or reports it to pickerListener and closes. Multi
 * mode, enabled by supplying a multi listener, collects the selected items when Done is pressed.
 */
package com.garvetor.mobiletechbooks.mvp.client.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.TopLinearLayoutManager;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.DetailPricingMethod;
import com.garvetor.mobiletechbooks.model.Language;
import com.garvetor.mobiletechbooks.model.MatrixRetail;
import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.model.State;
import com.garvetor.mobiletechbooks.mvp.client.adapter.PickerAdapter;
import com.garvetor.mobiletechbooks.mvp.client.listener.OnClickListener;
import com.garvetor.mobiletechbooks.mvp.client.listener.OnMultiPickerListener;
import com.garvetor.mobiletechbooks.mvp.client.listener.OnPickerListener;
import com.garvetor.mobiletechbooks.mvp.client.listener.OnSelectItemListener;
import com.garvetor.mobiletechbooks.mvp.filters.Currency;
import com.garvetor.mobiletechbooks.utils.Country;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

import dagger.android.support.DaggerAppCompatDialogFragment;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Implements the adapter's click callbacks, so row taps in single mode arrive at onSelected.
 */
public class PickerDialogFragment extends DaggerAppCompatDialogFragment implements OnClickListener {

  @BindView(R.id.ib_close)
  ImageButton mClose;
  @BindView(R.id.tv_label)
  TextView mLabel;
  @BindView(R.id.rv_content)
  IndexFastScrollRecyclerView mrvList;
  @BindView(R.id.tab_client)
  TabLayout tabLayout;
  @BindView(R.id.ll_parent_list)
  LinearLayout llParentList;
  @Inject
  PreferManager mPrefManager;
  @BindView(R.id.btnDone)
  AppCompatButton btnDone;
  /**
   * These fields are set by Builder.create and must be in place before the view is created,
   * because initView reads them once.
   */
  private String mTitle = "";
  private PickerType pickerType = PickerType.NORMAL;
  /**
   * True only when Builder received a non-null multi listener.
   */
  private boolean isMultiPicker = false;
  private OnPickerListener pickerListener;
  private OnMultiPickerListener multiPickerListener;
  private PickData mPickDataSelected;
  private PickerAdapter mAdapter;

  private boolean hasCustomItem;
  /**
   * The fragment's own copy of the caller's items; the default branch of initView appends the
   * custom row here.
   */
  private ArrayList<PickData> mListData;

  private OnSelectItemListener onSelectItemListener;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The fullscreen style has to be set in onCreate, before the dialog is built.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.FullscreenDialog);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.dialog_fragment_picker, container, false);
    // Views are bound before initView runs, because initView uses them all.
    ButterKnife.bind(this, root);
    initView();
    return root;
  }

  /**
   * Copying into a new list keeps later additions, such as the custom row, out of the caller's
   * list; null yields an empty list.
   */
  public void addListData(@Nullable ArrayList<PickData> listData) {
    this.mListData = new ArrayList<>();
    if (listData != null) {
      this.mListData.addAll(listData);
    }
  }

  /**
   * Creates five tabs at positions 0 to 4, each with its own text view and a first, middle or last
   * background. The listener in initView maps positions through MatrixRetail's tab index
   * constants, so this order must agree with them.
   */
  private void createTabMatrixForHail() {
    for (int i = 0; i <= 4; i++) {
      tabLayout.addTab(tabLayout.newTab());
    }

    final TextView tvUs = (TextView) LayoutInflater.from(getActivity())
        .inflate(R.layout.custom_tab_client, null);
    tvUs.setText(getString(R.string.us));
    // The tab was just added, so requireNonNull passes here.
    Objects.requireNonNull(tabLayout.getTabAt(0)).setCustomView(tvUs);
    tabLayout.getTabAt(0).view.setBackgroundResource(R.drawable.bg_tab_first_selector);

    final TextView tvCanada = (TextView) LayoutInflater.from(getActivity())
        .inflate(R.layout.custom_tab_client, null);
    tvCanada.setText(getString(R.string.canada));
    Objects.requireNonNull(tabLayout.getTabAt(1)).setCustomView(tvCanada);
    tabLayout.getTabAt(1).view.setBackgroundResource(R.drawable.bg_tab_medium_selector);

    final TextView tvNewZealand = (TextView) LayoutInflater.from(getActivity())
        .inflate(R.layout.custom_tab_client, null);
    tvNewZealand.setText(getString(R.string.new_zealand_short));
    Objects.requireNonNull(tabLayout.getTabAt(2)).setCustomView(tvNewZealand);
    tabLayout.getTabAt(2).view.setBackgroundResource(R.drawable.bg_tab_medium_selector);

    final TextView tvUserSubmit = (TextView) LayoutInflater.from(getActivity())
        .inflate(R.layout.custom_tab_client, null);
    tvUserSubmit.setText(getString(R.string.user_submitted));
    Objects.requireNonNull(tabLayout.getTabAt(3)).setCustomView(tvUserSubmit);
    tabLayout.getTabAt(3).view.setBackgroundResource(R.drawable.bg_tab_medium_selector);

    final TextView tvAustralia = (TextView) LayoutInflater.from(getActivity())
        .inflate(R.layout.custom_tab_client, null);
    tvAustralia.setText(getString(R.string.australia));
    Objects.requireNonNull(tabLayout.getTabAt(4)).setCustomView(tvAustralia);
    tabLayout.getTabAt(4).view.setBackgroundResource(R.drawable.bg_tab_last_selector);
  }

  void initView() {
    // In multi mode the adapter gets no click listener, so taps are not reported to onSelected;
    // selection is read from the items when Done is pressed.
    mAdapter = new PickerAdapter<>(mPickDataSelected, pickerType,
        isMultiPicker ? null : this, isMultiPicker);
    mrvList.setLayoutManager(new TopLinearLayoutManager(getActivity(),
        LinearLayoutManager.VERTICAL, false));
    mrvList.setAdapter(mAdapter);
    mAdapter.setHasCustomItem(hasCustomItem);
    mrvList.setIndexTextSize(12);
    mrvList.setIndexBarColor("#000000");
    mrvList.setIndexBarCornerRadius(0);
    mrvList.setIndexBarTransparentValue(0);
    mrvList.setIndexbarMargin(0);
    mrvList.setIndexbarWidth(40);
    mrvList.setPreviewPadding(0);
    mrvList.setIndexBarTextColor("#C3C3C3");
    mrvList.setIndexbarHighLateTextColor("#33334C");
    mrvList.setIndexBarHighLateTextVisibility(true);
    mLabel.setText(mTitle);
    // The index bar starts hidden; only COUNTRY, STATE, COLOR, MAKE and MODEL turn it on below.
    mrvList.setIndexBarVisibility(false);

    btnDone.setVisibility(isMultiPicker ? View.VISIBLE : View.GONE);
    if (isMultiPicker) {
      // Keeps items that are selected and whose name is non-empty after trimming. For example, "A"
      // (selected), "  " (selected) and "B" (not selected) yield only "A". The dialog dismisses
      // even when there is no listener or no data.
      btnDone.setOnClickListener(view -> {
        if (null != multiPickerListener && null != this.mAdapter
            && null != this.mAdapter.getData()) {
          List<PickData> subPickerList = new ArrayList<>();
          for (int i = 0; i < this.mAdapter.getData().size(); i++) {
            PickData p = (PickData) this.mAdapter.getData().get(i);
            if (p.isSelected() && null != p.getName()
                && !p.getName().trim().equalsIgnoreCase("")) {
              subPickerList.add(p);
            }
          }

          multiPickerListener.onSelect(subPickerList, pickerType);
        }
        dismiss();
      });
    }

    // Built-in types ignore the caller's list; only the default branch uses mListData.
    switch (pickerType) {
      case COUNTRY:
        mrvList.setIndexBarVisibility(true);
        mAdapter.setData(Country.generateCountry(Objects.requireNonNull(getActivity())));
        break;
      case STATE:
        mrvList.setIndexBarVisibility(true);
        mAdapter.setData(State.getStateList(
            Objects.requireNonNull(getActivity()), "", mPrefManager.getCompanyLanguage()));
        break;
      case CURRENCY:
        mAdapter.setData(Currency
            .getListDefaultCurrency(Objects.requireNonNull(getActivity()), true));
        break;
      case LANGUAGE:
        mAdapter.setData(Language.getListLanguage());
        break;
      case LANGUAGE_STATEMENT:
        mAdapter.setData(Language.getListStatementLanguage());
        break;
      case DETAIL_PRICING_METHOD:
        mAdapter.setData(DetailPricingMethod.getListMethod());
        break;
      case HAIL:
        tabLayout.setVisibility(View.VISIBLE);
        createTabMatrixForHail();
        // The listener is added after the tabs exist, so TabLayout's automatic selection of the
        // first added tab does not fire it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
          @Override
          public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()) {
              case MatrixRetail.US_MATRIX_TAB_INDEX:
                mAdapter.setData(MatrixRetail.getListMatrixDefaultUS());
                break;
              case MatrixRetail.CANADA_MATRIX_TAB_INDEX:
                mAdapter.setData(MatrixRetail.getListMatrixDefaultCANADA());
                break;
              case MatrixRetail.NEW_ZEALAND_MATRIX_TAB_INDEX:
                mAdapter.setData(MatrixRetail.getListMatrixDefaultNewZealand());
                break;
              case MatrixRetail.USER_SUBMITTED_MATRIX_TAB_INDEX:
                mAdapter.setData(MatrixRetail.getListMatrixDefaultUserSubmittedUS());
                break;
              case MatrixRetail.AUSTRALIA_MATRIX_TAB_INDEX:
                mAdapter.setData(MatrixRetail.getListMatrixDefaultAustralia());
                break;
              default:
                break;
            }
          }

          @Override
          public void onTabUnselected(TabLayout.Tab tab) {

          }

          @Override
          public void onTabReselected(TabLayout.Tab tab) {

          }
        });
        // The US list is loaded explicitly because selecting the already-selected first tab calls
        // onTabReselected, which does nothing. Without this line the list would stay empty when
        // index 0 is chosen.
        mAdapter.setData(MatrixRetail.getListMatrixDefaultUS());

        // For HAIL, mPickDataSelected must be a MatrixRetail or null, or the cast throws
        // ClassCastException; a tab index with no tab leaves the US list showing.
        int index = MatrixRetail.getTabIndexByMatrix((MatrixRetail) mPickDataSelected);
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
          tab.select();
        }
        break;
      default:
        // NORMAL, TRIM, TINT, INTERIOR, PPF and the other remaining types land here, and only
        // COLOR, MAKE and MODEL get the index bar.
        if (pickerType == PickerType.COLOR || pickerType == PickerType.MAKE
            || pickerType == PickerType.MODEL) {
          mrvList.setIndexBarVisibility(true);
        }

        // The custom row, if the type has one, goes after the caller's items.
        PickData customPickData = getCustomPicKData();
        if (customPickData != null) {
          mListData.add(customPickData);
        }

        mAdapter.setData(mListData);
        break;
    }
  }

  @OnClick(R.id.ib_close)
  public void onClose() {
    // The keyboard is hidden while the view still exists; the dismiss then runs 500 ms later on a
    // Handler of the current thread's looper.
    KeyboardUtil.hideSoftInput(getView());
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        dismiss();
      }
    }, 500);
  }

  @Override
  public void onSelected(@NonNull PickData data, int position) {
    // An item with a non-empty sub-list goes to onSelectItemListener along with this dialog, which
    // stays open. Any other item goes to pickerListener, and the dialog dismisses even if no
    // listener is set.
    if (data.getSubPickerList() != null && !data.getSubPickerList().isEmpty()) {
      if (null != onSelectItemListener) {
        onSelectItemListener.onSelect(this, data, pickerType);
      }
    } else {
      if (pickerListener != null) {
        // A MatrixRetail reports itself as its own subPickerData.
        if (data instanceof MatrixRetail) {
          ((MatrixRetail) data).subPickerData = data;
        }

        pickerListener.onSelect(data, pickerType);
      }
      dismiss();
    }

  }

  @Override
  public void onItemClick(PickData data, int position) {

  }

  /**
   * TINT, TRIM, PAYMENT_METHOD, VEHICLE_CONDITION, ENGINE and CUSTOM get an all-caps custom row.
   * COUNTRY gets a Country with the custom flag, and DOOR gets a row that accepts decimal numbers.
   * Every other type returns null, which means no custom row.
   */
  private PickData getCustomPicKData() {
    switch (pickerType) {
      case TINT:
      case TRIM:
      case PAYMENT_METHOD:
      case VEHICLE_CONDITION:
      case ENGINE:
      case CUSTOM:
        return new PickData(getString(R.string.custom_caps), true);
      case COUNTRY:
        return new Country(getString(R.string.custom), R.drawable.flag_custom, true);
      case DOOR:
        PickData data = new PickData(getString(R.string.custom), true);
        data.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        return data;
      default:
        return null;
    }
  }

  /**
   * initView and getCustomPicKData branch on these values; any type not named there falls to their
   * default branches.
   */
  public enum PickerType {
    COUNTRY, STATE, CURRENCY, LANGUAGE, LANGUAGE_STATEMENT, DETAIL_PRICING_METHOD,
    NORMAL, TRIM, TINT, MAKE, MODEL, COLOR, PAYMENT_METHOD, VEHICLE_CONDITION, ENGINE, DOOR,
    CUSTOM, HAIL, INTERIOR, PPF
  }

  /**
   * Fluent setters gather the settings, and create copies them into a new fragment; show also
   * displays it when a FragmentManager was given.
   */
  public static class Builder {

    private String mTitle;
    private ArrayList<PickData> mList;
    private PickerType mPickerType;
    private OnPickerListener mListener;
    private OnMultiPickerListener mMultiListener;
    private PickData mPickDataSelected;
    private boolean hasCustomItem;
    private FragmentManager fragmentManager;
    private OnSelectItemListener selectItemListener;

    /**
     * The FragmentManager is used only by show; create works without it.
     */
    public Builder(FragmentManager fragmentManager) {

      this.fragmentManager = fragmentManager;
    }

    public Builder setmOnSelectItemListener(OnSelectItemListener selectItemListener) {
      this.selectItemListener = selectItemListener;

      return this;
    }

    public Builder setTitle(String title) {
      mTitle = title;
      return this;
    }

    public Builder setList(ArrayList<PickData> list) {
      mList = list;
      return this;
    }

    public Builder setType(PickerType pickerType) {
      mPickerType = pickerType;
      return this;
    }

    public Builder setListener(OnPickerListener pickerListener) {
      mListener = pickerListener;
      return this;
    }

    public Builder setMultiListener(OnMultiPickerListener multiListener) {
      mMultiListener = multiListener;
      return this;
    }

    public Builder setPickDataSelected(PickData pickDataSelected) {
      mPickDataSelected = pickDataSelected;
      return this;
    }

    public Builder setHasCustomItem(boolean hasCustomItem) {
      this.hasCustomItem = hasCustomItem;
      return this;
    }

    public PickerDialogFragment create() {
      PickerDialogFragment fragment = new PickerDialogFragment();
      fragment.mTitle = mTitle;
      fragment.addListData(mList);
      // setType must be called, because a null type makes the switch in initView throw
      // NullPointerException.
      fragment.pickerType = mPickerType;
      fragment.pickerListener = mListener;
      fragment.multiPickerListener = mMultiListener;
      // Multi mode is decided only here, by the presence of a multi listener.
      if (null != fragment.multiPickerListener) {
        fragment.isMultiPicker = true;
      }
      fragment.mPickDataSelected = mPickDataSelected;
      fragment.hasCustomItem = hasCustomItem;
      fragment.onSelectItemListener = selectItemListener;
      return fragment;
    }

    public PickerDialogFragment show() {
      PickerDialogFragment fragment = create();
      if (fragmentManager != null) {
        // Without a FragmentManager the fragment is returned without being shown.
        fragment.show(fragmentManager, PickerDialogFragment.class.getSimpleName());
      }
      return fragment;
    }
  }
}
