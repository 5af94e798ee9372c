/*
 * Shows a salon application form for one article and sends the entered details through the app's
 * API client. newIntent packs the ArticleInfo into the launch intent under "info". onCreate
 * inflates the layout, injects the views, reads the article back and fills the contact lines from
 * it. submit, reached from the submit menu item or a view click, checks the required fields before
 * calling applySalon.
 */
package com.pelrivel.readlaw.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.data.ArticleInfo;

public class SalonApplyActivity extends BaseActivity {

	@InjectView(R.id.edt_salon_apply_name)
	EditText mEdtName;

	@InjectView(R.id.edt_salon_apply_phone)
	EditText mEdtPhone;

	@InjectView(R.id.edt_salon_apply_email)
	EditText mEdtEmail;

	@InjectView(R.id.edt_salon_apply_weixin)
	EditText mEdtWeixin;

	@InjectView(R.id.edt_salon_apply_work)
	EditText mEdtWork;

	@InjectView(R.id.edt_salon_apply_position)
	EditText mEdtPosition;

	@InjectView(R.id.edt_salon_apply_message)
	EditText mEdtMessage;

	@InjectView(R.id.tv_salon_contact)
	TextView mTvContact;

	@InjectView(R.id.tv_salon_mobile)
	TextView mTvMobile;

	@InjectView(R.id.tv_salon_phone)
	TextView mTvPhone;

	/**
	 * Set in onCreate from the intent extra and read by populateContactInfo and submit, both of
	 * which dereference it, so the activity must be started with the "info" extra.
	 */
	private ArticleInfo article;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_salon_apply);

		// Must follow setContentView, because the fields are looked up in the inflated layout.
		ButterKnife.inject(this);

		// The key must match the one newIntent writes.
		article = (ArticleInfo) getIntent().getSerializableExtra("info");

		populateContactInfo();
	}

	private void populateContactInfo() {
		mTvContact.setText(String.format(getString(R.string.salon_contact_person), article.contactPerson));

		// Appends a tel: anchor to the label: phone 12345 gives <a href='tel:12345'>12345</a>,
		// which Html.fromHtml turns into a link span.
		mTvMobile.setText(Html.fromHtml(getString(R.string.salon_contact_mobile) + String.format("<a href='tel:%1$s'>%2$s</a>", article.phone, article.phone)));
		mTvPhone.setText(Html.fromHtml(getString(R.string.salon_contact_phone) + String.format("<a href='tel:%1$s'>%2$s</a>", article.tel, article.tel)));

		// Without LinkMovementMethod the tel: spans would render but would not respond to taps.
		mTvMobile.setMovementMethod(LinkMovementMethod.getInstance());
		mTvPhone.setMovementMethod(LinkMovementMethod.getInstance());

		// The article's message becomes the hint, so the field shows it while empty.
		mEdtMessage.setHint(article.message);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_salon_apply, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;

		switch (item.getItemId()) {
		// Consumes the submit action; every other item goes to the base class.
		case R.id.action_submit:
			// submit does not read its View, so null is enough here.
			submit(null);
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}

		return result;
	}

	public static Intent newIntent(Context context, ArticleInfo info) {
		Intent i = new Intent(context, SalonApplyActivity.class);
		i.putExtra("info", info);
		return i;
	}

	/**
	 * Takes a View so it can also serve as a click handler. Reads all seven fields, then checks
	 * name, phone, email, work info, position and wechat in that order and toasts only the first
	 * empty one. message is not checked and may be sent empty. TextUtils.isEmpty treats only zero
	 * length as empty, so a field holding spaces passes.
	 */
	public void submit(View v) {

		String name = mEdtName.getText().toString();
		String phone = mEdtPhone.getText().toString();
		String message = mEdtMessage.getText().toString();
		String email = mEdtEmail.getText().toString();
		String workInfo = mEdtWork.getText().toString();
		String position = mEdtPosition.getText().toString();
		String wechat = mEdtWeixin.getText().toString();

		if (TextUtils.isEmpty(name)) {
			Toast.makeText(this, R.string.name_no_empty, Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(phone)) {
			Toast.makeText(this, R.string.phone_no_empty, Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(email)) {
			Toast.makeText(this, R.string.email_no_empty, Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(workInfo)) {
			Toast.makeText(this, R.string.workInfo_no_empty, Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(position)) {
			Toast.makeText(this, R.string.position_no_empty, Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(wechat)) {
			Toast.makeText(this, R.string.wechat_no_empty, Toast.LENGTH_SHORT).show();
		} else {
			// Reached only when all six checked fields are non-empty; the response goes to an
			// ApplyCallback bound to this activity.
			AppContext.getInstance().getApiClient().applySalon(new ApplyCallback(this), article.articleId, name, phone, email, workInfo, position, wechat, message);
		}

	}
}
