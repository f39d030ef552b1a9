/*
 * Orders strings case-insensitively, so "apple" comes before "Banana".
 */
package com.garvetor.mobiletechbooks.sort;

import java.util.Comparator;

public class AlphabetSort implements Comparator<String> {

  @Override
  public int compare(String leftSide, String rightSide) {
    return leftSide.compareToIgnoreCase(rightSide);
  }
}
