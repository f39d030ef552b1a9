/*
 * Maps the "statement" object returned when a statement is created. The getter returns null if the
 * key is missing.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.statement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.Statement;

public class CreateStatementResponse {

    @Expose
    @SerializedName("statement")
    private Statement statement;

    public Statement getStatement() {
        return statement;
    }
}
