/*
 * Static helpers over lists of assignments: find one by technician id, total the amounts, and copy
 * a list by cloning each entry.
 */
package com.garvetor.mobiletechbooks.model.assignedTo;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AssignedToUtil implements Serializable {
    /**
     * Returns the first entry whose user id equals techId, or null if none does. The list itself
     * must not be null.
     */
    public static AssignedTo getAssignedTo(List<AssignedTo> assignedToList, String techId){
        for (AssignedTo assignedTo: assignedToList) {
            if(TextUtils.equals(assignedTo.getUser().get_id(),techId))
                return assignedTo;
        }

        return null;
    }

    /**
     * Null or empty lists give 0. Otherwise the amounts add up, so 20 and 30.5 give 50.5.
     */
    public static double getAssignedToTotal(List<AssignedTo> assignedToList){
        double amount = 0;
        if(assignedToList == null || assignedToList.isEmpty())
            return amount;

        for (AssignedTo assignedTo: assignedToList) {
            amount = amount + assignedTo.getAmount();
        }

        return amount;
    }

    /**
     * A null input gives an empty list rather than null.
     */
    public static List<AssignedTo> deepCopy(List<AssignedTo> assignedToList){
        List<AssignedTo> assignedToListClone = new ArrayList<>();
        if(assignedToList == null){
            return assignedToListClone;
        }
        for (AssignedTo assignedTo: assignedToList) {
            assignedToListClone.add(assignedTo.clone());
        }

        return assignedToListClone;
    }
}
