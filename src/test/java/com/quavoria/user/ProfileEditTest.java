/*
 * These Robolectric tests drive the profile editing screens against a stub server. Each test
 * starts with the server up and the account 13800000001 logged in, and ends with the cached
 * session cleared and the server stopped. The first test walks from the profile screen through its
 * QR entry and into the name editor, checking the layout order on the way. The other tests open
 * the introduction editor, the association editor and the award form directly by intent. Results
 * are read back from the last toast, from whether the activity is finishing, and from the user and
 * award records in the stub server's store.
 */
package com.quavoria.user;

import static com.quavoria.user.AccountTesting.click;
import static com.quavoria.user.AccountTesting.lastToast;
import static com.quavoria.user.AccountTesting.settle;
import static com.quavoria.user.AccountTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.server.StubServer;
import com.quavoria.core.UserSessionCache;
import com.quavoria.victory.Reading;

import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The profile editor opens the QR card, and its name editor refuses an empty name and saves a new one through the server;
 * a new award is saved from the award fields of the experience form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ProfileEditTest {

    /**
     * Every test starts from a fresh stub server with this phone logged in, and the tests that
     * look the user up in the store search by the same phone.
     */
    @Before
    public void startServer() throws Exception {
        StubServer.start();
        AccountTesting.logIn("13800000001", "123456");
    }

    /**
     * Both cached session values are cleared before the server stops, so the singleton cache does
     * not carry this test's user or page detail into the next test.
     */
    @After
    public void stopServer() {
        UserSessionCache.INSTANCE.setLoginUserInfo(null);
        UserSessionCache.INSTANCE.setUserPageDetail(null);
        StubServer.stop();
    }

    @Test
    public void theQrCardOpensAndAnEmptyNameIsRefusedAndANewOneSaved() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are looked up.
        EditInfoActivity profile = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        settle();
        // the user's rows lie in the box the screen shows once it has the user
        View box = profile.findViewById(R.id.box_setting_user_info);
        // The box is checked only once it is visible and laid out, because reading it straight
        // after setup could see it hidden or with stale bounds.
        Reading.idleUntil(() -> box.getVisibility() == View.VISIBLE && !box.isLayoutRequested());
        assertTrue(Reading.shown(box));
        TextView qr = profile.findViewById(R.id.tv_qr);
        assertTrue(qr.isShown() && qr.getHeight() > 0 && qr.getText().length() > 0);
        // the bar heads the editor, the user's rows under it, then the phone and 二维码, which a tap opens
        View head = profile.findViewById(R.id.layout_actionbar_no_shadow), phone = profile.findViewById(R.id.tv_phone_label);
        // Each view must start at or below the bottom of the one before it: bar, user box, phone
        // label, then the QR row. The first clause keeps the bar's top within its own height of
        // the window top.
        assertTrue(Reading.top(head) < head.getHeight() && Reading.top(head) + head.getHeight() <= Reading.top(box)
                && Reading.top(box) + box.getHeight() <= Reading.top(phone) && Reading.top(phone) + phone.getHeight() <= Reading.top(qr));
        Reading.tap(qr);
        // The QR tap is checked by the class name of the activity it started, without opening that
        // activity.
        assertEquals(CreateQRCodeActivity.class.getName(), AccountTesting.nextStarted(profile));

        click(profile, R.id.tv_settings_name);
        // The editor is built from the intent the name row actually started, so it receives the
        // same extras it would get in the app.
        Intent edit = shadowOf(profile).getNextStartedActivity();
        UpdateUserDetailInfoActivity editor = Robolectric.buildActivity(UpdateUserDetailInfoActivity.class, edit).setup().get();
        settle();
        // only the name's editor is shown
        assertTrue(Reading.shown(editor.findViewById(R.id.inputName)));
        assertFalse(Reading.shown(editor.findViewById(R.id.inputCompany)));

        // the bar is one short row holding "保存", without the entries this screen does not use
        View bar = editor.findViewById(R.id.layout_actionbar_no_shadow);
        Reading.oneRow(bar, editor.findViewById(R.id.txtSave));
        assertFalse(Reading.shown(bar.findViewById(R.id.txt_more)) || Reading.shown(bar.findViewById(R.id.imgMore)));

        // A lone space must be refused just like an empty name, so the test expects the same
        // prompt toast.
        type(editor, R.id.inputName, " ");
        Reading.tap(editor.findViewById(R.id.txtSave));
        assertEquals("请输入姓名", lastToast());

        type(editor, R.id.inputName, "王律师");
        click(editor, R.id.txtSave);
        settle();
        assertEquals("修改成功", lastToast());
        // A successful save both shows the toast and finishes the editor. The stored user record
        // is then searched as text for the new name.
        assertTrue(editor.isFinishing());
        String saved = StubServer.get().store().find("users", "phone", "13800000001").toString();
        assertTrue(saved.contains("王律师"));
    }

    @Test
    public void anOverLongIntroductionTypedIntoAtItsStartIsCutToThirty() throws Exception {
        // The introduction is put on the server before the editor opens, so the editor loads text
        // longer than thirty characters, as the next assertion confirms.
        StubServer.get().store().find("users", "phone", "13800000001").addProperty("introduce", "专注合同纠纷与劳动争议十年，擅长调解、仲裁和诉讼代理，欢迎咨询。");
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), UpdateUserDetailInfoActivity.class)
                .putExtra("update_user_info_type", UpdateUserDetailInfoActivity.UPDATE_USER_INTRODUCE);
        UpdateUserDetailInfoActivity editor = Robolectric.buildActivity(UpdateUserDetailInfoActivity.class, edit).setup().get();
        settle();
        EditText introduce = editor.findViewById(R.id.inputIntroduce);
        assertTrue(introduce.length() > 30);
        // The extra character is inserted at position 0 rather than appended. This checks that the
        // limit still cuts the text to exactly 30 when it grows at the start.
        introduce.getText().insert(0, "我");
        assertEquals(30, introduce.length());
    }

    @Test
    public void anAssociationThatStartsAfterItEndsIsNotSaved() throws Exception {
        // The association arrives as JSON whose start year 2024 is later than its end year 2023.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), JoinOrganizationActivity.class).putExtra("info",
                "{\"id\":\"j1\",\"associationName\":\"市律师协会\",\"title\":\"会员\",\"startYear\":2024,\"startMonth\":5,\"endYear\":2023,\"endMonth\":1}");
        JoinOrganizationActivity join = Robolectric.buildActivity(JoinOrganizationActivity.class, edit).setup().get();
        // Save is a menu item here, so it is clicked through the shadow rather than as a view. The
        // toast and the still-running activity together show that the save was refused.
        shadowOf(join).clickMenuItem(R.id.action_save);
        settle();
        assertEquals("开始时间不能在结束时间之后", lastToast());
        assertFalse(join.isFinishing());
    }

    @Test
    public void aNewAwardIsSavedFromTheAwardFieldsAlone() throws Exception {
        // With no extras the form opens as a new award, so there is nothing to delete.
        AcquiredAwardActivity award = Robolectric.buildActivity(AcquiredAwardActivity.class).setup().get();
        // the layout is shared with the other experiences: their fields, and delete, are not offered here
        assertFalse(award.findViewById(R.id.txt_start).isShown());
        assertFalse(award.findViewById(R.id.tv_delete).isShown());
        type(award, R.id.edt_award, "年度公益律师");
        type(award, R.id.edt_award_organization, "市律师协会");
        // Tapping the award date opens a picker fragment tagged year_month. Pressing its positive
        // button accepts whatever the picker currently shows, which fills the date without
        // choosing a value.
        Reading.tap(award.findViewById(R.id.txt_start_award));
        ((AlertDialog) ((DialogFragment) award.getSupportFragmentManager().findFragmentByTag("year_month")).getDialog())
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        shadowOf(award).clickMenuItem(R.id.action_save);
        settle();
        assertEquals("保存成功", lastToast());
        // Exactly one stored award contains the title, so a single save creates a single record.
        assertEquals(1, StubServer.get().store().where("acquiredAwards", a -> a.toString().contains("年度公益律师")).size());
    }
}
