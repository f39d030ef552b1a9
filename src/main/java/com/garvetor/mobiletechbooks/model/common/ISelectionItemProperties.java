/*
 * Adds a readable and settable selected flag to IBaseProperties.
 */
package com.garvetor.mobiletechbooks.model.common;

import com.garvetor.mobiletechbooks.model.properties.IBaseProperties;

public interface ISelectionItemProperties extends IBaseProperties {
  boolean isSelected();

  void setSelected(boolean selected);
}
