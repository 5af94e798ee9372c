package com.quavoria.database.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;

import org.jetbrains.annotations.Nullable;

/**
 * Stored history entry. Every getter and setter goes through the realmGet$/realmSet$ pair, which a
 * managed proxy overrides, so callers see the stored row instead of these plain fields.
 */
public class AdviceHistory extends RealmObject {

    @PrimaryKey
    @Nullable
    private Long currentDate;

    @Nullable
    private String historyItem;

    public AdviceHistory() {
        // Managed proxies need their object context injected.
        RealmObject realmThis = this;
        if (realmThis instanceof RealmObjectProxy) {
            ((RealmObjectProxy)realmThis).realm$injectObjectContext();
        }
    }

    @Nullable
    public Long getCurrentDate() {
        return realmGet$currentDate();
    }

    @Nullable
    public String getHistoryItem() {
        return realmGet$historyItem();
    }

    public void setCurrentDate(@Nullable Long currentDate) {
        realmSet$currentDate(currentDate);
    }

    public void setHistoryItem(@Nullable String historyItem) {
        realmSet$historyItem(historyItem);
    }

    public Long realmGet$currentDate() {
        return this.currentDate;
    }

    public String realmGet$historyItem() {
        return this.historyItem;
    }

    public void realmSet$currentDate(Long currentDate) {
        this.currentDate = currentDate;
    }

    public void realmSet$historyItem(String historyItem) {
        this.historyItem = historyItem;
    }
}
