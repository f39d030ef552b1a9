/*
 * Read-only hail defaults: id, URL, tag, panel-default list and add-on list; getId is declared
 * here, not inherited from IBaseProperties.
 */
package com.garvetor.mobiletechbooks.model.properties;

import com.garvetor.mobiletechbooks.model.matrixs.HailAddon;
import com.garvetor.mobiletechbooks.model.matrixs.HailPanelDefault;

import java.util.List;

public interface IHailDefaultProperties {
    String getId();
    String getHailUrl();
    String getTag();
    List<HailPanelDefault> getPanels();
    List<HailAddon> getAddons();
}
