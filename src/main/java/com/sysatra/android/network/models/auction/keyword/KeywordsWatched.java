/*
 * Watched keywords grouped by kind, with each group a list read from JSON that stays null when its
 * key is absent. The methods skip null groups, so a missing group never throws. getTotalWatched
 * sums the group sizes, getAll joins all eight groups into one new list, and getAllCategories
 * joins only the two category groups.
 */
package com.sysatra.android.network.models.auction.keyword;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KeywordsWatched implements Serializable {

    @SerializedName("auction_categories")
    public List<Keyword> auctionCategories;
    @SerializedName("story_categories")
    public List<Keyword> storyCategories;

    public List<Keyword> eras;
    public List<Keyword> makes;
    public List<Keyword> models;
    public List<Keyword> origins;
    public List<Keyword> partners;
    @SerializedName("location_country")
    public List<Keyword> locations;

    /**
     * Counts entries, not distinct keywords, so a keyword listed in two groups counts twice; with
     * 3 makes, 2 models and every other group null, the total is 5.
     */
    public int getTotalWatched() {
        int toReturn = 0;

        if (auctionCategories != null) {
            toReturn += auctionCategories.size();
        }

        if (storyCategories != null) {
            toReturn += storyCategories.size();
        }

        if (eras != null) {
            toReturn += eras.size();
        }

        if (makes != null) {
            toReturn += makes.size();
        }

        if (models != null) {
            toReturn += models.size();
        }

        if (origins != null) {
            toReturn += origins.size();
        }

        if (partners != null) {
            toReturn += partners.size();
        }

        if (locations != null) {
            toReturn += locations.size();
        }

        return toReturn;
    }

    /**
     * Appends the groups in a fixed order: auction categories, story categories, eras, makes,
     * models, origins, partners, locations. The result is a new list, so adding or removing items
     * leaves the group lists untouched.
     */
    public List<Keyword> getAll() {
        List<Keyword> toReturn = new ArrayList<>();

        if (auctionCategories != null) {
            toReturn.addAll(auctionCategories);
        }

        if (storyCategories != null) {
            toReturn.addAll(storyCategories);
        }

        if (eras != null) {
            toReturn.addAll(eras);
        }

        if (makes != null) {
            toReturn.addAll(makes);
        }

        if (models != null) {
            toReturn.addAll(models);
        }

        if (origins != null) {
            toReturn.addAll(origins);
        }

        if (partners != null) {
            toReturn.addAll(partners);
        }

        if (locations != null) {
            toReturn.addAll(locations);
        }

        return toReturn;
    }

    /**
     * Auction categories come before story categories; with both null the result is an empty list,
     * not null.
     */
    public List<Keyword> getAllCategories() {
        List<Keyword> toReturn = new ArrayList<>();

        if (auctionCategories != null) {
            toReturn.addAll(auctionCategories);
        }

        if (storyCategories != null) {
            toReturn.addAll(storyCategories);
        }

        return toReturn;
    }
}
