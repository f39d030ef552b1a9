/*
 * Holds a place-details record read from JSON through Gson and turns its typed address components
 * into address fields for scheduling. Each address getter walks every component and every type tag
 * on it, matching tags case-insensitively and writing into a one-element array, because the
 * lambdas can only capture effectively final locals. Later matches overwrite earlier ones unless a
 * branch checks for emptiness first, so component order can change the result.
 * getSchedulingLocation does all the extraction in one pass and adds the place id and coordinates
 * when they are present.
 */
package com.garvetor.mobiletechbooks.model.scheduling.addlocation.detailplace;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingGeoLocation;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingLocation;
import com.garvetor.mobiletechbooks.model.scheduling.addlocation.nearby.Geometry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DetailPlace {

    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("place_id")
    @Expose
    private String placeId;
    @SerializedName("reference")
    @Expose
    private String reference;
    @SerializedName("scope")
    @Expose
    private String scope;
    @SerializedName("vicinity")
    @Expose
    private String vicinity;
    @SerializedName("business_status")
    @Expose
    private String businessStatus;
    /**
     * Source of the coordinates copied in getSchedulingLocation; it may be absent, in which case
     * no geo location is set.
     */
    @SerializedName("geometry")
    @Expose
    private Geometry geometry;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("rating")
    @Expose
    private double rating;
    @SerializedName("user_ratings_total")
    @Expose
    private int userRatingsTotal;
    @SerializedName("types")
    @Expose
    private List<String> types = null;

    /**
     * Each component exposes a type-tag list and a data string. The address getters match on the
     * tags and read the data.
     */
    @SerializedName("address_components")
    @Expose
    private List<AddressComponent> addressComponents = null;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Returns the literal "N/A" rather than null, so callers can display it directly.
     */
    public String getName() {
        if (name == null) {
            return "N/A";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    /**
     * Same "N/A" fallback as getName.
     */
    public String getVicinity() {
        if (vicinity == null) {
            return "N/A";
        }
        return vicinity;
    }

    public void setVicinity(String vicinity) {
        this.vicinity = vicinity;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public int getUserRatingsTotal() {
        return userRatingsTotal;
    }

    public void setUserRatingsTotal(int userRatingsTotal) {
        this.userRatingsTotal = userRatingsTotal;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    /**
     * Collects the street number and route in one pass; if several components carry a tag, the
     * last one wins.
     */
    public String getStreet() {
        final String[] street = {"", ""};
        if(addressComponents != null && !addressComponents.isEmpty()) {
            addressComponents.stream().forEach(addressComponent -> {
                if(addressComponent.getTypes() != null && !addressComponent.getTypes().isEmpty()) {
                    addressComponent.getTypes().stream().forEach(s -> {
                        if(s.equalsIgnoreCase("street_number")) {
                            street[0] = addressComponent.getData();
                        }
                        if(s.equalsIgnoreCase("route")) {
                            street[1] = addressComponent.getData();
                        }
                    });
                }
            });
        }
        // Always joins with a space, so with no matching components the result is a single space,
        // and a missing number leaves a leading space.
        return street[0] + " " + street[1];
    }

    /**
     * Level 2 always overwrites, while level 3 is used only while nothing is set yet. So level 2
     * wins whichever comes first: level 3 then level 2 ends with level 2, and level 2 then level 3
     * keeps level 2.
     */
    public String getCity() {
        final String[] city = {""};
        if(addressComponents != null && !addressComponents.isEmpty()) {
            addressComponents.stream().forEach(addressComponent -> {
                if(addressComponent.getTypes() != null && !addressComponent.getTypes().isEmpty()) {
                    addressComponent.getTypes().stream().forEach(s -> {
                        if(s.equalsIgnoreCase("administrative_area_level_2")) {
                            city[0] = addressComponent.getData();
                        }
                        if(TextUtils.isEmpty(city[0]) && s.equalsIgnoreCase("administrative_area_level_3")) {
                            city[0] = addressComponent.getData();
                        }
                    });
                }
            });
        }
        return city[0];
    }

    /**
     * Returns "" when no component carries the administrative_area_level_1 tag.
     */
    public String getState() {
        final String[] state = {""};
        if(addressComponents != null && !addressComponents.isEmpty()) {
            addressComponents.stream().forEach(addressComponent -> {
                if(addressComponent.getTypes() != null && !addressComponent.getTypes().isEmpty()) {
                    addressComponent.getTypes().stream().forEach(s -> {
                        if(s.equalsIgnoreCase("administrative_area_level_1")) {
                            state[0] = addressComponent.getData();
                        }
                    });
                }
            });
        }
        return state[0];
    }

    /**
     * Returns "" when no postal_code component exists. If several exist, the last one is kept.
     */
    public String getZipCode() {
        final String[] zipCode = {""};
        if(addressComponents != null && !addressComponents.isEmpty()) {
            addressComponents.stream().forEach(addressComponent -> {
                if(addressComponent.getTypes() != null && !addressComponent.getTypes().isEmpty()) {
                    addressComponent.getTypes().stream().forEach(s -> {
                        if(s.equalsIgnoreCase("postal_code")) {
                            zipCode[0] = addressComponent.getData();
                        }
                    });
                }
            });
        }
        return zipCode[0];
    }

    /**
     * Builds a fresh SchedulingLocation from the components. The city prefers locality, then
     * whichever of level 3 or level 2 appears first.
     */
    public SchedulingLocation getSchedulingLocation() {
        SchedulingLocation location = new SchedulingLocation();
        // street number, route, city, state, zip
        final String[] street = {"", "", "", "", ""};
        if(addressComponents != null && !addressComponents.isEmpty()) {
            addressComponents.stream().forEach(addressComponent -> {
                if(addressComponent.getTypes() != null && !addressComponent.getTypes().isEmpty()) {
                    addressComponent.getTypes().stream().forEach(s -> {
                        if(s.equalsIgnoreCase("street_number")) {
                            street[0] = addressComponent.getData();
                        }
                        if(s.equalsIgnoreCase("route")) {
                            street[1] = addressComponent.getData();
                        }
                        // Locality overwrites unconditionally, so it wins even when a level 2 or 3
                        // value was stored by an earlier component.
                        if(s.equalsIgnoreCase("locality")) {
                            street[2] = addressComponent.getData();
                        }
                        // Levels 3 and 2 only fill an empty slot. If level 2 appears before level
                        // 3, level 2 is kept.
                        if(TextUtils.isEmpty(street[2]) && s.equalsIgnoreCase("administrative_area_level_3")) {
                            street[2] = addressComponent.getData();
                        }
                        if(TextUtils.isEmpty(street[2]) && s.equalsIgnoreCase("administrative_area_level_2")) {
                            street[2] = addressComponent.getData();
                        }
                        if(s.equalsIgnoreCase("administrative_area_level_1")) {
                            street[3] = addressComponent.getData();
                        }
                        if(s.equalsIgnoreCase("postal_code")) {
                            street[4] = addressComponent.getData();
                        }
                    });
                }
            });
        }
        // Adds the separating space only when a street number exists. "12" with "Main St" gives
        // "12 Main St"; no number gives just "Main St".
        location.setStreet(!TextUtils.isEmpty(street[0]) ? street[0] + " " + street[1] : street[1]);
        location.setCity(street[2]);
        location.setState(street[3]);
        location.setZip(street[4]);

        // The place id is copied only when non-empty; otherwise the location's place id is left as
        // the new object had it.
        if(!TextUtils.isEmpty(placeId)) {
            location.setGooglePlaceID(placeId);
        }

        // Both geometry and its location must be non-null, otherwise the geo location stays unset.
        if(geometry != null && geometry.getLocation() != null) {
            SchedulingGeoLocation geoLocation = new SchedulingGeoLocation();
            // Coordinates are stored as strings in the order latitude then longitude. A lat of
            // 41.5 and lng of -87.2 become ["41.5", "-87.2"].
            ArrayList<String> points = new ArrayList<>(Arrays.asList(
                            String.valueOf(geometry.getLocation().getLat()),
                            String.valueOf(geometry.getLocation().getLng())));
            geoLocation.setCoordinates(points);
            location.setGeoLocation(geoLocation);
        }
        return location;
    }
}
