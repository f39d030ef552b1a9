/*
 * Fetches one page of clients from the API with a page size of 20, optionally filtered by type and
 * search text. The response goes through the shared response transformer with the preference
 * manager, and the resulting list is sorted by name before it is emitted.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.client;

import android.text.TextUtils;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.transformer.ResponseTransformer;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.mvp.filters.FilterType;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;

public class SchedulingSelectClientModel extends BaseModel {

  @Inject
  public SchedulingSelectClientModel(ApiServices apiServices, PreferManager preferManager) {
    super(apiServices, preferManager);
  }

  public Observable<List<Client>> loadClients(int page, FilterType.ClientType clientType, String searchText) {
    String type = null;
    // ALL sends null for the type; any other type is sent as its enum constant name in lower case,
    // using the default locale.
    if (clientType != FilterType.ClientType.ALL) {
      type = clientType.name().toLowerCase(Locale.getDefault());
    }

    if (TextUtils.isEmpty(searchText)) {
      searchText = null;
    }

    return getApiServices().getClientList(type, page, 20, searchText)
        .compose(ResponseTransformer.create(getPreferManager()))
        .flatMap(response -> {
          List<Client> clients = response.getListClient();
          // Sorts the list in place, ignoring case. Null entries and clients without a name
          // compare as equal to any other client.
          Collections.sort(clients, new ClientComparator());
          return Observable.just(clients);
        });
  }

  private class ClientComparator implements Comparator<Client> {

    @Override
    public int compare(Client o1, Client o2) {
      if (o1 == null || o2 == null) {
        return 0;
      }
      String clientName1 = o1.getName();
      String clientName2 = o2.getName();

      if (clientName1 != null && clientName2 != null) {
        return clientName1.compareToIgnoreCase(clientName2);
      }
      return 0;
    }
  }
}
