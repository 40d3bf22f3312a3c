/*
 * Drives the login, register, agreement and find-password activities under Robolectric, checking
 * validation toasts, input filtering, clear buttons, navigation and backend results. The private
 * rule helper carries every field check: it fills both fields, puts focus on the field that should
 * not end up focused, clicks submit, idles the main looper and asserts both the latest toast and
 * the focused field. Tests that reach the backend poll with Waits.until because the result comes
 * later, then read MyApplication.session to tell whether a user was signed in. Each test builds
 * its own activity with setup(), which runs it through create, start and resume.
 */
package tv.dayday.app.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tv.dayday.app.R;
import tv.dayday.app.Waits;
import tv.dayday.app.global.MyApplication;

/** The login, register, agreement and find-password screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/**
	 * Twenty-one characters: at 92 this length fails as a too-long name, while LONG.substring(1),
	 * twenty characters, passes the name rules at 93, so names may be at most 20; as a password,
	 * 21 also fails as too long.
	 */
	private static final String LONG = "abcdefghij0123456789x";

	/** Types name and password, leaves the focus on the other field, clicks submit; checks the message and the focus. */
	private static void rule(Activity a, int submit, String name, String second, int message, int focused) {
		EditText nameEdit = a.findViewById(R.id.userName);
		// Which submit button is passed picks the second field: the email box on the find-password
		// screen, the password box elsewhere.
		EditText secondEdit = a.findViewById(submit == R.id.findPwdBtn ? R.id.email : R.id.userPwd);
		nameEdit.setText(name);
		secondEdit.setText(second);
		(focused == R.id.userName ? secondEdit : nameEdit).requestFocus();
		a.findViewById(submit).performClick();
		// Runs whatever the click posted to the main thread, so the toast and focus change are in
		// place before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(a.getString(message), ShadowToast.getTextOfLatestToast());
		// Focus was put on the other field before the click, so this passes only if validation
		// itself moved focus to the field named by focused.
		assertTrue(a.findViewById(focused).isFocused());
	}

	/**
	 * Clicks the first view in the window found with this text; if none is found, views.get(0)
	 * throws IndexOutOfBoundsException.
	 */
	private static void click(Activity a, String text) {
		ArrayList<View> views = new ArrayList<View>();
		a.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
		views.get(0).performClick();
	}

	/**
	 * getNextStartedActivity also removes the intent from the shadow's record, and with no started
	 * activity the null intent makes this throw NullPointerException.
	 */
	private static String startedActivity(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void loginFieldRulesWatchersAndClearButtons() {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		int login = R.id.loginBtn, name = R.id.userName, pwd = R.id.userPwd;
		// Each call trips the first failing rule in order: empty name, a bad character (the
		// trailing space), "ab" under the 3-character minimum, 21 characters over the maximum,
		// then empty password, "12345" too short and 21 characters too long.
		rule(a, login, "", "", R.string.error_name, name);
		rule(a, login, "ab ", "", R.string.error_name_expr, name);
		rule(a, login, "ab", "", R.string.error_name_length1, name);
		rule(a, login, LONG, "", R.string.error_name_length2, name);
		rule(a, login, LONG.substring(1), "", R.string.error_pwd, pwd);
		rule(a, login, "abc", "12345", R.string.error_pwd_length1, pwd);
		rule(a, login, "abc", LONG, R.string.error_pwd_length2, pwd);

		EditText nameEdit = a.findViewById(name), pwdEdit = a.findViewById(pwd);
		// On the login screen the name watcher strips the disallowed character and toasts right
		// away, with no looper idle needed before these checks.
		nameEdit.setText("ab中");
		assertEquals("ab", nameEdit.getText().toString());
		assertEquals(a.getString(R.string.error_name_expr), ShadowToast.getTextOfLatestToast());
		pwdEdit.setText("12#");
		assertEquals("12", pwdEdit.getText().toString());
		assertEquals(a.getString(R.string.error_pwd_expr), ShadowToast.getTextOfLatestToast());
		// The name field still holds "ab" here, so its clear button is showing.
		assertEquals(View.VISIBLE, a.findViewById(R.id.clearName).getVisibility());
		a.findViewById(R.id.clearName).performClick();
		a.findViewById(R.id.clearPwd).performClick();
		assertEquals("", nameEdit.getText().toString() + pwdEdit.getText());
		// Emptied fields hide their clear buttons as INVISIBLE rather than GONE.
		assertEquals(View.INVISIBLE, a.findViewById(R.id.clearPwd).getVisibility());
	}

	@Test
	public void loginByNameThroughBackendAndWrongPassword() {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		MyApplication app = (MyApplication) a.getApplication();
		((EditText) a.findViewById(R.id.userName)).setText("lisi");
		((EditText) a.findViewById(R.id.userPwd)).setText("abcdeg");
		a.findViewById(R.id.loginBtn).performClick();
		// The wrong password must bring the rejection toast and leave session null.
		Waits.until("561", () -> "登陆失败请确认用户名和密码后重新登陆！！！".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(app.session);

		((EditText) a.findViewById(R.id.userPwd)).setText("abcdef");
		a.findViewById(R.id.loginBtn).performClick();
		// Waiting for the progress dialog to close as well as the session means the whole login
		// flow has finished before its results are read.
		Waits.until("login, dialog closed", () -> app.session != null && !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("lisi", app.session.getName());
		assertEquals("lisi", app.session.getShowName());
		// showedToast looks through every toast shown, so this passes even if a later toast has
		// become the latest one.
		assertTrue(ShadowToast.showedToast("登陆成功"));
	}

	@Test
	public void findPasswordRegisterLinkAndClose() {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// pwdBtn only toasts: if it had started an activity, that intent would be the next one
		// read at 135 and the RegisterActivity check would fail.
		a.findViewById(R.id.pwdBtn).performClick();
		assertEquals("功能暂不支持，敬请期待", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.registerBtn).performClick();
		assertEquals(RegisterActivity.class.getName(), startedActivity(a));
		// Clicking the title bar's logo finishes the login screen.
		a.getTitleBar().getLogoView().performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void weiboAndQqGoThroughSignInService() {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(a, a.getString(R.string.login_weibo));
		assertEquals("正在使用新浪微博登陆", ShadowToast.getTextOfLatestToast());
		// The start toast is shown at once; the cancel toast comes only after idling the main
		// looper, so the sign-in result is posted back to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("取消新浪微博登陆", ShadowToast.getTextOfLatestToast());
		click(a, a.getString(R.string.login_qq));
		assertEquals("正在使用qq登陆", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("取消qq登陆", ShadowToast.getTextOfLatestToast());
		// Cancelled third-party sign-ins leave no session.
		assertNull(((MyApplication) a.getApplication()).session);
	}

	@Test
	public void registerFieldRulesAndWatchers() {
		RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		int register = R.id.registerBtn, name = R.id.userName, pwd = R.id.userPwd;
		rule(a, register, "", "", R.string.error_name, name);
		// Unlike login, where "ab " fails the character rule, " ab " fails the minimum length
		// here, so the spaces are not counted: two characters remain; the same holds for the
		// trailing space in "12345 " at 162.
		rule(a, register, " ab ", "", R.string.error_name_length1, name);
		rule(a, register, LONG, "", R.string.error_name_length2, name);
		rule(a, register, "abc", "", R.string.error_pwd, pwd);
		rule(a, register, "abc", "12345 ", R.string.error_pwd_length1, pwd);
		rule(a, register, "abc", LONG, R.string.error_pwd_length2, pwd);

		EditText nameEdit = a.findViewById(name);
		nameEdit.setText("ab中");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("ab", nameEdit.getText().toString());
		assertEquals(a.getString(R.string.error_name_expr), ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.clearName).performClick();
		assertEquals("", nameEdit.getText().toString());
		// After clearing, the name's clear button is hidden again.
		assertEquals(View.INVISIBLE, a.findViewById(R.id.clearName).getVisibility());
	}

	@Test
	public void registerNewNameThenTakenName() {
		RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		MyApplication app = (MyApplication) a.getApplication();
		// "r" plus at most 13 base-36 digits and a possible minus sign gives at most 15
		// characters, inside the 20-character name limit, and a name not used by earlier runs.
		String name = "r" + Long.toString(System.nanoTime(), 36);
		((EditText) a.findViewById(R.id.userName)).setText(name);
		((EditText) a.findViewById(R.id.userPwd)).setText("secret1");
		a.findViewById(R.id.registerBtn).performClick();
		Waits.until("register, dialog closed", () -> ShadowToast.showedToast("注册成功") && !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(name, app.session.getName());
		assertEquals(name, app.session.getShowName());
		assertTrue(app.session.getUid().length() > 0);

		// The fields still hold the name just registered, so this second submit must be refused as
		// already taken.
		a.findViewById(R.id.registerBtn).performClick();
		Waits.until("551", () -> "用户名已注册，请重新选择用户名注册！！！".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void agreementScreenShowsAgreementUnderTitle() {
		RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		a.findViewById(R.id.agreementBtn).performClick();
		// The intent RegisterActivity started is captured so the AgreementActivity below is built
		// from it, with whatever that intent carries.
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
		AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
		assertEquals(a.getString(R.string.agreement), agreement.getTitleBar().getTitleTextButton().getText().toString());
		ArrayList<View> views = new ArrayList<View>();
		agreement.getWindow().getDecorView().findViewsWithText(views, a.getString(R.string.agreement_desc), View.FIND_VIEWS_WITH_TEXT);
		assertEquals(View.VISIBLE, ((TextView) views.get(0)).getVisibility());
	}

	@Test
	public void findPwdFieldRulesThenTaskClosesScreen() {
		FindPwdActivity a = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
		int find = R.id.findPwdBtn, name = R.id.userName, email = R.id.email;
		rule(a, find, "", "", R.string.error_name, name);
		rule(a, find, "ab", "", R.string.error_name_length1, name);
		rule(a, find, LONG, "", R.string.error_name_length2, name);
		rule(a, find, "abc", "", R.string.error_email, email);
		// "abc" passes the name rules, so the email is checked next: empty, then "abc@", which is
		// not a valid address.
		rule(a, find, "abc", "abc@", R.string.error_email_expr, email);

		EditText emailEdit = a.findViewById(email);
		// The email watcher strips the non-ASCII character, leaving a valid address, and shows
		// error_email_expr2, a message of its own apart from the submit-time error_email_expr.
		emailEdit.setText("a@b.cn中");
		assertEquals("a@b.cn", emailEdit.getText().toString());
		assertEquals(a.getString(R.string.error_email_expr2), ShadowToast.getTextOfLatestToast());
		a.findViewById(find).performClick();
		// Valid fields start a background task; the screen finishes when it ends, and its result
		// is the latest toast.
		Waits.until("find password task", a::isFinishing);
		assertEquals("ok", ShadowToast.getTextOfLatestToast());
	}
}
