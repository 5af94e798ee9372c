/*
 * Collects the seven side-menu buttons into FragmentSideMenu.mButtons and drops the list on reset.
 * The order matters because selectItem indexes this list by position: article 0, navigation 1,
 * author 2, salon 3, favorite 4, participation 5, recommend 6.
 */
package com.pelrivel.readlaw.ui;

import android.widget.Button;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class FragmentSideMenu$$ViewInjector<T extends FragmentSideMenu> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mButtons = ButterKnife.Finder.listOf(
        (Button) finder.findRequiredView(source, R.id.btn_article, "field 'mButtons'"), 
        (Button) finder.findRequiredView(source, R.id.btn_navigation, "field 'mButtons'"), 
        (Button) finder.findRequiredView(source, R.id.btn_author, "field 'mButtons'"), 
        (Button) finder.findRequiredView(source, R.id.btn_salon, "field 'mButtons'"), 
        (Button) finder.findRequiredView(source, R.id.btn_favorite, "field 'mButtons'"), 
        (Button) finder.findRequiredView(source, R.id.btn_participation, "field 'mButtons'"), 
        (Button) finder.findRequiredView(source, R.id.btn_recommend_to_friends, "field 'mButtons'")
    );
  }

  @Override public void reset(T target) {
    target.mButtons = null;
  }
}
