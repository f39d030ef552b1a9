/*
 * Builds a minimal LoadMoreRcvAdapter subclass whose rows are plain TextViews, attaches it to a
 * RecyclerView in a Robolectric activity, and records every offset passed to onLoadMore. Turning
 * load-more on adds one row after the data, and turning it off removes that row again. After each
 * switch the test measures and lays the list out by hand, so every visible row, the loading row
 * included, is bound before the item count and offsets are checked.
 */
package com.garvetor.mobiletechbooks.base.adapter;

import android.app.Application;
import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** List paging: with more pages the list ends in a loading row that asks for the next page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadMoreRcvAdapterTest {

    /**
     * Only the data rows get a view holder here; the extra loading row exists even though this
     * subclass never creates it, so its view comes from LoadMoreRcvAdapter.
     */
    private static class Names extends LoadMoreRcvAdapter<String, ILoadMoreListener<String>> {
        Names(List<String> data, ILoadMoreListener<String> listener) {
            super(data, listener);
        }

        @Override
        protected BaseViewHolder<String, ILoadMoreListener<String>> createViewHolderNonLoadMoreItem(
                @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
            return new BaseViewHolder<String, ILoadMoreListener<String>>(new TextView(parent.getContext())) {
                @Override
                public void onBindData(String item) {
                    ((TextView) itemView).setText(item);
                }
            };
        }

        @Override
        protected int getOtherItemType(int position) {
            // All data rows share one view type, since the test never needs to tell them apart.
            return 0;
        }
    }

    @Test
    public void theLoadingRowAsksForMoreOnlyWhileMorePagesAreExpected() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Integer> offsets = new ArrayList<>();
        ILoadMoreListener<String> listener = new ILoadMoreListener<String>() {
            @Override
            public void onLoadMore(int offset) {
                offsets.add(offset);
            }

            @Override
            public void onItemClick(String entity, int position) {
            }
        };
        Names adapter = new Names(new ArrayList<>(Arrays.asList("Ann", "Bob", "Cid")), listener);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // A fixed 1080 by 1920 frame gives the list room to show the three names and the loading
        // row at once, so all four get bound in one layout pass.
        activity.setContentView(list, new FrameLayout.LayoutParams(1080, 1920));

        adapter.setEnableLoadMore(true);
        // Draining the main looper first lets the work queued by setContentView and
        // setEnableLoadMore run before the manual measure and layout.
        ShadowLooper.idleMainLooper();
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // Three names plus the loading row make 4 items, and with three names the listener
        // receives the single offset 2.
        assertEquals(4, adapter.getItemCount());
        assertEquals(Arrays.asList(2), offsets);

        // The last page came back short: no loading row, no further request.
        adapter.setEnableLoadMore(false);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, adapter.getItemCount());
        // The offsets still hold only the earlier 2, so laying the list out again without the
        // loading row asked for nothing more.
        assertEquals(Arrays.asList(2), offsets);
    }
}
