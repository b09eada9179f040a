/*
 * Drives ZTActivity end to end under Robolectric, where the QuickSDK calls answer at once through
 * the notifiers the activity registers. Before each test, launch sets channel type 7, registers
 * the two Lua functions the activity calls and launches through Start, so a login has already run.
 * Results are read back from AppManager, the SDK singletons, the DBLog log and luaCalls. Work
 * posted with runOnGLThread runs only when idle drains the main looper.
 */
package com.nortara.mhfs.quick;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import com.quicksdk.*;
import com.quicksdk.entity.*;

import f.x.AppManager;
import f.x.photo.PhotoManager;
import f.x.pojo.*;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ZTActivityTest {
	/**
	 * The Lua game info has lv and yuanbao of -1. roleReportsReadLuaGameInfo shows these reported
	 * as level "1" and balance "0".
	 */
	private static final String ROLE = "{lv:'-1',role_id:'r1',role_name:'n',server_id:'s1',server_name:'S',vip_lv:'2',"
			+ "yuanbao:'-1',party_name:'p',create_role_time:'9',battle_power:'500'}";
	/**
	 * Records each GoEnterLoginScene call together with the login message at that moment, so an
	 * empty suffix shows the message was empty when the scene switched.
	 */
	private final List<String> luaCalls = new ArrayList<>();
	private ActivityController<ZTActivity> controller;
	private ZTActivity activity;

	@Before
	public void launch() throws Exception {
		// Set before launch so the launch's login runs on channel 7, which loginBuildsLoginMessage
		// then sees as sdkSubChannel "7".
		Extend.getInstance().setChannelType(7);
		Cocos2dxLuaJavaBridge.registerLuaGlobalFunction("GoEnterLoginScene", v -> {
			luaCalls.add("GoEnterLoginScene:" + loginMsg());
			return "";
		});
		// GetGameInfo answers with ROLE unless a test registers another reply.
		Cocos2dxLuaJavaBridge.registerLuaGlobalFunction("GetGameInfo", v -> ROLE);
		controller = Start.launch();
		activity = controller.get();
	}

	private static String loginMsg() {
		return AppManager.getAppManager().getLoginMsg();
	}

	private static PlatformInfo platform() {
		return AppManager.getAppManager().getPlatformInfo();
	}

	private static long logCount(String msg) {
		// Matches by prefix, so a message followed by extra detail still counts.
		return ShadowLog.getLogsForTag("DBLog").stream().filter(l -> l.msg.startsWith(msg)).count();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchFillsPlatformAndSettings() {
		assertEquals("mhfs", platform().getGameMark());
		assertEquals("quick", platform().getLogin_url());
		assertEquals("0", platform().getSubChannel());
		assertEquals(activity.getFilesDir() + File.separator, AppManager.getAppManager().getSettingInfo().getGameDir());
	}

	@Test
	public void startInitsSdkOnceAndOpensLogin() {
		// Exactly one init-success line shows that launch inits the SDK once, and a set userInfo
		// shows that a login ran with no user action.
		assertEquals(1, logCount("初始化成功"));
		assertNotNull(ZTActivity.userInfo);
	}

	@Test
	public void channel102InitsOnceAbout5sLater() throws Exception {
		// With channel 102, a new ZTActivity inits after a delay. There is still only the launch's
		// init line at 4 s, and a second appears by 5.5 s.
		Extend.getInstance().setChannelType(102);
		activity.gotoLogin();
		// Cleared here so the last assertion proves the delayed path also logged in again and
		// stored a new message.
		AppManager.getAppManager().setLoginMsg("");
		Robolectric.buildActivity(ZTActivity.class).setup();
		Thread.sleep(4000);
		idle();
		assertEquals(1, logCount("初始化成功"));
		Thread.sleep(1500);
		idle();
		assertEquals(2, logCount("初始化成功"));
		assertFalse(loginMsg().isEmpty());
	}

	@Test
	public void loginBuildsLoginMessage() throws Exception {
		// The login message is JSON that combines platform, user and device facts. imei, mac and
		// imsi are each "0", so the three join to "000".
		JSONObject msg = new JSONObject(loginMsg());
		assertEquals("mhfs", msg.getString("game_mark"));
		assertEquals("YOUR_QUICK_PRODUCT_KEY", msg.getString("flag"));
		assertEquals(ZTActivity.userInfo.getToken(), msg.getString("token"));
		assertEquals(ZTActivity.userInfo.getUID(), msg.getString("uid"));
		assertEquals("android", msg.getString("os"));
		assertEquals(Build.VERSION.RELEASE, msg.getString("os_ver"));
		assertEquals(Build.MODEL, msg.getString("mobile"));
		assertEquals(activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo().getType(), msg.getInt("net"));
		assertEquals("000", msg.getString("imei") + msg.getString("mac") + msg.getString("imsi"));
		assertEquals("0", msg.getString("sub_channel"));
		assertEquals("quick", msg.getString("action"));
		assertEquals("7", platform().getSdkSubChannel());
	}

	@Test
	public void loginFailureOrCancelStoresNothing() {
		// Cleared first, so staying empty proves that neither failure nor cancel stores a message.
		// Each case logs once.
		AppManager.getAppManager().setLoginMsg("");
		QuickSDK.getInstance().getLoginNotifier().onFailed("denied", "");
		QuickSDK.getInstance().getLoginNotifier().onCancel();
		assertEquals("", loginMsg());
		assertEquals(1, logCount("登陆失败:denied"));
		assertEquals(1, logCount("取消登陆"));
	}

	@Test
	public void logoutReturnsToLoginSceneAndLogsInAgain() throws Exception {
		String uid = ZTActivity.userInfo.getUID();
		// The return to the login scene is posted, so luaCalls stays empty until idle runs it. The
		// scene then sees an empty message, and afterwards a new login has stored a different uid.
		activity.logoutSDK();
		assertTrue(luaCalls.isEmpty());
		idle();
		assertEquals("[GoEnterLoginScene:]", luaCalls.toString());
		assertNotEquals(uid, new JSONObject(loginMsg()).getString("uid"));
	}

	@Test
	public void switchAccountStoresNewUser() throws Exception {
		String uid = ZTActivity.userInfo.getUID();
		// The switch reaches Lua only after idle, again with an empty message. Afterwards, the
		// stored message and userInfo both carry the new guest's uid.
		User.getInstance().switchAccount(activity);
		idle();
		assertEquals("[GoEnterLoginScene:]", luaCalls.toString());
		String newUid = new JSONObject(loginMsg()).getString("uid");
		assertNotEquals(uid, newUid);
		assertEquals(ZTActivity.userInfo.getUID(), newUid);
	}

	@Test
	public void payHandsOrderToSdkWhichAnswersUnpaid() {
		PayInfo pay = new PayInfo();
		pay.setPayParam("param");
		pay.setServerID("s1");
		pay.setAmount("6");
		pay.setGoodsId("g1");
		pay.setGoodsCount("x");
		// goodsCount "x" makes gotoPay throw before any order reaches Payment, so getOrderInfo
		// stays null.
		try {
			activity.gotoPay(pay);
			fail();
		} catch (NumberFormatException expected) {
		}
		assertNull(Payment.getInstance().getOrderInfo());
		pay.setGoodsCount("2");
		// cpOrderID is a millisecond timestamp taken inside gotoPay, so it is at least before.
		// amount "6" and count "2" arrive as the ints 6 and 2.
		long before = System.currentTimeMillis();
		activity.gotoPay(pay);
		OrderInfo order = Payment.getInstance().getOrderInfo();
		assertTrue(Long.parseLong(order.getCpOrderID()) >= before);
		assertEquals(6, order.getAmount());
		assertEquals(2, order.getCount());
		assertEquals("g1", order.getGoodsID());
		assertEquals("param", order.getExtrasParams());
		assertEquals("s1", Payment.getInstance().getRoleInfo().getServerID());
		// The unpaid answer goes through the pay notifier, which logs one failure line carrying
		// that cpOrderID.
		assertEquals(1, logCount("支付失败:pay failed,cpOrderID:" + order.getCpOrderID()));
	}

	@Test
	public void roleReportsReadLuaGameInfo() {
		// createPlayerNotify reports the Lua role with createRole true. lv and yuanbao of -1 come
		// out as "1" and "0", and battle_power becomes the power "500". updateLevel then reports a
		// new GameRoleInfo with createRole false.
		activity.doActionFromGame("createPlayerNotify", "");
		GameRoleInfo role = User.getInstance().getGameRoleInfo();
		assertEquals("r1", role.getGameRoleID());
		assertEquals("1", role.getGameUserLevel());
		assertEquals("0", role.getGameBalance());
		assertEquals("500", role.getGameRolePower());
		assertTrue(User.getInstance().isCreateRole());
		activity.doActionFromGame("updateLevel", "");
		assertFalse(User.getInstance().isCreateRole());
		assertNotSame(role, User.getInstance().getGameRoleInfo());
	}

	@Test
	public void roleReportSkipsUnknownActionAndUnreadableLua() {
		// The current report serves as a baseline. Neither an unknown action nor GetGameInfo
		// returning "not json" replaces it.
		activity.doActionFromGame("ucSdkSubmitExtendData", "");
		GameRoleInfo role = User.getInstance().getGameRoleInfo();
		activity.doActionFromGame("somethingElse", "");
		Cocos2dxLuaJavaBridge.registerLuaGlobalFunction("GetGameInfo", v -> "not json");
		activity.doActionFromGame("updateLevel", "");
		assertSame(role, User.getInstance().getGameRoleInfo());
	}

	@Test
	public void channel259ReportsPlaceholders() {
		// After the switch to channel 259 and a gotoLogin, the power, profession id and profession
		// are each reported as "-1", whatever ROLE's battle_power says.
		Extend.getInstance().setChannelType(259);
		activity.gotoLogin();
		activity.doActionFromGame("ucSdkSubmitExtendData", "");
		GameRoleInfo role = User.getInstance().getGameRoleInfo();
		assertEquals("-1-1-1", role.getGameRolePower() + role.getProfessionId() + role.getProfession());
	}

	@Test
	public void exitDialogCancelKeepsGameAndConfirmEndsProcess() {
		// Back is consumed and opens the exit dialog, whose negative button keeps the process
		// alive. exitSDK opens the same dialog, and its positive button kills the process.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		activity.exitSDK();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void initSdkClearsLoginMessageOnEveryCall() {
		// initSDK empties the login message on every call, even after one was set. The gotoHome
		// log line starts with a space, which the prefix match must include.
		activity.initSDK();
		assertEquals("", loginMsg());
		AppManager.getAppManager().setLoginMsg("x");
		activity.initSDK();
		assertEquals("", loginMsg());
		activity.gotoHome();
		assertEquals(1, logCount(" i am the gotoHome!"));
	}

	@Test
	public void pickedPhotoIsSavedAndLifecycleReachesSdk() throws Exception {
		Uri uri = Uri.parse("content://media/photo/1");
		// The resolver serves three bytes for this Uri. The canceled result leaves no file, and
		// the OK result copies the bytes to files/photo/photo.jpg, which shows that the activity
		// passes its results to PhotoManager.
		shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[] {1, 2, 3}));
		Intent pick = new Intent(Intent.ACTION_PICK);
		activity.startActivityForResult(pick, PhotoManager.REQUEST_PICK_PHOTO);
		shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, new Intent().setData(uri));
		File photo = new File(activity.getFilesDir(), "photo/" + PhotoManager.PHOTO_NAME);
		assertFalse(photo.exists());
		activity.startActivityForResult(pick, PhotoManager.REQUEST_PICK_PHOTO);
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(photo.toPath()));
		// Runs each lifecycle callback in order, and the test passes only if none of them throws.
		controller.newIntent(new Intent()).pause().stop().restart().start().resume().pause().stop().destroy();
	}
}
