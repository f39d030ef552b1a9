/*
 * Wraps the JSON "groups" array as a list of GroupClientData for Gson; the list stays null when
 * the key is absent.
 */
package com.garvetor.mobiletechbooks.model.client;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GroupClientListData implements Serializable {
  @Expose
  @SerializedName("groups")
  private List<GroupClientData> groups;

  public List<GroupClientData> getGroups() {
    return groups;
  }

  public void setGroups(List<GroupClientData> groups) {
    this.groups = groups;
  }
}
