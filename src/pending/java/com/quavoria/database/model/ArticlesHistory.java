package com.quavoria.database.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;

import org.jetbrains.annotations.Nullable;

/**
 * History entry. Reads and writes go through realmGet$/realmSet$, which a managed proxy overrides,
 * so callers get stored values and not these fields.
 */
public class ArticlesHistory extends RealmObject {

    @PrimaryKey
    @Nullable
    private Long currentDate;

    @Nullable
    private String historyItem;

    public ArticlesHistory() {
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
