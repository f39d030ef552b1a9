/*
 * Holds int arrays, one per custom view name, and index constants that name positions inside two
 * of them. The tables are fixed values in static fields, and no shown code computes or changes
 * them at run time. An index constant only has meaning together with its matching array. For
 * example, CustomEditText_hint (1) selects the second entry of CustomEditText, and
 * EditTextWithClearIcon_clearIcon (0) selects the first entry of EditTextWithClearIcon.
 */
package com.garvetor.mobiletechbooks;

public final class R$styleable {
  public static final int[] CircleImageView = {
    2130968774, 2130968775, 2130968776
  };

  public static final int[] CirclePageIndicator = {
    16842948, 16842964, 2130968576, 2130968731, 2130968973, 2130969327, 2130969368, 2130969464, 2130969487, 2130969488
  };

  public static final int[] CustomAmountLayout = {
    2130968657, 2130969015, 2130969557
  };

  public static final int[] CustomEditText = {
    2130968729, 2130969037, 2130969072, 2130969073
  };

  public static final int[] EditTextWithClearIcon = {
    2130968780, 2130969210
  };

  /**
   * Positions in CustomEditText and EditTextWithClearIcon that the code reads by name.
   */
  public static final int CustomEditText_hasCenterGravity = 0;
  /**
   * CustomEditText's four indexes, 0 to 3, cover every entry of its four-element array. Reordering
   * the array without renumbering these would make each name pick a different entry.
   */
  public static final int CustomEditText_hint = 1;
  public static final int CustomEditText_isSingleLine = 2;
  public static final int CustomEditText_textPassword = 3;
  /**
   * EditTextWithClearIcon has two entries, but only index 0 has a name; the second entry is
   * reachable only by its raw position 1.
   */
  public static final int EditTextWithClearIcon_clearIcon = 0;

  public static final int[] ExpandableFrameLayout = {
    2130968917, 2130969629
  };

  public static final int[] ExpandableLinearLayout = {
    2130968631, 2130968948
  };

  public static final int[] HailMatrixSelection = {
    2130969315, 2130969317
  };

  public static final int[] InputNumberWithClearIcon = {
    2130968927
  };

  public static final int[] LeadIndicatorView = {
    2130968577, 2130968578, 2130968579, 2130968580, 2130968581
  };

  public static final int[] LoopView = {
    2130968623, 2130968624, 2130968714, 2130968730, 2130968903, 2130969065, 2130969211, 2130969572, 2130969617
  };

  public static final int[] MtbEditText = {
    2130968779, 2130968781, 2130968881, 2130969430
  };

  public static final int[] NormalTopNavigationBar = {
    2130969064, 2130969441, 2130969447
  };

  public static final int[] PairLabel = {
    2130968715, 2130969533, 2130969557
  };

  public static final int[] PhotoCustomView = {
    2130969564
  };

  public static final int[] RIRRListPairLabel = {
    2130968716, 2130968717, 2130969557, 2130969645, 2130969646
  };

  public static final int[] RoundedCornerImageView = {
    2130968858
  };

  public static final int[] RowInputWithLabel = {
    2130969037, 2130969067, 2130969068, 2130969069, 2130969125, 2130969431
  };

  public static final int[] RowSelectionWithLabel = {
    2130969126, 2130969399
  };

  public static final int[] SelectView = {
    2130969433, 2130969440, 2130969565, 2130969566, 2130969567, 2130969568
  };

  public static final int[] SwipeLayout = {
    2130968683, 2130968783, 2130968902, 2130969206, 2130969379, 2130969453, 2130969618
  };

  public static final int[] SwipeTabLayout = {
    2130968928, 2130968929, 2130969233, 2130969234, 2130969319, 2130969320, 2130969322, 2130969323, 2130969324, 2130969325, 2130969381, 2130969393, 2130969427, 2130969446, 2130969503, 2130969557, 2130969560
  };

  public static final int[] SwitchCustom = {
    2130969570, 2130969571, 2130969639
  };

  public static final int[] VehicleDiagram = {
    2130968713, 2130969429, 2130969443
  };

  /**
   * The private constructor prevents instances; every member is static, so callers use the fields
   * through the class.
   */
  private R$styleable() {}
}
