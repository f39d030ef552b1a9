/*
 * Represents one row of a flat list. ItemType tags each row as a header, panel, item, add-panel or
 * add-item row. Panel rows carry a name, side and display names, and item rows wrap a
 * RemoveInstallPanelItem. Each constructor fills a different subset of fields. comparePanel and
 * comparePanelItem find a row by type, name and side, ignoring case.
 */
package com.garvetor.mobiletechbooks.model.services.removeandinstall;

import java.io.Serializable;

public class RemoveInstallItem implements Serializable {

  private ItemType itemType;

  private String panelName;

  private String shortName;

  private String panelDisplayName;

  private boolean panelActive;

  /**
   * Keeps "none" only with the type-only constructor. The other constructors overwrite it with
   * their argument, which may be null.
   */
  private String panelSide = "none";

  private RemoveInstallPanelItem item;

  private boolean isCustom;

  /**
   * Sets only the type, so panelName stays null. That suits header and add rows, which the compare
   * methods reject on type before they read the name.
   */
  public RemoveInstallItem(ItemType itemType) {
    this.itemType = itemType;
  }

  public RemoveInstallItem(ItemType itemType, String panelName, String panelDisplayName, String panelSide,
                           String shortName,
                           boolean isCustom) {
    this.itemType = itemType;
    this.panelName = panelName;
    this.panelDisplayName = panelDisplayName;
    this.shortName = shortName;
    this.panelSide = panelSide;
    this.isCustom = isCustom;
  }

  public RemoveInstallItem(ItemType itemType,
                           String panelName,
                           String panelSide) {
    this.itemType = itemType;
    this.panelName = panelName;
    this.panelSide = panelSide;
  }

  public RemoveInstallItem(ItemType itemType,
                           RemoveInstallPanelItem item,
                           String panelName,
                           String panelSide) {
    this.itemType = itemType;
    this.item = item;
    this.panelName = panelName;
    this.panelSide = panelSide;
  }

  public boolean isCustom() {
    return isCustom;
  }

  public ItemType getItemType() {
    return itemType;
  }

  public RemoveInstallPanelItem getItem() {
    return item;
  }

  public void setItem(RemoveInstallPanelItem item) {
    this.item = item;
  }

  public String getPanelName() {
    return panelName;
  }

  public void setPanelName(String panelName) {
    this.panelName = panelName;
  }

  public String getShortName() {
    return shortName;
  }

  public String getPanelDisplayName() {
    return panelDisplayName;
  }

  public void setPanelDisplayName(String panelDisplayName) {
    this.panelDisplayName = panelDisplayName;
  }

  public boolean isPanelActive() {
    return panelActive;
  }

  public void setPanelActive(boolean panelActive) {
    this.panelActive = panelActive;
  }

  public String getPanelSide() {
    return panelSide;
  }

  /**
   * The type check short-circuits first. For PANEL rows, panelName and panelSide must be non-null,
   * while null arguments just give false.
   */
  public boolean comparePanel(String name, String side) {
    return itemType == ItemType.PANEL &&
        panelName.equalsIgnoreCase(name) &&
        panelSide.equalsIgnoreCase(side);
  }

  /**
   * Works the same way as comparePanel but matches only ITEM rows, so the name and side must be
   * non-null on those rows.
   */
  public boolean comparePanelItem(String name, String side) {
    return itemType == ItemType.ITEM &&
        panelName.equalsIgnoreCase(name) &&
        panelSide.equalsIgnoreCase(side);
  }


  /**
   * Each constant carries an int code from 1 to 5, which getType returns.
   */
  public enum ItemType {
    HEADER(1),
    PANEL(2),
    ITEM(3),
    ADD_PANEL(4),
    ADD_ITEM(5);

    private int type;

    ItemType(int type) {
      this.type = type;
    }

    public int getType() {
      return type;
    }
  }
}
