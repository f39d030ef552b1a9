/*
 * Lets the user pick a time zone. It loads the zone list from the timezones.json asset, shows it
 * through AddTimeZoneAdapter and filters it as the user types. Text changes are pushed into a
 * PublishSubject and debounced, so the adapter's filter runs only once typing pauses. Tapping a
 * zone passes it to the callback set through setOnSaveTimezoneListener and then goes back.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.addtimezone;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.timezone.TimeZoneModel;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.utils.AssetsUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class AddTimeZoneFragment extends FragmentWithNavigationBar {
    @BindView(R.id.edt_search_timezone)
    EditTextWithClearIcon editSearch;
    @BindView(R.id.rcv_timezone)
    RecyclerView rcvTimezone;

    private AddTimeZoneAdapter mAddTimeZoneAdapter;
    /**
     * Receives every text change from the search field and is subscribed once, in initSearchView.
     */
    private PublishSubject<String> mPublishSubject = PublishSubject.create();
    /**
     * Stays null until a caller sets it and is cleared again in onDestroyView.
     */
    private OnClickTimeZone mSaveCallback = null;

    public static AddTimeZoneFragment newInstance() {
        return new AddTimeZoneFragment();
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar mNavigationTopBar) {
        mNavigationTopBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        mNavigationTopBar.setTopTitle(getString(R.string.add_timezone_title));
        mNavigationTopBar.setShowOptionMenu(false);
        mNavigationTopBar.setTopTitleColor(R.color.black);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_add_timezone;
    }

    @Override
    protected void initData() {
        super.initData();
        initSearchView();
        mAddTimeZoneAdapter = new AddTimeZoneAdapter(getListTimezone(getContext()), (item, position) -> {
            onItemClick(item);
        });
        rcvTimezone.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvTimezone.setAdapter(mAddTimeZoneAdapter);
    }

    private void initSearchView() {
        // The 200 ms debounce merges rapid typing: typing "eu" and then "eur" within 200 ms
        // triggers a single search for "eur". Results are observed on the main thread because the
        // search updates the adapter.
        mPublishSubject
                .debounce(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::searchTimezone);
        // Each text change goes into the subject instead of filtering directly, so the debounce
        // sees every keystroke.
        editSearch.setOnTextChangeListener(mPublishSubject::onNext);
    }

    private ArrayList<TimeZoneModel> getListTimezone(Context context) {
        JSONArray jsonArray = AssetsUtils.readJsonArrayFromFile(context, "timezones.json");
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<TimeZoneModel>>() {
        }.getType();
        // The JSONArray is turned back into text so Gson can map it into a typed list. The
        // TypeToken keeps the TimeZoneModel element type, which erasure would otherwise drop.
        return gson.fromJson(jsonArray.toString(), type);
    }

    private void searchTimezone(String query) {
        mAddTimeZoneAdapter.getFilter().filter(query);
        mAddTimeZoneAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, taps do nothing until a new listener is set.
        mSaveCallback = null;
    }

    private void onItemClick(TimeZoneModel item) {
        // Without a callback, a tap neither reports the zone nor leaves the screen.
        if (mSaveCallback == null) return;
        mSaveCallback.clickTimezone(item);
        onBack();
    }

    public void setOnSaveTimezoneListener(OnClickTimeZone saveCallback) {
        this.mSaveCallback = saveCallback;
    }

    public interface OnClickTimeZone {
        void clickTimezone(TimeZoneModel item);
    }
}
