package com.garvetor.mobiletechbooks.model;

import android.text.TextUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;
import java.util.Date;

/**
 * One photo slot of a vehicle, an invoice or a receipt: its label and short panel code, the stored file's URL, when it was taken and a note. The local file, upload id and loading flag live only on the device.
 */
public class PhotoItem implements Serializable {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("shortName")
    private String shortName;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("date")
    private Date date;

    @Expose
    @SerializedName("note")
    private String note;

    @Expose
    @SerializedName("custom")
    private boolean custom;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    /** The picture taken on the device, before it is uploaded. */
    private transient File file;
    private transient int uploadId;
    private transient boolean loading;

    public PhotoItem() {
    }

    public PhotoItem(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public PhotoItem(String name, String shortName, String url) {
        this.name = name;
        this.shortName = shortName;
        this.url = url;
    }

    public boolean hasNote() {
        return !TextUtils.isEmpty(note);
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public int getUploadId() {
        return uploadId;
    }

    public void setUploadId(int uploadId) {
        this.uploadId = uploadId;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
