/*
 * Adapts a list of Pdr items to grid cells, each showing an icon and a label from item_pdr. Clicks
 * are reported through ListenerListPdr, which adds a style-based callback to the base listener.
 * Holders bind their views with ButterKnife when built and set text, image and click handler on
 * every bind.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.pojo.Pdr;

import java.util.List;

public class PdrAdapter extends BaseRcvAdapter<Pdr, PdrAdapter.ListenerListPdr> {

  public PdrAdapter(
    @Nullable List<Pdr> data,
    @Nullable PdrAdapter.ListenerListPdr listener) {
    super(data, listener);
  }

  @NonNull
  @Override
  protected BaseViewHolder<Pdr, ListenerListPdr> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView attaches the row itself.
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdr, parent, false);
    return new ViewHolder(v);
  }

  static class ViewHolder extends BaseViewHolder<Pdr, PdrAdapter.ListenerListPdr> {
    @BindView(R.id.imgPdr)
    AppCompatImageView imgPdr;
    @BindView(R.id.tvPdr)
    AppCompatTextView tvPdr;

    ViewHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);
    }

    @Override
    public void onBindData(final Pdr data) {
      tvPdr.setText(data.getTextPdr());
      imgPdr.setImageResource(data.getImage());
      // The listener is checked at click time, so a null listener makes taps do nothing.
      itemView.setOnClickListener(view -> {
        if (getListener() != null) {
          // Only the item's style is passed on, not its position or label.
          getListener().onItemPdrClick(data.getPdrStyle());
        }
      });
    }
  }

  /**
   * Extends the base item listener with a callback that receives the tapped item's style.
   */
  public interface ListenerListPdr extends IBaseRcvListener<Pdr> {
    void onItemPdrClick(Pdr.PdrStyle pdrItemPdr);
  }
}
