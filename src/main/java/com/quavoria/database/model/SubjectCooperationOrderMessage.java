/*
 * Holds an order message for Realm: nullable content, orderId and title strings plus an int
 * orderType. Public accessors forward to realmGet$/realmSet$ pairs, which Realm's proxy overrides
 * when the object is managed. There is no primary key, so repeated orderId values can coexist.
 */
package com.quavoria.database.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import org.jetbrains.annotations.Nullable;

public class SubjectCooperationOrderMessage extends RealmObject {

    @Nullable
    private String content;

    @Nullable
    private String orderId;

    /**
     * A primitive int cannot be null, so this reads 0 until set; the constructor assigns no
     * default.
     */
    private int orderType;

    @Nullable
    private String title;

    public SubjectCooperationOrderMessage() {
        // Managed proxies need their object context injected.
        RealmObject realmThis = this;
        if (realmThis instanceof RealmObjectProxy) {
            ((RealmObjectProxy)realmThis).realm$injectObjectContext();
        }
    }

    @Nullable
    public String getContent() {
        return realmGet$content();
    }

    @Nullable
    public String getOrderId() {
        return realmGet$orderId();
    }

    /**
     * Returns the stored code unchanged; this class gives the values no meaning, so callers must
     * interpret them.
     */
    public int getOrderType() {
        return realmGet$orderType();
    }

    @Nullable
    public String getTitle() {
        return realmGet$title();
    }

    public void setContent(@Nullable String content) {
        realmSet$content(content);
    }

    public void setOrderId(@Nullable String orderId) {
        realmSet$orderId(orderId);
    }

    public void setOrderType(int orderType) {
        realmSet$orderType(orderType);
    }

    public void setTitle(@Nullable String title) {
        realmSet$title(title);
    }

    public String realmGet$content() {
        return this.content;
    }

    public String realmGet$orderId() {
        return this.orderId;
    }

    public int realmGet$orderType() {
        return this.orderType;
    }

    public String realmGet$title() {
        return this.title;
    }

    public void realmSet$content(String content) {
        this.content = content;
    }

    public void realmSet$orderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Accepts any int, including negatives; no range check is made.
     */
    public void realmSet$orderType(int orderType) {
        this.orderType = orderType;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }
}
