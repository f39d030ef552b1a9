/*
 * Lead filter parameters, which add nothing to the shared base and only pass the PreferManager up
 * to it.
 */
package com.garvetor.mobiletechbooks.model.filter;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

public class LeadFilterParam extends BaseFilterParam {


    public LeadFilterParam(PreferManager preferManager) {
        super(preferManager);
    }

}
