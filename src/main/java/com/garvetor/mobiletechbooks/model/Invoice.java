package com.garvetor.mobiletechbooks.model;

import java.io.Serializable;

/**
 * The invoice the VIN decode reply names for a vehicle. No caller reads into it.
 */
public class Invoice implements Serializable {
}
