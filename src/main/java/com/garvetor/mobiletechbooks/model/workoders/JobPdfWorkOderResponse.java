/*
 * Holds a response whose JSON carries one "job" object, which Gson maps into a JobPdf reached
 * through the getter and setter.
 */
package com.garvetor.mobiletechbooks.model.workoders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobPdfWorkOderResponse {
    @SerializedName("job")
    @Expose
    private JobPdf job;

    public JobPdf getJob() {
        return job;
    }

    public void setJob(JobPdf job) {
        this.job = job;
    }
}
