/*
 * Connects a Cocos2d-x Lua game to the QuickSDK channel SDK. Every lifecycle callback is forwarded
 * to Sdk, and SDK setup starts either at once or through a 5-second timer. InitNotifier success
 * starts login. Login or account-switch success builds a JSON login message that createSid stores
 * in AppManager. Lua actions refresh role data through the global function GetGameInfo and report
 * it with User.setGameRoleInfo. gotoPay fills the static roleInfo and orderInfo, and a Runnable
 * posted to the UI thread reads them when it runs.
 */
package com.nortara.mhfs.quick;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.iflytek.cloud.SpeechUtility;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.tencent.bugly.crashreport.CrashReport;

import f.x.AppManager;
import f.x.ndk.api.DBJNIInterface;
import f.x.photo.PhotoManager;
import f.x.pojo.PayInfo;
import f.x.pojo.PlatformInfo;
import f.x.sdk.ui.GameAcitivity;
import f.x.speech.SpeechManager;
import f.x.tools.DBLog;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class ZTActivity extends GameAcitivity {
	/**
	 * These role fields are written only by setUserInfo and read by ucSdkSubmitExtendData. gotoPay
	 * also reads mPartyName and mCreateRoleTime, so a payment carries the values from the last
	 * successful refresh, or null before any refresh.
	 */
	private String mFactionStr;
	private String mRoleLevel;
	private String mVipLv;
	private String mPartyId;
	private String mPartyName;
	private String mFaction;
	private String mRoleId;
	private String mServerName;
	private String mRoleName;
	private String mServerId;
	private String mRoleSex;
	private String mCreateRoleTime;
	private String mYuanbao;
	private String mBattlePower;
	
	/**
	 * Becomes true only after setUserInfo has read every key. ucSdkSubmitExtendData clears it
	 * before each refresh so an earlier success cannot trigger a report.
	 */
	private boolean mIsInitUserInfo = false;
	/**
	 * Guards initSpeechManager only inside initSDK. The InitNotifier success path calls
	 * initSpeechManager without checking or setting this flag.
	 */
	private boolean mIsInited = false;
    /**
     * Created only when the sub channel is "102". onDestroy cancels it, and so does the task's own
     * Runnable.
     */
    private Timer timer;
    
	/**
	 * Crash reporting and the photo manager are set up before the SDK. Landscape mode is set
	 * before Sdk.onCreate, and SDK init comes last.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        initCrashReport();
		initShareManager();
		initPhotoManager();
		//设置横屏
    	QuickSDK.getInstance().setIsLandScape(true);
    	Sdk.getInstance().onCreate(this);
    	//102渠道延迟初始化SDK
    	if(AppManager.getAppManager().getPlatformInfo().getSdkSubChannel().equals("102")){
    		timer = new Timer(true);
    		timer.schedule(task, 5000, 5000);
    	}else{
    		initQuickSdk();
    	}
	}
	//退出处理
	@Override
	public void onDestroy() {
		super.onDestroy();
		// A timer that has not fired yet is cancelled, so the delayed SDK init does not run after
		// destruction.
		if(timer != null) timer.cancel();
		Sdk.getInstance().onDestroy(this);
	}
	/**
	 * 登录
	 */
	@Override
	public void gotoLogin() {
		DBLog.e(" i am the gotoLogin!");
		// The result of this call arrives in the LoginNotifier that initQkNotifiers registered.
		User.getInstance().login(this);
	}
	@Override
	public void gotoHome() {
		DBLog.e(" i am the gotoHome!");
	}


	@Override
	public void createSid(JSONObject loginMsg) {
		try {
			loginMsg.put(AppManager.getAppManager().getSettingInfo().getLoginActionField(),AppManager.getAppManager().getPlatformInfo().getLogin_url());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		DBLog.e(" i am the createSid!");
		AppManager.getAppManager().setLoginMsg(loginMsg.toString());
	}
	
	@Override
	public void gotoPay(PayInfo payInfo) {
		DBLog.e(" i am the gotoPay! And the payInfo = "+payInfo.toString());
		roleInfo = new GameRoleInfo();
		roleInfo.setServerID(payInfo.getServerID());
		roleInfo.setServerName(payInfo.getServerName());
		roleInfo.setGameRoleName(payInfo.getRoleName());
		roleInfo.setGameRoleID(payInfo.getRoleId());
		roleInfo.setGameUserLevel(payInfo.getRoleLevel());
		roleInfo.setVipLevel(payInfo.getVipLevel());
		roleInfo.setGameBalance(payInfo.getYuanbao());//游戏中虚拟游戏币的数量
		roleInfo.setPartyName(mPartyName);
		roleInfo.setRoleCreateTime(mCreateRoleTime);
		
		orderInfo = new OrderInfo();
		// The CP order ID is the current epoch time in milliseconds, as a decimal string. Two
		// orders in the same millisecond get the same ID.
		orderInfo.setCpOrderID(System.currentTimeMillis()+"");//订单号
		orderInfo.setGoodsName(payInfo.getGoodsName());//商品名称       
		orderInfo.setGoodsDesc(payInfo.getGoodsDesc());//商品描述   
		// Integer.parseInt throws NumberFormatException for a non-integer amount such as "6.00",
		// and the same holds for the count. Nothing here catches it, so the pay call is never
		// posted.
		orderInfo.setAmount(Integer.parseInt(payInfo.getAmount()));//支付金额   
		String goodsId = payInfo.getGoodsId();
		int count = Integer.parseInt(payInfo.getGoodsCount());
		orderInfo.setGoodsID(goodsId);
		orderInfo.setCount(count);//商品个数
		orderInfo.setExtrasParams(payInfo.getPayParam());//扩展信息
		
		runOnUiThread(new Runnable() {//在主线程中弹出支付界面
			
			@Override
			public void run() {
				Payment.getInstance().pay(ZTActivity.this, orderInfo,roleInfo);
			}
		});

	}
	@Override
	public void initSDK() {
		// The login message is reset to "" on every call, even when initialization was already
		// done.
		if(!mIsInited){
			initSpeechManager();
			mIsInited = true;
		}
		
		AppManager.getAppManager().setLoginMsg("");
	}
	//开始处理
	@Override
	protected void onStart() {
		super.onStart();
		Sdk.getInstance().onStart(this);
	}
	//恢复处理
	@Override
	protected void onResume() {
		super.onResume();
        Sdk.getInstance().onResume(this);
	}
	//重新启动时处理
	@Override
	protected void onRestart() {
		super.onRestart();
        Sdk.getInstance().onRestart(this);
	}
	//退出游戏
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Makes the same choice as exitGame: either the SDK's own exit screen or a local confirm
		// dialog.
		if(QuickSDK.getInstance().isShowExitDialog()){//是否要展示 sdk提供的退出界面
			Sdk.getInstance().exit(this);
		}else{
			 new AlertDialog.Builder(this)    
		       .setTitle("退出").setMessage("是否退出游戏?")    
		       .setPositiveButton("确定", new DialogInterface.OnClickListener() {    
		          public void onClick(DialogInterface dialog, int which) {   
		        	  Sdk.getInstance().exit(ZTActivity.this);
		          }    
		       })    
		       .setNegativeButton("取消",null).show(); 
		}
		
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
	}
	@Override
	protected void onPause() {
        super.onPause();
		Sdk.getInstance().onPause(this);
	}
	//停止处理
	@Override
	protected void onStop(){
		super.onStop();
		Sdk.getInstance().onStop(this);
	}

	@Override
	public void exitSDK() {
		exitGame();
	}

	@Override
	public void logoutSDK() {
		User.getInstance().logout(this);
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each receiver gets every result whatever the requestCode: PhotoManager first, then the
		// superclass, then the SDK.
		PhotoManager.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
		Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}
	/**
	 * The back key goes to exitGame and returns true. All other keys fall through to the
	 * superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitGame();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}


	
	/**
	 * If the SDK asks for its own exit screen, Sdk.exit shows it. Otherwise "确定" calls Sdk.exit
	 * and "取消" only closes the dialog. The process ends only in ExitNotifier.onSuccess.
	 */
	private void exitGame() {
		if(QuickSDK.getInstance().isShowExitDialog()){//是否要展示 sdk提供的退出界面
			Sdk.getInstance().exit(this);
		}else{
			 new AlertDialog.Builder(this)    
		       .setTitle("退出").setMessage("是否退出游戏?")    
		       .setPositiveButton("确定", new DialogInterface.OnClickListener() {    
		          public void onClick(DialogInterface dialog, int which) {   
		        	  Sdk.getInstance().exit(ZTActivity.this);
		          }    
		       })    
		       .setNegativeButton("取消",null).show(); 
		}
	}
	private TextView infoTv;  //信息框
	private TextView tv_userInfo;//用户角色信息显示框
	
	/**
	 * 支付时提交的角色信息
	 */
	static GameRoleInfo roleInfo = null;
	/**
	 * 提交数据到渠道 调 用pay（）时必传数据 渠道可以需要取其中的部分数据
	 */
	static OrderInfo orderInfo = null;
	
	/**
	 * 当前登录的用户信息
	 */
	public static UserInfo userInfo;
	/**
	 * Static fields written by ucSdkSubmitExtendData and read later by the Runnable it posts to
	 * the UI thread.
	 */
	static GameRoleInfo reportRoleInfo = null;
	static boolean createRole = false;
	/**
	 * Needs userInfo to be set first, because it reads the token and UID. It stores the SDK
	 * channel type as sdkSubChannel, which the later "102" and "259" checks read. imei, mac and
	 * imsi are always sent as "0". createSid adds the login action key and stores the result.
	 */
	private void login_success() {
		 JSONObject loginMsg = new JSONObject();
		 PlatformInfo platformInfo = AppManager.getAppManager().getPlatformInfo();
		 platformInfo.setSdkSubChannel(String.valueOf(Extend.getInstance().getChannelType()));
			try {
				loginMsg.put("game_mark", platformInfo.getGameMark());
				loginMsg.put("flag", platformInfo.getGameFlag());
				loginMsg.put("token", userInfo.getToken());
				loginMsg.put("uid", userInfo.getUID());
				loginMsg.put("os", "android");
				loginMsg.put("os_ver", DBJNIInterface.getOSVersion());
				loginMsg.put("mobile", DBJNIInterface.getPhoneModelJNI());
				loginMsg.put("net", DBJNIInterface.getNetTypeJNI());
				loginMsg.put("imei", "0");
				loginMsg.put("mac", "0");
				loginMsg.put("imsi", "0");
				loginMsg.put("sub_channel", platformInfo.getSubChannel());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			createSid(loginMsg);
	}
	
	/**
	 * Must run before Sdk.init so that the init callback is already registered. initQuickSdk keeps
	 * this order.
	 */
	private void initQkNotifiers() {
		// 初始化SDK
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {

			@Override
			public void onSuccess() {
				DBLog.e("初始化成功");
				initCrashReport();
				initSpeechManager();
				initShareManager();
				AppManager.getAppManager().setSDKInitState(1);
				gotoLogin();
			}

			@Override
			public void onFailed(String message, String trace) {
				DBLog.e("初始化失败:" + message);
			}
		});
		// 登录SDK
		QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

			@Override
			public void onSuccess(UserInfo info) {
				if (info != null) {
					DBLog.e("登陆成功\n\r" + "UserID:  " + info.getUID()
                            + "\n\r" + "UserName:  " + info.getUserName());
					// userInfo is assigned before login_success reads it. A null info does
					// nothing.
					userInfo = info;
					login_success();
				}
			}

			@Override
			public void onFailed(String message, String trace) {
				DBLog.e("登陆失败:" + message);
			}

			@Override
			public void onCancel() {
				DBLog.e("取消登陆");
			}
		});
		// 登出SDK
		QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {

			@Override
			public void onSuccess() {
				DBLog.e("注销成功");
				DBLog.e(" logout_success step 1");
				// Lua is called on the GL thread. The order is: clear the login message, return
				// the game to its login scene, then reopen SDK login on the main thread.
				runOnGLThread(new Runnable() {
					@Override
					public void run(){
						DBLog.e(" logout_success step 2");
						AppManager.getAppManager().setLoginMsg("");
						Cocos2dxLuaJavaBridge.CallLuaGlobalFunctionWithStringReturnString("GoEnterLoginScene", "");
						DBLog.e(" logout_success step 3");
						runOnUiThread(new Runnable() {
							@Override
							public void run(){
								gotoLogin();
							}
						});
					}
				});
			}

			@Override
			public void onFailed(String message, String trace) {
				DBLog.e("注销失败:" + message);
			}
		});
		//切换账号
		QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {

			@Override
			public void onSuccess(UserInfo info) {
				// Runs on the GL thread. It clears the login message, returns Lua to the login
				// scene, then builds the new login message directly. Unlike logout, it never calls
				// gotoLogin, because the SDK already supplies the new account.
				if (info != null) {
					DBLog.e("切换账号成功\n\r" + "UserID:  " + info.getUID()
						+ "\n\r" + "UserName:  " + info.getUserName());
					userInfo = info;
					runOnGLThread(new Runnable() {
						@Override
						public void run(){
							DBLog.e(" logout_success step 2");
							AppManager.getAppManager().setLoginMsg("");
							Cocos2dxLuaJavaBridge.CallLuaGlobalFunctionWithStringReturnString("GoEnterLoginScene", "");
							login_success();
							DBLog.e(" logout_success step 3");
						}
					});
				}
			}

			@Override
			public void onFailed(String message, String trace) {
				DBLog.e("切换账号失败:" + message);
			}

			@Override
			public void onCancel() {
				DBLog.e("取消切换账号");
			}
		});
		// 支付SDK
		QuickSDK.getInstance().setPayNotifier(new PayNotifier() {

			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID,String extrasParams) {
				DBLog.e("支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:"+ cpOrderID);
			}

			@Override
			public void onCancel(String cpOrderID) {
				DBLog.e("支付取消，cpOrderID:" + cpOrderID);
			}

			@Override
			public void onFailed(String cpOrderID, String message, String trace) {
				DBLog.e("支付失败:pay failed,cpOrderID:" + cpOrderID+ ",message:" + message);
			}
		});
		// 退出SDK
		QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {

			@Override
			public void onSuccess() {
				// Exit success ends the whole process.
				Cocos2dxHelper.terminateProcess();
			}

			@Override
			public void onFailed(String message, String trace) {
				DBLog.e("退出失败：" + message);
			}
		});
	}
	/**
	 * The notifiers are registered first; InitNotifier.onSuccess then carries on to login.
	 */
	private void initQuickSdk() {
		//初始化SDK
		initQkNotifiers();
		Sdk.getInstance().init(this, "YOUR_QUICK_PRODUCT_CODE", "YOUR_QUICK_PRODUCT_KEY");
	}
	private void initCrashReport() {
        /* Bugly SDK初始化
		 * 参数1：上下文对象
		 * 参数2：注册时申请的APPID
		 * 参数3：是否开启调试模式
		 */
		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
	}

	private void initSpeechManager() {
		// The iFlytek utility is created from an "appid=" string before SpeechManager.init.
		SpeechUtility.createUtility(getApplicationContext(), "appid=YOUR_IFLYTEK_APP_ID");	
		SpeechManager.init(getApplicationContext(), this);
	}

	private void initShareManager() {
		
	}
	private void initPhotoManager() {
		// Photos go under the game directory followed by "photo" and a path separator.
		PhotoManager.init(getApplicationContext(), this, AppManager
				.getAppManager().getSettingInfo().getGameDir()
				+ "photo" + File.separatorChar);
	}
	@Override
	public void doActionFromGame(String action, String para) {
		if ("ucSdkSubmitExtendData".equals(action)) {
			ucSdkSubmitExtendData("enterserver");
		} else if ("updateLevel".equals(action)) {
			ucSdkSubmitExtendData("levelup");
		} else if ("createPlayerNotify".equals(action)) {
			ucSdkSubmitExtendData("createrole");
		}
	}

	/**
	 * Calls the Lua global GetGameInfo and parses the result. Bad JSON or a missing key throws and
	 * is caught, so the flag stays false, while fields read before the failing key keep their new
	 * values. For example, "lv":"-1" becomes level "1", and "yuanbao":"-1" becomes "0".
	 */
	private void setUserInfo() {
		//从lua获取角色信息
		try {
			String gameInfo = Cocos2dxLuaJavaBridge.CallLuaGlobalFunctionWithStringReturnString("GetGameInfo", "");
			JSONObject json = new JSONObject(gameInfo);
			{
				mRoleLevel = json.getString("lv");
				if (mRoleLevel.equals("-1")) {
					mRoleLevel = "1";
				}
				mRoleId = json.getString("role_id");
				mRoleName = json.getString("role_name");				
				mServerId = json.getString("server_id");
				mServerName = json.getString("server_name");				
				mVipLv = json.getString("vip_lv");
				mYuanbao = json.getString("yuanbao");
				if (mYuanbao.equals("-1")) {
					mYuanbao = "0";
				}
				mPartyName = json.getString("party_name");
				mCreateRoleTime = json.getString("create_role_time");
				mBattlePower = json.getString("battle_power");
				
			}
			mIsInitUserInfo = true;
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	private void ucSdkSubmitExtendData(String type){
		mIsInitUserInfo = false;
		setUserInfo();		
		// Reports only when the refresh succeeded. createRole is true only for the "createrole"
		// type.
		if (mIsInitUserInfo){
			//lua调用获取角色信息 判断角色信息是否成功等待下一步调用roleInfo
			createRole = false;
			if("createrole".equals(type)){
				createRole = true;
			}
			
			reportRoleInfo = new GameRoleInfo();
			reportRoleInfo.setServerID(mServerId);
			reportRoleInfo.setServerName(mServerName);
			reportRoleInfo.setGameRoleName(mRoleName);
			reportRoleInfo.setGameRoleID(mRoleId);
			reportRoleInfo.setGameUserLevel(mRoleLevel);
			reportRoleInfo.setVipLevel(mVipLv);
			reportRoleInfo.setGameBalance(mYuanbao);//游戏中虚拟游戏币的数量
			reportRoleInfo.setPartyName(mPartyName);
			reportRoleInfo.setRoleCreateTime(mCreateRoleTime);
			reportRoleInfo.setGameRolePower(mBattlePower);
			
			//259渠道上报占位值
			if(AppManager.getAppManager().getPlatformInfo().getSdkSubChannel().equals("259")){
				reportRoleInfo.setGameRolePower("-1");
				reportRoleInfo.setProfessionId("-1");
				reportRoleInfo.setProfession("-1");
			}
			
			// reportRoleInfo and createRole are static and are read when the Runnable runs, not when it
			// is posted.
			runOnUiThread(new Runnable() {
				@Override
				public void run(){
					User.getInstance().setGameRoleInfo(ZTActivity.this, reportRoleInfo, createRole);
					
				}
			});
			
			
		
		}
	}
	/**
	 * Runs on the timer thread and hops to the UI thread. There it cancels the timer before
	 * initQuickSdk. The timer field is set in onCreate before the first run.
	 */
	TimerTask task = new TimerTask() {			
		@Override
		public void run() {				
			ZTActivity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					timer.cancel();
					initQuickSdk();
				}					
			});				
		}	 
	 };
}
