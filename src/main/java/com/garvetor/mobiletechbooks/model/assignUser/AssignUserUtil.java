/*
 * Answers whether a technician is active and whether assigned technicians appear in a list of
 * assignable users. Users are matched by id with TextUtils.equals, which also treats two null ids
 * as equal.
 */
package com.garvetor.mobiletechbooks.model.assignUser;

import android.text.TextUtils;

import com.garvetor.mobiletechbooks.model.AssignUser;
import com.garvetor.mobiletechbooks.model.SubContract;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedTo;

import java.util.List;

public class AssignUserUtil {
    /**
     * An inactive tech is never active, and one with no subcontract list is active. Otherwise the
     * first subcontract whose company id matches the work order company, ignoring case, decides
     * the result. With no match, or a null company id, the tech counts as active. Example: with
     * subcontracts for company A (inactive) and company B, order company "a" gives false and "c"
     * gives true.
     */
    public static boolean isActiveTech(String workOrderCompanyId, AssignUser tech) {
        if (tech.isActive()) {
            if (tech.getSubcontracts() == null) {
                return true;
            }
            for (SubContract subContract : tech.getSubcontracts()) {
                if (workOrderCompanyId != null && workOrderCompanyId.equalsIgnoreCase(subContract.getCompany().get_id())) {
                    return subContract.isActive();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the first user whose id equals the assigned user's id, or null if none matches.
     */
    public static AssignUser getActivatedTech(List<AssignUser> users,AssignedTo assignedTo){
        for (AssignUser user: users) {
            if(TextUtils.equals(user.get_id(),assignedTo.getUser().get_id())){
                return user;
            }
        }
        return null;
    }

    public static boolean isAssignUserListContainAssignedTech(List<AssignUser> assignUsers, AssignedTo assignedTo){
        if(assignedTo == null || assignUsers == null || assignUsers.isEmpty())
            return false;
        boolean isContain = false;
        for (AssignUser assignUser: assignUsers) {
            if(TextUtils.equals(assignUser.get_id(),assignedTo.getUser().get_id())){
                isContain = true;
                break;
            }
        }

        return isContain;
    }

    /**
     * Null or empty lists give false, not a vacuous true. Otherwise every assigned entry needs a
     * matching id in assignUsers, and the check stops at the first miss.
     */
    public static boolean isAssignUserListContainAllAssignedTechList(List<AssignUser> assignUsers, List<AssignedTo> assignedToList){
        if(assignedToList == null || assignedToList.isEmpty() || assignUsers == null || assignUsers.isEmpty())
            return false;

        boolean isContain = true;
        for (AssignedTo to:assignedToList) {
            boolean isTechActive = AssignUserUtil.isAssignUserListContainAssignedTech(assignUsers, to);
            if(!isTechActive){
                isContain = false;
                break;
            }
        }

        return isContain;
    }
}
