/*
 * Keeps a private constant holding the web address of a payment help article.
 */
package com.quavoria.hanukkah.pay;

import org.jetbrains.annotations.NotNull;

public final class PayHelpLinks {
    @NotNull
    private static final String helpArticleUrl = "http://help.legalservice.example/hc/articles/46974";

}
