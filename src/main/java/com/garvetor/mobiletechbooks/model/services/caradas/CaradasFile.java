package com.garvetor.mobiletechbooks.model.services.caradas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;

/**
 * A document of a CarADAS service: its stored URL and its note (the file name). While it is uploaded it also knows the picked path and the local file.
 */
public class CaradasFile implements Serializable {
    @Expose
    @SerializedName("fileURL")
    private String fileURL;

    @Expose
    @SerializedName("note")
    private String note;

    public String getFileURL() {
        return fileURL;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    private transient String originalPath;
    private transient File uploadFile;

    public CaradasFile() {
    }

    public CaradasFile(String originalPath, File uploadFile) {
        this.originalPath = originalPath;
        this.uploadFile = uploadFile;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public File getUploadFile() {
        return uploadFile;
    }
}
