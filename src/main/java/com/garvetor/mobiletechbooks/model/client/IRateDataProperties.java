/*
 * Declares the properties of a rate entry that keeps its id, name, value, description, prefix,
 * suffix and hint as text, together with a header flag, a select-button flag, a free tag and an
 * int input type.
 */
package com.garvetor.mobiletechbooks.model.client;

public interface IRateDataProperties {
  void setPrefix(String prefix);

  void setSuffix(String suffix);

  void setDescription(String description);

  String getDescription();

  String getId();

  void setId(String value);

  String getName();

  void setName(String value);

  String getValue();

  void setValue(String value);

  String getPrefix();

  String getSuffix();

  String getHintValue();

  void setHintValue(String hintValue);

  void setHeader(boolean header);

  boolean isHeader();

  boolean showSelectButton();

  void setShowSelectButton(boolean showSelectButton);

  String getTag();

  void setTag(String tag);

  void setInputType(int inputType);

  int getInputType();
}
