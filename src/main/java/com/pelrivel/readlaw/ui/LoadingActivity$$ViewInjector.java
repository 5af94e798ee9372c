/*
 * Binds the launch ImageView of a LoadingActivity to its imageView field when inject runs, and
 * clears that field again on reset.
 */
package com.pelrivel.readlaw.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class LoadingActivity$$ViewInjector<T extends LoadingActivity> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is absent and puts the field description in its error
		// message.
		view = finder.findRequiredView(source, R.id.launch, "field 'imageView'");
		target.imageView = finder.castView(view, R.id.launch, "field 'imageView'");
	}

	@Override
	public void reset(T target) {
		target.imageView = null;
	}
}
