/*
 * Read-only per-panel hail data: a name, size and quantity lists as strings, and rows of integers.
 */
package com.garvetor.mobiletechbooks.model.properties;

import java.util.List;

public interface IHailPanelDefaultProperties {
    String getName();
    List<String> getSize();
    List<String> getQuantity();
    List<List<Integer>> getValues();
}
