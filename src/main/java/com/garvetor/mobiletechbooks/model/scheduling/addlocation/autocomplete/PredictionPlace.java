/*
 * Holds one place-autocomplete prediction read from JSON through Gson, with the serialized keys
 * given by the annotations. Beyond the plain accessors, getName and getAddress build display text
 * on first use and cache it in the name and address fields. Both prefer the structured formatting
 * block, then fall back to the terms list, then to the raw description. A result is kept once it
 * is non-null, so setters called after the first read do not change it.
 */
package com.garvetor.mobiletechbooks.model.scheduling.addlocation.autocomplete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PredictionPlace {

    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("distance_meters")
    @Expose
    private Long distance_meters;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Carries no serialization annotations; getAddress fills it from the other fields and caches
     * it.
     */
    private String address;
    @SerializedName("matched_substrings")
    @Expose
    private List<MatchedSubstringPlace> matchedSubstring = null;
    @SerializedName("place_id")
    @Expose
    private String place_id;
    @SerializedName("reference")
    @Expose
    private String reference;
    @SerializedName("structured_formatting")
    @Expose
    private StructuredFormatting structuredFormatting;
    @SerializedName("terms")
    @Expose
    private List<TermPlace> terms = null;
    @SerializedName("types")
    @Expose
    private List<String> types = null;

    /**
     * Like address, not annotated; getName fills it lazily and keeps it once non-null.
     */
    private String name;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getDistance_meters() {
        return distance_meters;
    }

    public void setDistance_meters(Long distance_meters) {
        this.distance_meters = distance_meters;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<MatchedSubstringPlace> getMatchedSubstring() {
        return matchedSubstring;
    }

    public void setMatchedSubstring(List<MatchedSubstringPlace> matchedSubstring) {
        this.matchedSubstring = matchedSubstring;
    }

    public String getPlace_id() {
        return place_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public List<TermPlace> getTerms() {
        return terms;
    }

    public void setTerms(List<TermPlace> terms) {
        this.terms = terms;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    /**
     * Precedence is structured main text, then the first term, then description. If the chosen
     * source yields null, name stays null and the next call evaluates again. Example: no
     * structured formatting and terms ["Cafe", "Main St", "Springfield"] gives "Cafe".
     */
    public String getName() {
        if (name == null) {
            if (structuredFormatting != null) {
                name = structuredFormatting.getMainText();
            } else if (terms != null && terms.size() > 0) {
                name = terms.get(0).getValue();
            } else {
                name = description;
            }
        }
        return name;
    }
    public String getAddress() {
        if (address == null) {
            if (structuredFormatting != null) {
                address = structuredFormatting.getSecondaryText();
            } else if (terms != null && terms.size() > 1) {
                address = terms.get(1).getValue();
                if (terms.size() > 2) {
                    // Joins every term after the first with ", ". Terms ["Cafe", "Main St",
                    // "Springfield", "IL"] give "Main St, Springfield, IL".
                    for (int i = 2; i < terms.size(); i++) {
                        address += ", " + terms.get(i).getValue();
                    }
                }
            } else {
                address = description;
            }
        }
        return address;
    }

    public StructuredFormatting getStructuredFormatting() {
        return structuredFormatting;
    }

    public void setStructuredFormatting(StructuredFormatting structuredFormatting) {
        this.structuredFormatting = structuredFormatting;
    }
}
