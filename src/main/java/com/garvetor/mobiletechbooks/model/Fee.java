package com.garvetor.mobiletechbooks.model;

import java.io.Serializable;

/**
 * A fee on a payable. No caller reads into it.
 */
public class Fee implements Serializable {
}
