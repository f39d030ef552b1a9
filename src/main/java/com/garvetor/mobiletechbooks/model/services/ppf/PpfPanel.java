/*
 * Extends Panel with a side selection, a partial flag and a Type, and builds itself from
 * PpfPanelRemoteData. The remote items list holds either one "partial" entry or "lt only"/"rt
 * only" entries with active flags. map decodes that list into side, partial and type; update
 * copies every field from another panel, and mapCache applies update only when the names match
 * ignoring case. TypeSide pairs each side with a display label and can be looked up from that
 * label.
 */
package com.garvetor.mobiletechbooks.model.services.ppf;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.Panel;
import com.garvetor.mobiletechbooks.model.services.ppf.remotedata.PpfPanelRemoteData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PpfPanel extends Panel implements IMapperCache<PpfPanel>, IMapper<PpfPanelRemoteData, PpfPanel> {

    public enum Type {
        @SerializedName("side")
        LEFT_RIGHT,
        @SerializedName("partial")
        PARTIAL,

        @SerializedName("")
        DEFAULT
    }

    public enum TypeSide {

        LEFT("Left"), RIGHT("Right"),
        BOTH("Left, Right"),
        DEFAULT("");

        /**
         * Filled once when the enum class loads and keyed by each constant's label, so DEFAULT
         * sits under the empty string.
         */
        private static final Map<String, TypeSide> lookup = new HashMap<String, TypeSide>();

        static {
            for (TypeSide typeSide :values()) {
                lookup.put(typeSide.getSide(), typeSide);
            }
        }

        /**
         * Matches the label exactly and with case; an unknown label such as "left" returns null.
         */
        public static TypeSide get(String v) {
            return lookup.get(v);
        }

        private String side;

        TypeSide(String side) {
            this.side = side;
        }

        public String getSide() {
            return side;
        }
    }

    private TypeSide side = TypeSide.DEFAULT;

    private boolean partial = false;

    @SerializedName("type")
    @Expose
    private Type type = Type.DEFAULT;

    public PpfPanel() {
    }

    public PpfPanel(String name, double amount, TypeSide side, boolean partial, Type type, boolean active, boolean
            customLayout) {
        super(name, amount);
        this.side = side;
        this.partial = partial;
        this.type = type;
        setActive(active);
        setCustomLayout(customLayout);
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public boolean isPartial() {
        return partial;
    }

    public void setPartial(boolean partial) {
        this.partial = partial;
    }

    public TypeSide getSide() {
        return side;
    }

    public void setSide(TypeSide side) {
        this.side = side;
    }

    public void setSide(String side) {
        // An unrecognised label leaves the current side unchanged rather than storing null.
        if (TypeSide.get(side)  == null) return;
        this.side = TypeSide.get(side);
    }

    public void update(PpfPanel ppfPanel) {
        setName(ppfPanel.getName());
        setAmount(ppfPanel.getAmount());
        setActive(ppfPanel.isActive());
        setCustomLayout(ppfPanel.isCustomLayout);
        this.side = ppfPanel.side;
        this.partial = ppfPanel.partial;
        this.type = ppfPanel.type;
    }

    @Override
    public void mapCache(PpfPanel ppfPanel) {
        // Calls getName on the argument, so both names must be non-null.
        if (ppfPanel.getName().equalsIgnoreCase(getName())) {
            update(ppfPanel);
        }
    }

    @Override
    public PpfPanel map(PpfPanelRemoteData ppfPanelRemoteData) {
        PpfPanel ppfPanel = new PpfPanel();
        ppfPanel.setName(ppfPanelRemoteData.name);
        ppfPanel.setAmount(ppfPanelRemoteData.amount);
        ppfPanel.setActive(ppfPanelRemoteData.active);


        // A null or empty items list leaves side, partial and type at their defaults.
        if (ppfPanelRemoteData.items != null && !ppfPanelRemoteData.items.isEmpty()) {

            // Only the first entry is checked for "partial"; when it matches, side stays DEFAULT.
            if ("partial".equalsIgnoreCase(ppfPanelRemoteData.items.get(0).name)) {
                //partial
                ppfPanel.setPartial(true);
                ppfPanel.setType(Type.PARTIAL);
            } else {
                boolean isLeft = false, isRight = false;

                // With exactly two entries both are searched, so their order does not matter; with
                // one entry, or three or more, only the first entry counts.
                if (ppfPanelRemoteData.items.size() == 2) {
                    //left, right =true
                    if (("lt only".equalsIgnoreCase(ppfPanelRemoteData.items.get(0).name) && ppfPanelRemoteData.items.get(0).active)
                        || (("lt only".equalsIgnoreCase(ppfPanelRemoteData.items.get(1).name) && ppfPanelRemoteData.items.get(1).active))) {
                        isLeft = true;
                    }

                    if (("rt only".equalsIgnoreCase(ppfPanelRemoteData.items.get(0).name) && ppfPanelRemoteData.items.get(0).active)
                        || (("rt only".equalsIgnoreCase(ppfPanelRemoteData.items.get(1).name) && ppfPanelRemoteData.items.get(1).active))) {
                        isRight = true;
                    }
                } else {
                    //left or right only
                    if ("lt only".equalsIgnoreCase(ppfPanelRemoteData.items.get(0).name) && ppfPanelRemoteData.items.get(0).active) {
                        isLeft = true;
                    }

                    if ("rt only".equalsIgnoreCase(ppfPanelRemoteData.items.get(0).name) && ppfPanelRemoteData.items.get(0).active) {
                        isRight = true;
                    }
                }

                // Example: [{"lt only", true}, {"rt only", false}] gives isLeft true and isRight
                // false, so side LEFT and type LEFT_RIGHT; with both entries inactive, side and
                // type are both DEFAULT.
                ppfPanel.setSide(isLeft && isRight ? TypeSide.BOTH : isLeft ? TypeSide.LEFT : isRight ? TypeSide.RIGHT : TypeSide.DEFAULT);
                ppfPanel.setType(!isLeft && !isRight ? Type.DEFAULT : Type.LEFT_RIGHT);
            }

        }
        return ppfPanel;
    }
}
