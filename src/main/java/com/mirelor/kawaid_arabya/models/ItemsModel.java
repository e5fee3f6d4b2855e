package com.mirelor.kawaid_arabya.models;

/**
 * One row of a list: a category with its icon (a path inside assets), or a subcategory with its
 * lesson page (a name inside assets, without ".html").
 */
public class ItemsModel {
    private String catName, catIcon, subCatName, subCatWebPage;

    /**
     * A category row leaves both subcategory fields null, and a subcategory row leaves the icon
     * null; DatabaseAccess builds them that way.
     */
    public ItemsModel(String catName, String catIcon, String subCatName, String subCatWebPage) {
        this.catName = catName;
        this.catIcon = catIcon;
        this.subCatName = subCatName;
        this.subCatWebPage = subCatWebPage;
    }

    public String getCatName() {
        return catName;
    }

    public String getCatIcon() {
        return catIcon;
    }

    public String getSubCatName() {
        return subCatName;
    }

    public String getSubCatWebPage() {
        return subCatWebPage;
    }
}
