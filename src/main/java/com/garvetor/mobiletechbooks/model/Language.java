/*
 * Supplies fixed name and code pairs for language pickers, built on PickData, and maps between
 * those names and codes.
 */
package com.garvetor.mobiletechbooks.model;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class Language extends PickData {
    public Language(String name, String code) {
        super(name, code);
    }

    /**
     * The general list offers the two English variants only.
     */
    public static ArrayList<Language> getListLanguage() {
        ArrayList<Language> list = new ArrayList<>();
        list.add(new Language("English(US)", "us"));
        list.add(new Language("English(UK)", "uk"));
        return list;
    }

    /**
     * The statement list adds German, Spanish and French Canadian to the two English entries.
     */
    public static ArrayList<Language> getListStatementLanguage() {
        ArrayList<Language> list = new ArrayList<>();
        list.add(new Language("English(US)", "us"));
        list.add(new Language("English(UK)", "uk"));
        list.add(new Language("German", "german"));
        list.add(new Language("Spanish", "spanish"));
        list.add(new Language("French Canadian", "french_ca"));
        return list;
    }

    /**
     * Matches case-insensitively against English(US), English(UK) and German only; any other name,
     * or null, returns null.
     */
    @Nullable
    public static String getLanguageCodeByName(String name) {
        if ("English(US)".equalsIgnoreCase(name)) {
            return "us";
        } else if ("English(UK)".equalsIgnoreCase(name)) {
            return "uk";
        } else if ("German".equalsIgnoreCase(name)) {
            return "german";
        }
        return null;
    }

    /**
     * Reverse of getLanguageCodeByName over the same three codes; anything else, or null, gives
     * null.
     */
    @Nullable
    public static String getLanguageNameByCode(String code) {
        if ("us".equalsIgnoreCase(code)) {
            return "English(US)";
        } else if ("uk".equalsIgnoreCase(code)) {
            return "English(UK)";
        } else if ("german".equalsIgnoreCase(code)) {
            return "German";
        }
        return null;
    }
}
