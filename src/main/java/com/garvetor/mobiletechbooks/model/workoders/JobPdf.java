package com.garvetor.mobiletechbooks.model.workoders;

import java.io.Serializable;

/**
 * The job of a work order PDF request (the "job" of its reply). No caller reads into it.
 */
public class JobPdf implements Serializable {
}
