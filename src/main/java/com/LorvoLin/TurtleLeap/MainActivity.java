/*
 * Hosts the libGDX game inside a full-screen landscape Android activity and acts as the game's
 * platform bridge. The game calls the interface methods here, and most of them post a Runnable to
 * the inherited handler so that dialogs, ads, sharing and social calls run on the UI thread.
 * onCreate builds the GL view, the ad listener, the dialog listener and the billing screen
 * directly. It then queues creation of the Swarm, Facebook/Twitter, hints and reminder helpers, so
 * those fields stay null until the queued work runs. Lifecycle callbacks and activity results are
 * passed on to these helpers.
 */
package com.LorvoLin.TurtleLeap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.LorvoLin.Ads.AdConstants;
import com.LorvoLin.Ads.GlobalAdListener;
import com.LorvoLin.BaseInterfaces.IDialogClick;
import com.LorvoLin.BaseInterfaces.IExitInterface;
import com.LorvoLin.BaseInterfaces.IReceiver;
import com.LorvoLin.Constants.GameConstants;
import com.LorvoLin.Core.AbstractSaveManager;
import com.LorvoLin.CoreInterfaces.IAndroidInterface;
import com.LorvoLin.CoreInterfaces.IFacebookGdxReceiver;
import com.LorvoLin.CoreInterfaces.IFacebookListener;
import com.LorvoLin.CoreInterfaces.IReminderReciever;
import com.LorvoLin.CoreInterfaces.ITwitterGdxReceiver;
import com.LorvoLin.Enums.FlurryEventType;
import com.LorvoLin.Enums.HostType;
import com.LorvoLin.Enums.PlatformType;
import com.LorvoLin.Enums.ReminderDialogType;
import com.LorvoLin.Facebook.FacebookListener;
import com.LorvoLin.Facebook.FacebookSessionHandler;
import com.LorvoLin.InAppBillingCore.InAppPurchaseReciever;
import com.LorvoLin.Reminders.ReminderDialogs;
import com.LorvoLin.Swarm.SwarmMain;
import com.LorvoLin.Twitter.TwitterListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.flurry.android.FlurryAgent;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class MainActivity extends AndroidApplication implements
		IAndroidInterface, IExitInterface {
	DialogListener dialogs;
	GlobalAdListener adListener;
	/**
	 * Each game over adds one to both counters. A limit caps how many times its counter may
	 * trigger its action; for example, limit 0 with leadboltCounter at 5 allows one Leadbolt load.
	 */
	int leadboltCounter, packagesCounter, leadboltLimit, packagesLimit;
	private static final int GL_WINDOW_ID = 9977;
	RelativeLayout layout;
	SwarmMain swarm;
	InAppBillingScreen iabScreen;
	FacebookSessionHandler facebookHandler;
	IFacebookListener facebookListener;
	/**
	 * These two flags are set only by the queued init runnables, and IsInitialized reads them
	 * together with the ad listener's own state.
	 */
	boolean fbTwitterInitialized;
	boolean swarmInitialized;
	TwitterListener twitterListener;
	ReminderDialogs reminders;
	HintsView hints;
	ITwitterGdxReceiver twitterGdxReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// Counters and limits are reset on every onCreate, so a recreated activity starts a fresh
		// count and gets a fresh one-load allowance.
		leadboltCounter = 0;
		packagesCounter = 0;
		leadboltLimit = 0;
		packagesLimit = 0;
		// This is set before GdxGame is constructed, so game code sees the Android platform from
		// its first use.
		GameConstants.Platform = PlatformType.ANDROID;
		InitView(cfg);	
	}

	private void InitView(AndroidApplicationConfiguration cfg) {
		layout=new RelativeLayout(this);
		// Window features must be requested before setContentView, which is why this runs ahead of
		// the layout being installed at the end of this method.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		GdxGame game=new GdxGame(this);
		// initializeForView builds the GL surface for the game without making it the content view.
		// The surface is added to the RelativeLayout instead, so ad views can share that layout
		// with it.
		View view = initializeForView(game, cfg);
		view.setId(GL_WINDOW_ID);	
		view.setKeepScreenOn(true);
		layout.addView(view);		
		// The ad listener receives the layout to place its views in. It must exist before
		// DialogListener, which takes it as an argument.
		adListener = new GlobalAdListener(game, this.getApplicationContext(),
				layout, this);
		InitFlurry();
		dialogs = new DialogListener(this.getApplicationContext(), this,
				adListener, game);
		// The flags are cleared before the init runnables are posted. Those runnables run only
		// after onCreate returns, so IsInitialized reports false until then.
		fbTwitterInitialized=false;	
		swarmInitialized = false;
		// dialogs is created above because the queued Swarm setup captures it.
		InitSwarm();
		InitFacebook();
		InitHints();
		InitReminders();
		game.SetExitDialog(dialogs);
		iabScreen = new InAppBillingScreen(this.getApplicationContext(), this,
				handler, this.getPackageName(), dialogs);
		setContentView(layout);
	}

	/**
	 * Logs the Base64 SHA digest of each signing certificate of this package, the key-hash form
	 * that Facebook login configuration uses. If the package lookup or the digest fails, nothing
	 * is logged.
	 */
	void FacebookHash(){
		try {
			PackageInfo info = getPackageManager().getPackageInfo(
					"com.LorvoLin.TurtleLeap", 
					PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				Gdx.app.log("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
			}
		} catch (PackageManager.NameNotFoundException e) {
		} catch (NoSuchAlgorithmException e) {
		}
	}
	
	/**
	 * Each dialog request is posted to the handler, so it runs on the UI thread no matter which
	 * thread the game calls from; the loading and hide methods below follow the same pattern.
	 */
	@Override
	public void ShowWaitDialog() {
		Runnable r = new Runnable() {
			@Override
			public void run() {
				dialogs.ShowWaitDialog();
			}
		};
		handler.post(r);
	}

	@Override
	public void HideWaitDialog() {		
		Runnable r = new Runnable() {
			@Override
			public void run() {
				dialogs.HideWaitDialog();
			}
		};
		handler.post(r);
	}

	@Override
	public void ShowMsgDialog(String msg, int dialogType) {
	}

	@Override
	public void ShowLoadingDialog() {
		Runnable r = new Runnable() {
			@Override
			public void run() {
				dialogs.ShowProgressDialog();
			}
		};
		handler.post(r);
	}

	@Override
	public void RegisterUpgrades() {
	}

	/**
	 * Hides through HideDialogs rather than a progress-specific call.
	 */
	@Override
	public void HideLoadingDialog() {
		Runnable r = new Runnable() {
			@Override
			public void run() {
				dialogs.HideDialogs();
			}
		};
		handler.post(r);	
	}

	@Override
	public void SetLoadingProgress(int value) {

	}

	/**
	 * Ad setup is posted to the UI thread and reads the saved "showads" preference.
	 */
	@Override
	public void InitAd(final AbstractSaveManager saveManager) {
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// The default of true means a missing key leaves ads active. LoadAdmob still runs
				// after DeActivate; what the listener does in its deactivated state is up to it.
				if (!saveManager.Get("showads", true))
					adListener.DeActivate();
				adListener.LoadAdmob();
				// Leadbolt is loaded only on API level 8 (Froyo) or later.
				if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
					adListener.LoadLeadbolt();
				}
			}
		};
		handler.post(r);
	}
	public void InitSwarm(){
		 final Activity activity=this;
			handler.post(new Runnable(){
				@Override
				public void run(){
					// The null check makes a repeated call reuse the existing SwarmMain, yet the
					// flag is still set.
					if(swarm==null)
						swarm=new SwarmMain(activity,handler,dialogs);
					swarmInitialized = true;
				}				
			});
	}
	public void InitFacebook(){
		 final Activity activity=this;
			handler.post(new Runnable(){
				@Override
				public void run(){
					// The Facebook session handler takes the listener, so the listener is created
					// first. Twitter is set up in the same runnable, so one flag covers both.
					facebookListener = new FacebookListener(activity,handler);
					facebookHandler = new FacebookSessionHandler(activity,activity,handler,facebookListener);
					twitterListener = new TwitterListener(activity,handler);
					fbTwitterInitialized = true;
				}				
			});
	}
	public void InitHints(){
		 final Activity activity=this;
			handler.post(new Runnable(){
				@Override
				public void run(){
					hints = new HintsView(activity,handler);
				}
			});
	}
	public void InitReminders() {
		final Activity activity = this;
		handler.post(new Runnable() {
			@Override
			public void run() {
				// The reminder dialogs are told whether the same store-manager package that
				// StartSAM checks is installed.
				reminders = new ReminderDialogs(activity, handler,
						isApplicationIstalledByPackageName("com.slideme.sam.manager"));
			}
		});
	}

	/**
	 * Returns true only after the ads report initialized and both queued Swarm and
	 * Facebook/Twitter runnables have run; hints and reminders are not part of the check.
	 */
	public boolean IsInitialized() {
		if (adListener.AreAdsInitialized() && swarmInitialized
				&& fbTwitterInitialized)
			return true;
		return false;
	}

	// Loads the next Leadbolt ad after every five game overs, at most once per session.
	@Override
	public void LoadLeadbolt() {
		// Trace: after five RegisterGameOver calls the counter is 5 and the limit 0, so the
		// counter drops to 0 and the limit rises to 1. Every later call fails the limit test.
		if (leadboltLimit < 1 && leadboltCounter >= 5) {
			leadboltCounter -= 5;
			leadboltLimit++;
			Runnable r = new Runnable() {
				@Override
				public void run() {
					// The toast appears only when a new ad was loaded and the device has an active
					// network that is connected or connecting.
					if(adListener.LoadNextLeadboltAd())
						if(isOnline())
							Toast.makeText(getApplicationContext(), AdConstants.AD_TOAST_STRING,Toast.LENGTH_SHORT).show();
				}
			};
			handler.post(r);
		}
	}

	public boolean isOnline() {
        ConnectivityManager cm =
            (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
}
	/**
	 * Both counters advance, but only the Leadbolt counter is consumed here.
	 */
	@Override
	public void RegisterGameOver() {
		leadboltCounter++;
		packagesCounter++;
		LoadLeadbolt();
	}

	@Override
	public void ShowAdmob() {
		// IsAdClicked returns false in this class, so the banner is always requested.
		if (!IsAdClicked())
			adListener.ShowAdMob();
	}

	@Override
	public void HideAdmob() {
		adListener.HideAdMob();
	}

	@Override
	public void DeActivateAds() {
		adListener.DeActivate();
	}

	@Override
	public void DestroyAdmob() {
		adListener.DestroyAdMob();
	}

	@Override
	public void IncreaseAdmobCount() {
		adListener.IncreaseAdmobCounter();
	}

	@Override
	public boolean IsAdClicked() {
		return false;
	}

	/**
	 * The session starts during onCreate and ends in onDestroy through StopFlurry; both are gated
	 * by the same setting, so they pair up.
	 */
	private void InitFlurry() {
		if (AndroidSettings.IsFlurryActive) {
			FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		}
	}

	void StopFlurry() {
		if (AndroidSettings.IsFlurryActive)
			FlurryAgent.onEndSession(this);
	}

	@Override
	public void FlurryEvent(int type) {
		// The numeric type is turned into its enum constant's name, so both overloads log a plain
		// string event.
		String event = FlurryEventType.From(type).name();
		if (AndroidSettings.IsFlurryActive)
			FlurryAgent.logEvent(event);
	}

	@Override
	public void FlurryEvent(String type) {
		String event = type;
		if (AndroidSettings.IsFlurryActive)
			FlurryAgent.logEvent(event);
	}
	@Override
	public void OpenGamePage(String link, String altLink) {
		
	}
	@Override
	public boolean HighScoreClick() {
		return false;
	}

	@Override
	public void MarketRateClick() {
		
	}
	/**
	 * Opens the developer's page in the store chosen by GameConstants.HOST. Any other host does
	 * nothing, and exceptions such as no activity handling the intent are ignored.
	 */
	@Override
	public void DeveloperLinkClick() {
		Runnable r = new Runnable() {

			@Override
			public void run() {
				try {
					if (GameConstants.HOST == HostType.GOOGLE) {
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
						startActivity(i);
					} else if (GameConstants.HOST == HostType.SLIDEME) {
						StartSAM("sam://search?q=pub:examplestudio",
								"http://slideme.org/user/examplestudio");
					} else if (GameConstants.HOST == HostType.AMAZON) {
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.LorvoLin.TurtleLeap&showAll=1"));
						startActivity(i);
					}
				} catch (Exception e) {
				}
			}
		};
		handler.post(r);
	}

	/**
	 * Scans every installed package linearly; a null package list or a null name gives false.
	 */
	public boolean isApplicationIstalledByPackageName(String packageName) {
		boolean isInstalled = false;
		List<PackageInfo> allApps = this.getPackageManager()
				.getInstalledPackages(0);
		if (allApps == null || packageName == null) {
			return isInstalled;
		}
		for (PackageInfo pi : allApps) {
			if (packageName.equals(pi.packageName)) {
				isInstalled = true;
				break;
			}
		}
		return isInstalled;
	}

	/**
	 * If the store-manager app is installed, url1 is opened through its own scheme; otherwise url2
	 * opens in a new task, for example in a browser. Any exception is ignored.
	 */
	public void StartSAM(String url1, String url2) {
		try {
			if (isApplicationIstalledByPackageName("com.slideme.sam.manager")) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url1));
				startActivity(i);
			} else {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.setData(Uri.parse(url2));
				startActivity(i);
			}
		} catch (Exception e) {
		}
	}
	
	
	/**
	 * Builds a plain-text share intent containing a store link and opens a chooser, with the wait
	 * dialog shown around the launch.
	 */
	@Override
	public void ShareGameClick() {
		Runnable r = new Runnable() {

			@Override
			public void run() {
				try {
					dialogs.ShowWaitDialog();
					String sAux;
					Intent i = new Intent(Intent.ACTION_SEND);
					i.setType("text/plain");

					i.putExtra(Intent.EXTRA_SUBJECT, "Turtle Leap");
					sAux = "\nCheckout This Game!\n\n";
					// The Amazon host gets its own link; every other host, SlideMe included, gets
					// the Play link.
					if (GameConstants.HOST == HostType.AMAZON)
						sAux = sAux + "http://www.amazon.com/gp/mas/dl/android?p=com.LorvoLin.TurtleLeap"
								+ "\n\n";
					else
						sAux = sAux
								+ "https://play.google.com/store/apps/details?id=com.LorvoLin.TurtleLeap"
								+ "\n\n";
					i.putExtra(Intent.EXTRA_TEXT, sAux);
					startActivity(Intent.createChooser(i, "Share with Friends"));
					dialogs.HideWaitDialog();
				} catch (Exception e) {
				}
			}
		};
		handler.post(r);
	}


	@Override
	public void SetSaveManager(AbstractSaveManager abs) {

	}

	@Override
	public int GetGameOpenCount() {
		return 0;
	}

	@Override
	public void IncrementGameplays() {

	}

	@Override
	public PlatformType GetPlatformType() {
		return null;
	}
	

	/**
	 * The wait dialog is shown before the exit dialog; HideExitDialog hides only the exit dialog.
	 */
	@Override
	public void ShowExitDialog() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				dialogs.ShowWaitDialog();
				dialogs.ShowExitDialog();
			}
		});		
	}

	@Override
	public void HideExitDialog() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				dialogs.HideExitDialog();				
			}
		});		
	}

	/**
	 * This query runs on the calling thread without posting, so it can run before a queued
	 * ShowExitDialog has executed.
	 */
	@Override
	public boolean IsExitDialogShowing() {
		return dialogs.IsExitDialogShowing();
	}
	/**
	 * All dialogs are hidden when the activity pauses. The swarm null check is needed because
	 * Swarm creation is queued and may not have run yet.
	 */
	@Override
	protected void onPause(){
		super.onPause();
		dialogs.HideAllDialogs();
		if(swarm!=null)
		swarm.OnPause();
	}
	/**
	 * Releases billing, Facebook and Twitter resources and ends the analytics session.
	 */
	@Override
	protected void onDestroy(){
		super.onDestroy();
		iabScreen.OnDestroy();
		facebookHandler.Destroy();
		twitterListener.Logout();
		StopFlurry();
	}
	@Override
	protected void onResume(){
		super.onResume();
		if(swarm!=null)
		swarm.OnResume();
	}
	@Override
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    iabScreen.OnActivityResult(requestCode, resultCode, data);
	    facebookHandler.onActivityResult(requestCode, resultCode, data);
	    twitterListener.OnActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Billing calls go straight to the billing screen without being posted to the handler.
	 */
	@Override
	public void InitInAppBilling(final AbstractSaveManager saveManager,final InAppPurchaseReciever reciever) {
		iabScreen.InitInAppBilling(saveManager,reciever);
	}

	@Override
	public void SetPurchaseReceiver(final InAppPurchaseReciever reciever) {
		iabScreen.SetPurchaseReceiver(reciever);
	}
	
	@Override
	public void ShowInAppBillingScreen() {
		iabScreen.ShowInAppBillingScreen();
		
	}
	@Override
	public void ConsumeProduct(String sku, String purchaseToken) {
		iabScreen.ConsumeProduct(sku, purchaseToken);
	}

	@Override
	public void ShowDialogInfo(String message) {
		iabScreen.ShowDialogInfo(message);
	}

	@Override
	public void ShowToastInfo(String message) {
		iabScreen.ShowToastInfo(message);
	}

	@Override
	public boolean IsIABInitialized() {
		return iabScreen.IsIABInitialized();
	}

	/**
	 * The bounds and callback are captured as finals for the posted slider dialog.
	 */
	@Override
	public void ShowSlider(final long min, final long max, final IReceiver onResult) {
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				dialogs.ShowSliderDialog(min, max, onResult);					
			}
		});
		
	}

	/**
	 * The Swarm calls use the swarm field without a null check, so they depend on the queued
	 * InitSwarm runnable having run, which IsInitialized reports.
	 */
	@Override
	public void SwarmSubmitScore(int scoreType,long score,
			AbstractSaveManager saveManager) {
	  swarm.SubmitScore(scoreType, score, saveManager);
	}

	@Override
	public void SwarmUnlockAchievement(int achType,
			AbstractSaveManager saveManager) {
		swarm.UnlockAchievement(achType, saveManager);
	}

	@Override
	public void SwarmShowLeadboardOnly() {
		swarm.ShowLeaderBoards();
	}

	@Override
	public void SwarmShowAchievementOnlyOnly() {
		swarm.ShowAchievements();
	}

	@Override
	public void SwarmShowDashboard(AbstractSaveManager saveManager) {
		swarm.ShowDashboard(saveManager);
	}
	/**
	 * The hint calls likewise need the queued InitHints runnable to have created hints.
	 */
	@Override
	public void InitHintDialog(AbstractSaveManager saveManager) {
		hints.InitHintDialog(saveManager);
	}

	@Override
	public void ShowHintDialog() {
		hints.ShowHintDialog();
	}

	@Override
	public void HideHintDialog() {
		hints.HideHintDialog();
	}

	@Override
	public boolean IsHintAlwaysShowOnStart() {
		return hints.IsHintAlwaysShowOnStart();
	}

	/**
	 * The receiver is set directly on the calling thread, while ShowReminderDialog posts its work.
	 */
	@Override
	public void SetReminderReciever(final IReminderReciever reciever) {
		reminders.SetReminderReciever(reciever);
	}

	@Override
	public void ShowReminderDialog(final ReminderDialogType type) {
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				reminders.ShowReminderDialog(type);					
			}
		});
	}

	/**
	 * Every argument is final so the posted Runnable can pass it unchanged to DialogListener.
	 */
	@Override
	public void CreateCustomDialog(final String title, final String msg,
			final boolean posActive, final boolean negActive,final boolean isCancelable, final boolean isProcessNeeded, final IDialogClick feedback, final Object result, final int objType) {
		Runnable r = new Runnable() {
			@Override
			public void run() {				
				dialogs.CreateCustomDialog(title, msg, posActive, negActive, isCancelable,isProcessNeeded, feedback,result,objType);
			}
		};
		handler.post(r);	
	}

	/**
	 * The receiver is attached on the calling thread before the post, so it is in place when the
	 * score is posted. The score is sent as a decimal string.
	 */
	@Override
	public void PostFbScore(long score, IFacebookGdxReceiver receiver) {
		facebookListener.SetGdxReceiver(receiver);
		final long  f_score = score;
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				facebookHandler.PostScore(String.valueOf(f_score));					
			}
		});		
	}

	/**
	 * The tweet text embeds the score as a decimal string, and the receiver goes with the message.
	 */
	@Override
	public void PostTweet(long score, final ITwitterGdxReceiver receiver) {
		final long  f_score = score;
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				twitterListener.PostMessage("I just scored " + String.valueOf(f_score) + " in Turtle Leap!  #examplestudio",receiver);					
			}
		});
			
	}
	/**
	 * The ad listener sees each key-up first. When it returns true the event counts as handled and
	 * the default handling is skipped.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {		
		boolean adloaded = adListener.onKeyUp(keyCode, event);
		if (!adloaded)
			return super.onKeyUp(keyCode, event);
		return true;
	}

}
