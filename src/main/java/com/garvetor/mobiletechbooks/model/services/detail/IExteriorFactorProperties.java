/*
 * Contract for the exterior section: section-wide hours and amount as nullable Doubles, plus nine
 * named sub-items. Sub-items are read through the nested IExteriorFactorItemProperties view and
 * written as concrete ExteriorFactor.ExteriorFactorItem values.
 */
package com.garvetor.mobiletechbooks.model.services.detail;

import java.util.List;

public interface IExteriorFactorProperties {

    Double getHours();

    void setHours(Double hours);

    Double getAmount();

    void setAmount(Double amount);

    IExteriorFactorItemProperties getPaintCorrection();

    void setPaintCorrection(ExteriorFactor.ExteriorFactorItem paintCorrection);

    IExteriorFactorItemProperties getPaintRefinement();

    void setPaintRefinement(ExteriorFactor.ExteriorFactorItem paintRefinement);

    IExteriorFactorItemProperties getWetSand();

    void setWetSand(ExteriorFactor.ExteriorFactorItem wetSand);

    IExteriorFactorItemProperties getScratch();

    void setScratch(ExteriorFactor.ExteriorFactorItem scratch);

    IExteriorFactorItemProperties getTreeSap();

    void setTreeSap(ExteriorFactor.ExteriorFactorItem treeSap);

    IExteriorFactorItemProperties getWaterSpots();

    void setWaterSpots(ExteriorFactor.ExteriorFactorItem waterSpots);

    IExteriorFactorItemProperties getTar();

    void setTar(ExteriorFactor.ExteriorFactorItem tar);

    IExteriorFactorItemProperties getRubberRemoval();

    void setRubberRemoval(ExteriorFactor.ExteriorFactorItem rubberRemoval);

    IExteriorFactorItemProperties getOverspray();

    void setOverspray(ExteriorFactor.ExteriorFactorItem overspray);

    /**
     * Read/write view of one exterior sub-item. Every value except reasons is a String, so numeric
     * values such as hours arrive as text and need parsing. Any of them may be null when the
     * source omitted it.
     */
    interface IExteriorFactorItemProperties {

        String getNumberOfHours();

        void setNumberOfHours(String numberOfHours);

        String getStage();

        void setStage(String stage);

        /**
         * Reasons is the only multi-valued field, and null (never set) and an empty list are
         * different states that callers may need to tell apart.
         */
        List<String> getReasons();

        void setReasons(List<String> reasons);

        String getDepth();

        void setDepth(String depth);

        String getLength();

        void setLength(String length);

        String getSeverity();

        void setSeverity(String severity);

    }

}
