/*
 * Holds the remove-and-install panels that Gson reads from the JSON key "riTimes". The getter
 * returns that list as parsed, so it is null when the key is absent.
 */
package com.garvetor.mobiletechbooks.model.services.removeandinstall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RemoveAndInstallPanelsResponse implements Serializable {

  @Expose
  @SerializedName("riTimes")
  private List<RemoveInstallPanel> removeInstallPanels;

  public List<RemoveInstallPanel> getRemoveInstallPanels() {
    return removeInstallPanels;
  }
}
