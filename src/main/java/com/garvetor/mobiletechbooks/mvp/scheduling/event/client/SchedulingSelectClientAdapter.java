/*
 * Shows pages of clients as single-choice checkbox rows and tracks which client is picked. The
 * choice is kept in two forms. mClientSelected holds the chosen client: it is handed in by the
 * constructor and read back through getClientSelected. mLastPositionItemSelected holds that
 * client's row index, so a later click can uncheck that row. setListClients finds the preselected
 * client whenever a page replaces or extends the list, and each row's click handler moves the
 * choice.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.client;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.ILoadMoreListener;
import com.garvetor.mobiletechbooks.base.adapter.LoadMoreRcvAdapter;
import com.garvetor.mobiletechbooks.model.Client;

import java.util.List;

public class SchedulingSelectClientAdapter extends LoadMoreRcvAdapter<Client, ILoadMoreListener<Client>> {

  /**
   * Adapter index of the checked row, or -1 when no row is checked.
   */
  private int mLastPositionItemSelected = -1;
  private Client mClientSelected;

  public SchedulingSelectClientAdapter(@Nullable List<Client> dataList, Client clientSelected,
      @Nullable ILoadMoreListener<Client> listener) {
    super(dataList, listener);
    this.mClientSelected = clientSelected;
  }

  public void setListClients(List<Client> clients, boolean isAdd) {
    if (clients != null && !clients.isEmpty()) {
      if (isAdd) {
        // On an appended page the search runs only while no row is known as selected, so an
        // earlier match is kept.
        if (mLastPositionItemSelected == -1) {
          setLastPositionItemSelected(clients);
          // Appended items start after the existing ones
          if (mLastPositionItemSelected != -1 && getDataList() != null) {
            // Example: with 20 rows already shown and the match at index 3 of the new page, the
            // stored position becomes 23. This runs before addAll, so the size is still the old
            // count.
            mLastPositionItemSelected += getDataList().size();
          }
        }
      } else {
        setLastPositionItemSelected(clients);
      }
    }

    if (isAdd) {
      if (getDataList() != null && clients != null && !clients.isEmpty()) {
        getDataList().addAll(clients);
        notifyDataSetChanged();
      }
    } else {
      // Replacing passes the list through even when it is null or empty.
      setDataList(clients);
    }
  }

  /**
   * Sets the matching client's own flag, so its row binds as checked.
   */
  private void setLastPositionItemSelected(List<Client> clients) {
    mLastPositionItemSelected = findPositionItemSelected(mClientSelected, clients);
    if (mLastPositionItemSelected != -1) {
      clients.get(mLastPositionItemSelected).setSelected(true);
    }
  }

  /**
   * Returns the index of the first client whose id equals the selected one's, ignoring case. It
   * returns -1 when nothing is selected, the list is null or no id matches.
   */
  private int findPositionItemSelected(Client clientSelected, List<Client> clients) {
    if (clientSelected == null) {
      return -1;
    }

    int lastPositionItemSelected = -1;
    if (clients != null) {
      for (int i = 0; i < clients.size(); i++) {
        if (clientSelected.get_id().equalsIgnoreCase(clients.get(i).get_id())) {
          lastPositionItemSelected = i;
          break;
        }
      }
    }
    return lastPositionItemSelected;
  }

  public Client getClientSelected() {
    return mClientSelected;
  }

  @Override
  protected int getOtherItemType(int position) {
    return 1;
  }

  @Override
  protected BaseViewHolder<Client, ILoadMoreListener<Client>> createViewHolderNonLoadMoreItem(
      @NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent, int viewType) {
    View itemView =
        layoutInflater.inflate(R.layout.item_select_client, parent, false);
    return new ClientViewHolder(itemView);
  }

  class ClientViewHolder extends BaseViewHolder<Client, ILoadMoreListener<Client>> {

    @BindView(R.id.cb_client)
    AppCompatCheckBox cbClient;

    public ClientViewHolder(@NonNull View itemView) {
      super(itemView);
    }

    @Override
    public void onBindData(Client client) {
      cbClient.setChecked(client.isSelected());
      cbClient.setText(client.getName());
      updateStatusText();

      cbClient.setOnClickListener(v -> {
        client.setSelected(!client.isSelected());
        cbClient.setChecked(client.isSelected());
        updateStatusText();

        mClientSelected = cbClient.isChecked() ? client : null;
        // Single choice: if a different row was checked before, it is unflagged and redrawn so it
        // shows as unchecked.
        if (mLastPositionItemSelected != -1 && mLastPositionItemSelected != getAdapterPosition()
            && getDataList() != null) {
          getDataList().get(mLastPositionItemSelected).setSelected(false);
          notifyItemChanged(mLastPositionItemSelected);
        }

        // Unchecking the current row leaves no selection, so the index goes back to -1.
        mLastPositionItemSelected = cbClient.isChecked() ? getAdapterPosition() : -1;

        if (getListener() != null) {
          getListener().onItemClick(client, getAdapterPosition());
        }
      });
    }

    private void updateStatusText() {
      // A checked row uses the semibold font and an unchecked row the regular one; both are loaded
      // from the app assets on every call.
      if (cbClient.isChecked()) {
        cbClient.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
            "font/SourceSansPro-SemiBold.ttf"));
      } else {
        cbClient.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
            "font/SourceSansPro-Regular.ttf"));
      }
    }
  }
}
