/*
 * Carries one text and url pair from the value array of TpaResources.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.tpa.pojo;

public class TpaResourcesContent {
  private String text;
  private String url;

  public String getText() {
    return text;
  }

  public String getUrl() {
    return url;
  }
}
