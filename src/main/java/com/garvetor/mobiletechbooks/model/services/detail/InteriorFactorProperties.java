/*
 * Contract for the interior section: seven named sub-items, each written as a concrete
 * InteriorFactor.InteriorFactorItem. Callers reading values see only the nested
 * InteriorFactorItemProperties view.
 */
package com.garvetor.mobiletechbooks.model.services.detail;

public interface InteriorFactorProperties {

    InteriorFactorItemProperties getExcessiveDirt();

    void setExcessiveDirt(InteriorFactor.InteriorFactorItem excessiveDirt);

    InteriorFactorItemProperties getExcessiveStains();

    void setExcessiveStains(InteriorFactor.InteriorFactorItem excessiveStains);

    InteriorFactorItemProperties getSoiledSeats();

    void setSoiledSeats(InteriorFactor.InteriorFactorItem soiledSeats);

    InteriorFactorItemProperties getPetHair();

    void setPetHair(InteriorFactor.InteriorFactorItem petHair);

    InteriorFactorItemProperties getLeatherConditioner();

    void setLeatherConditioner(InteriorFactor.InteriorFactorItem leatherConditioner);

    InteriorFactorItemProperties getDeoderization();

    void setDeoderization(InteriorFactor.InteriorFactorItem deoderization);

    InteriorFactorItemProperties getHeadlinerCleaning();

    void setHeadlinerCleaning(InteriorFactor.InteriorFactorItem headlinerCleaning);

    /**
     * View of one interior sub-item. Amount is the only Double and every other value is text.
     * Every getter may return null when the value was never set or parsed.
     */
    interface InteriorFactorItemProperties {

        Double getAmount();

        void setAmount(Double amount);

        String getNumberOfHours();

        void setNumberOfHours(String numberOfHours);

        String getPrice();

        void setPrice(String price);

        String getSeverity();

        void setSeverity(String severity);

        String getType();

        void setType(String type);

        String getTypeOfSeats();

        void setTypeOfSeats(String typeOfSeats);

    }

}
