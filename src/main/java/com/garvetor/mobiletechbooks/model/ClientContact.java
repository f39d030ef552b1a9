/*
 * Holds one client contact as a Gson-mapped bean (name, title, phone, e-mail under keys of the
 * same names) plus two screen-only flags. The four constructors build a blank contact, one from an
 * e-mail alone, one from an e-mail and a name, or a row carrying only the add flag.
 */
package com.garvetor.mobiletechbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A contact of a client (name, title, phone, e-mail). check marks it picked to receive an e-mail; addType marks the trailing "add contact" row of the contact editor. Neither is sent.
 */
public class ClientContact implements Serializable {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * Being non-transient, this flag is still written by Java serialization even though it has no
     * Gson annotations.
     */
    private boolean check;

    private boolean addType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isAddType() {
        return addType;
    }

    public void setAddType(boolean addType) {
        this.addType = addType;
    }


    public ClientContact() {
    }

    /**
     * Leaves name, title and phone null, so readers of those fields must allow for null.
     */
    public ClientContact(String email) {
        this.email = email;
    }

    /**
     * Takes the e-mail first and the name second, the reverse of the field order, so swapped
     * arguments still compile.
     */
    public ClientContact(String email, String name) {
        this.email = email;
        this.name = name;
    }

    /**
     * A row built here has all four contact strings null; isAddType is what tells it apart from a
     * real contact.
     */
    public ClientContact(boolean addType) {
        this.addType = addType;
    }
}
