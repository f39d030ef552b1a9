/*
 * Builds the list of selectable countries by pairing each name in the country_array string
 * resource with the flag drawable id at the same index, then sorts the pairs by name. Pairing
 * happens before sorting, so each entry keeps its own flag no matter where it ends up.
 * getFlagByName rebuilds that whole list on every call and scans it for a case-insensitive name
 * match. It returns the matched flag id, or 0 when the name is empty or not found. The
 * constructors hand the name and either a custom flag or an id to PickData and keep only the flag
 * id here.
 */
package com.garvetor.mobiletechbooks.utils;

import android.content.Context;
import android.text.TextUtils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.PickData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A selectable country entry that adds a flag drawable resource id to the name and the custom
 * flag or id kept by PickData.
 */
public class Country extends PickData {
    /**
     * Drawable resource id exactly as passed to whichever constructor ran; nothing changes it
     * afterwards, and getFlag returns it as is.
     */
    private int flagRes;

    /**
     * Uses PickData's name-and-custom-flag constructor, so no id string is supplied from this
     * class; the flag id is stored the same way as in the other two constructors.
     */
    public Country(String name, int resId, boolean isCustom) {
        super(name, isCustom);
        this.flagRes = resId;
    }

    /**
     * Uses PickData's name-and-id constructor; generateCountry calls this one with an empty id for
     * every entry it builds.
     */
    public Country(String name, String id, int resId) {
        super(name, id);
        this.flagRes = resId;
    }

    /**
     * Same effect as calling the three-argument constructor with an empty id, since it passes ""
     * to PickData.
     */
    public Country(String name, int resId) {
        super(name, "");
        this.flagRes = resId;
    }

    /**
     * Returns a fresh mutable list on each call and reads the string array from the given
     * context's resources each time, so the names follow that context's configuration while the
     * flags stay fixed.
     */
    public static List<Country> generateCountry(Context context) {
        // The 263 flags below are matched to names purely by position, so this order must follow
        // the order of country_array in resources exactly. Inserting or removing a flag shifts
        // every later name onto the wrong flag. The string array must not be longer than this
        // list, or flagsList.get(i) throws IndexOutOfBoundsException. Flags past the array's
        // length are never used.
        List<Integer> flagsList = new ArrayList<>();
        flagsList.add(R.drawable.flag_abkhazia);
        flagsList.add(R.drawable.flag_afghanistan);
        flagsList.add(R.drawable.flag_aland_islands);
        flagsList.add(R.drawable.flag_albania);
        flagsList.add(R.drawable.flag_algeria);
        flagsList.add(R.drawable.flag_american_samoa);
        flagsList.add(R.drawable.flag_andorra);
        flagsList.add(R.drawable.flag_angola);
        flagsList.add(R.drawable.flag_anguilla);
        flagsList.add(R.drawable.flag_antigua_and_barbuda);
        flagsList.add(R.drawable.flag_argentina);
        flagsList.add(R.drawable.flag_armenia);
        flagsList.add(R.drawable.flag_aruba);
        flagsList.add(R.drawable.flag_australia);
        flagsList.add(R.drawable.flag_austria);
        flagsList.add(R.drawable.flag_azerbaijan);
        flagsList.add(R.drawable.flag_azores_islands);
        flagsList.add(R.drawable.flag_bahamas);
        flagsList.add(R.drawable.flag_bahrain);
        flagsList.add(R.drawable.flag_balearic_islands);
        flagsList.add(R.drawable.flag_bangladesh);
        flagsList.add(R.drawable.flag_barbados);
        flagsList.add(R.drawable.flag_basque_country);
        flagsList.add(R.drawable.flag_belarus);
        flagsList.add(R.drawable.flag_belgium);
        flagsList.add(R.drawable.flag_belize);
        flagsList.add(R.drawable.flag_benin);
        flagsList.add(R.drawable.flag_bermuda);
        // Both Bhutan drawables take a slot each, so the string array needs an entry at each of
        // these two positions to keep every later index aligned.
        flagsList.add(R.drawable.flag_bhutan_1);
        flagsList.add(R.drawable.flag_bhutan);
        flagsList.add(R.drawable.flag_bolivia);
        flagsList.add(R.drawable.flag_bonaire);
        flagsList.add(R.drawable.flag_bosnia_and_herzegovina);
        flagsList.add(R.drawable.flag_botswana);
        flagsList.add(R.drawable.flag_brazil);
        flagsList.add(R.drawable.flag_british_columbia);
        flagsList.add(R.drawable.flag_british_indian_ocean_territory);
        flagsList.add(R.drawable.flag_british_virgin_islands);
        flagsList.add(R.drawable.flag_brunei);
        flagsList.add(R.drawable.flag_bulgaria);
        flagsList.add(R.drawable.flag_burkina_faso);
        flagsList.add(R.drawable.flag_burundi);
        flagsList.add(R.drawable.flag_cambodia);
        flagsList.add(R.drawable.flag_cameroon);
        flagsList.add(R.drawable.flag_canada);
        flagsList.add(R.drawable.flag_canary_islands);
        flagsList.add(R.drawable.flag_cape_verde);
        flagsList.add(R.drawable.flag_cayman_islands);
        flagsList.add(R.drawable.flag_central_african_republic);
        flagsList.add(R.drawable.flag_ceuta);
        flagsList.add(R.drawable.flag_chad);
        flagsList.add(R.drawable.flag_chile);
        flagsList.add(R.drawable.flag_china);
        flagsList.add(R.drawable.flag_christmas_island);
        flagsList.add(R.drawable.flag_cocos_island);
        flagsList.add(R.drawable.flag_colombia);
        flagsList.add(R.drawable.flag_comoros);
        flagsList.add(R.drawable.flag_cook_islands);
        flagsList.add(R.drawable.flag_corsica);
        flagsList.add(R.drawable.flag_costa_rica);
        flagsList.add(R.drawable.flag_croatia);
        flagsList.add(R.drawable.flag_cuba);
        flagsList.add(R.drawable.flag_curacao);
        flagsList.add(R.drawable.flag_cyprus);
        flagsList.add(R.drawable.flag_czech_republic);
        flagsList.add(R.drawable.flag_democratic_republic_of_congo);
        flagsList.add(R.drawable.flag_denmark);
        flagsList.add(R.drawable.flag_djibouti);
        flagsList.add(R.drawable.flag_dominica);
        flagsList.add(R.drawable.flag_dominican_republic);
        flagsList.add(R.drawable.flag_east_timor);
        flagsList.add(R.drawable.flag_ecuador);
        flagsList.add(R.drawable.flag_egypt);
        flagsList.add(R.drawable.flag_england);
        flagsList.add(R.drawable.flag_equatorial_guinea);
        flagsList.add(R.drawable.flag_eritrea);
        flagsList.add(R.drawable.flag_estonia);
        flagsList.add(R.drawable.flag_ethiopia);
        flagsList.add(R.drawable.flag_european_union);
        flagsList.add(R.drawable.flag_falkland_islands);
        flagsList.add(R.drawable.flag_faroe_islands);
        flagsList.add(R.drawable.flag_fiji);
        flagsList.add(R.drawable.flag_finland);
        flagsList.add(R.drawable.flag_france);
        flagsList.add(R.drawable.flag_french_polynesia);
        flagsList.add(R.drawable.flag_gabon);
        flagsList.add(R.drawable.flag_galapagos_islands);
        flagsList.add(R.drawable.flag_gambia);
        flagsList.add(R.drawable.flag_georgia);
        flagsList.add(R.drawable.flag_germany);
        flagsList.add(R.drawable.flag_ghana);
        flagsList.add(R.drawable.flag_gibraltar);
        flagsList.add(R.drawable.flag_greece);
        flagsList.add(R.drawable.flag_greenland);
        flagsList.add(R.drawable.flag_grenada);
        flagsList.add(R.drawable.flag_guam);
        flagsList.add(R.drawable.flag_guatemala);
        flagsList.add(R.drawable.flag_guernsey);
        flagsList.add(R.drawable.flag_guinea_bissau);
        flagsList.add(R.drawable.flag_guinea);
        flagsList.add(R.drawable.flag_guyana);
        flagsList.add(R.drawable.flag_haiti);
        flagsList.add(R.drawable.flag_hawaii);
        flagsList.add(R.drawable.flag_honduras);
        flagsList.add(R.drawable.flag_hong_kong);
        flagsList.add(R.drawable.flag_hungary);
        flagsList.add(R.drawable.flag_iceland);
        flagsList.add(R.drawable.flag_india);
        flagsList.add(R.drawable.flag_indonesia);
        flagsList.add(R.drawable.flag_iran);
        flagsList.add(R.drawable.flag_iraq);
        flagsList.add(R.drawable.flag_ireland);
        flagsList.add(R.drawable.flag_isle_of_man);
        flagsList.add(R.drawable.flag_israel);
        flagsList.add(R.drawable.flag_italy);
        flagsList.add(R.drawable.flag_ivory_coast);
        flagsList.add(R.drawable.flag_jamaica);
        flagsList.add(R.drawable.flag_japan);
        flagsList.add(R.drawable.flag_jersey);
        flagsList.add(R.drawable.flag_jordan);
        flagsList.add(R.drawable.flag_kazakhstan);
        flagsList.add(R.drawable.flag_kenya);
        flagsList.add(R.drawable.flag_kiribati);
        flagsList.add(R.drawable.flag_kosovo);
        flagsList.add(R.drawable.flag_kuwait);
        flagsList.add(R.drawable.flag_kyrgyzstan);
        flagsList.add(R.drawable.flag_laos);
        flagsList.add(R.drawable.flag_latvia);
        flagsList.add(R.drawable.flag_lebanon);
        flagsList.add(R.drawable.flag_lesotho);
        flagsList.add(R.drawable.flag_liberia);
        flagsList.add(R.drawable.flag_libya);
        flagsList.add(R.drawable.flag_liechtenstein);
        flagsList.add(R.drawable.flag_lithuania);
        flagsList.add(R.drawable.flag_luxembourg);
        flagsList.add(R.drawable.flag_macao);
        flagsList.add(R.drawable.flag_madagascar);
        flagsList.add(R.drawable.flag_madeira);
        flagsList.add(R.drawable.flag_malawi);
        flagsList.add(R.drawable.flag_malaysia);
        flagsList.add(R.drawable.flag_maldives);
        flagsList.add(R.drawable.flag_mali);
        flagsList.add(R.drawable.flag_malta);
        flagsList.add(R.drawable.flag_marshall_island);
        flagsList.add(R.drawable.flag_martinique);
        flagsList.add(R.drawable.flag_mauritania);
        flagsList.add(R.drawable.flag_mauritius);
        flagsList.add(R.drawable.flag_melilla);
        flagsList.add(R.drawable.flag_mexico);
        flagsList.add(R.drawable.flag_micronesia);
        flagsList.add(R.drawable.flag_moldova);
        flagsList.add(R.drawable.flag_monaco);
        flagsList.add(R.drawable.flag_mongolia);
        flagsList.add(R.drawable.flag_montenegro);
        flagsList.add(R.drawable.flag_montserrat);
        flagsList.add(R.drawable.flag_morocco);
        flagsList.add(R.drawable.flag_mozambique);
        flagsList.add(R.drawable.flag_myanmar);
        flagsList.add(R.drawable.flag_namibia);
        flagsList.add(R.drawable.flag_nato);
        flagsList.add(R.drawable.flag_nauru);
        flagsList.add(R.drawable.flag_nepal);
        flagsList.add(R.drawable.flag_netherlands);
        flagsList.add(R.drawable.flag_new_zealand);
        flagsList.add(R.drawable.flag_nicaragua);
        flagsList.add(R.drawable.flag_niger);
        flagsList.add(R.drawable.flag_nigeria);
        flagsList.add(R.drawable.flag_niue);
        flagsList.add(R.drawable.flag_norfolk_island);
        flagsList.add(R.drawable.flag_north_korea);
        flagsList.add(R.drawable.flag_northern_cyprus);
        flagsList.add(R.drawable.flag_northern_marianas_islands);
        flagsList.add(R.drawable.flag_norway);
        flagsList.add(R.drawable.flag_oman);
        flagsList.add(R.drawable.flag_orkney_islands);
        flagsList.add(R.drawable.flag_ossetia);
        flagsList.add(R.drawable.flag_pakistan);
        flagsList.add(R.drawable.flag_palau);
        flagsList.add(R.drawable.flag_palestine);
        flagsList.add(R.drawable.flag_panama);
        flagsList.add(R.drawable.flag_papua_new_guinea);
        flagsList.add(R.drawable.flag_paraguay);
        flagsList.add(R.drawable.flag_peru);
        flagsList.add(R.drawable.flag_philippines);
        flagsList.add(R.drawable.flag_pitcairn_islands);
        flagsList.add(R.drawable.flag_portugal);
        flagsList.add(R.drawable.flag_puerto_rico);
        flagsList.add(R.drawable.flag_qatar);
        flagsList.add(R.drawable.flag_rapa_nui);
        flagsList.add(R.drawable.flag_republic_of_macedonia);
        flagsList.add(R.drawable.flag_republic_of_poland);
        flagsList.add(R.drawable.flag_republic_of_the_congo);
        flagsList.add(R.drawable.flag_romania);
        flagsList.add(R.drawable.flag_russia);
        flagsList.add(R.drawable.flag_rwanda);
        flagsList.add(R.drawable.flag_saba_island);
        flagsList.add(R.drawable.flag_saint_kitts_and_nevis);
        flagsList.add(R.drawable.flag_salvador);
        flagsList.add(R.drawable.flag_samoa);
        flagsList.add(R.drawable.flag_san_marino);
        flagsList.add(R.drawable.flag_sao_tome_and_principe);
        flagsList.add(R.drawable.flag_sardinia);
        flagsList.add(R.drawable.flag_saudi_arabia);
        flagsList.add(R.drawable.flag_scotland);
        flagsList.add(R.drawable.flag_senegal);
        flagsList.add(R.drawable.flag_serbia);
        flagsList.add(R.drawable.flag_seychelles);
        flagsList.add(R.drawable.flag_sierra_leone);
        flagsList.add(R.drawable.flag_singapore);
        flagsList.add(R.drawable.flag_sint_eustatius);
        flagsList.add(R.drawable.flag_sint_maarten);
        flagsList.add(R.drawable.flag_slovakia);
        flagsList.add(R.drawable.flag_slovenia);
        flagsList.add(R.drawable.flag_solomon_islands);
        flagsList.add(R.drawable.flag_somalia);
        flagsList.add(R.drawable.flag_somaliland);
        flagsList.add(R.drawable.flag_south_africa);
        flagsList.add(R.drawable.flag_south_korea);
        flagsList.add(R.drawable.flag_south_sudan);
        flagsList.add(R.drawable.flag_spain);
        flagsList.add(R.drawable.flag_sri_lanka);
        flagsList.add(R.drawable.flag_st_barts);
        flagsList.add(R.drawable.flag_st_lucia);
        flagsList.add(R.drawable.flag_st_vincent_and_the_grenadines);
        flagsList.add(R.drawable.flag_sudan);
        flagsList.add(R.drawable.flag_suriname);
        flagsList.add(R.drawable.flag_swaziland);
        flagsList.add(R.drawable.flag_sweden);
        flagsList.add(R.drawable.flag_switzerland);
        flagsList.add(R.drawable.flag_syria);
        flagsList.add(R.drawable.flag_taiwan);
        flagsList.add(R.drawable.flag_tajikistan);
        flagsList.add(R.drawable.flag_tanzania);
        flagsList.add(R.drawable.flag_thailand);
        flagsList.add(R.drawable.flag_tibet);
        flagsList.add(R.drawable.flag_togo);
        flagsList.add(R.drawable.flag_tokelau);
        flagsList.add(R.drawable.flag_tonga);
        flagsList.add(R.drawable.flag_transnistria);
        flagsList.add(R.drawable.flag_trinidad_and_tobago);
        flagsList.add(R.drawable.flag_tunisia);
        flagsList.add(R.drawable.flag_turkey);
        flagsList.add(R.drawable.flag_turkmenistan);
        flagsList.add(R.drawable.flag_turks_and_caicos);
        flagsList.add(R.drawable.flag_tuvalu);
        flagsList.add(R.drawable.flag_uganda);
        flagsList.add(R.drawable.flag_ukraine);
        flagsList.add(R.drawable.flag_united_arab_emirates);
        flagsList.add(R.drawable.flag_united_kingdom);
        flagsList.add(R.drawable.flag_united_nations);
        flagsList.add(R.drawable.flag_united_states_of_america);
        flagsList.add(R.drawable.flag_uruguay);
        flagsList.add(R.drawable.flag_uzbekistan);
        flagsList.add(R.drawable.flag_vanuatu);
        flagsList.add(R.drawable.flag_vatican_city);
        flagsList.add(R.drawable.flag_venezuela);
        flagsList.add(R.drawable.flag_vietnam);
        flagsList.add(R.drawable.flag_virgin_islands);
        flagsList.add(R.drawable.flag_wales);
        flagsList.add(R.drawable.flag_western_sahara);
        flagsList.add(R.drawable.flag_yemen);
        flagsList.add(R.drawable.flag_zambia);
        flagsList.add(R.drawable.flag_zimbabwe);

        // Arrays.asList gives a fixed-size view over the resource array; it is only read by index
        // here, so that is enough.
        List<String> countryList = Arrays.asList(context.getResources().getStringArray(R.array.country_array));
        List<Country> countries = new ArrayList<>();
        // The loop is bounded by the number of names, not flags, which is why a longer flag list
        // is tolerated but a shorter one is not.
        for (int i = 0; i < countryList.size(); i ++) {
            // Index i ties the i-th name to the i-th flag. For example, the first name in the
            // array gets R.drawable.flag_abkhazia and the second gets flag_afghanistan, whatever
            // those names are. The id is always the empty string.
            countries.add(new Country(countryList.get(i), "", flagsList.get(i)));
        }

        // Sorting runs after pairing, so reordering moves whole entries and never separates a name
        // from its flag. String.compareTo is case-sensitive and compares UTF-16 code units, so
        // every uppercase initial sorts before any lowercase one. For example, "Zambia" comes
        // before "aland", because 'Z' is 90 and 'a' is 97. Collections.sort is stable, so
        // duplicate names keep their array order.
        Collections.sort(countries, (itemA, itemB)
                -> itemA.getName().compareTo(itemB.getName()));
        return countries;
    }

    /**
     * Each call rebuilds and sorts the full list through generateCountry, then does a linear scan.
     * The first entry in sorted order whose name matches wins, so with duplicate names the
     * earlier-sorted one supplies the flag.
     */
    public static int getFlagByName(Context context, String flagName) {
        // TextUtils.isEmpty is true for both null and "", so a null flagName returns 0 here
        // instead of reaching equalsIgnoreCase.
        if(TextUtils.isEmpty(flagName)){
            return 0;
        }
        for (Country country : generateCountry(context)) {
            // The comparison ignores case on both sides, so an input of "chile" would match an
            // entry named "Chile", while extra spaces or other spellings do not match.
            if(flagName.equalsIgnoreCase(country.getName())){
                return country.getFlag();
            }
        }
        // 0 is the same value as Resources.ID_NULL, never a real resource id, so callers can treat
        // it as "no flag" in both the empty and the unmatched case.
        return 0; // not found
	}
	
	/**
	 * Returns the drawable id stored at construction; for entries from generateCountry this is the
	 * flag at the same index as the entry's name in country_array.
	 */
	public int getFlag() {
        return flagRes;
    }
}
