/*
 * Builds and runs the game's Android dialogs: an ammo slider, a general yes/no/ok message box, two
 * quit confirmations, and plain wait and progress overlays. The constructor builds every dialog
 * except the progress one up front. The Show methods reuse those instances and replace text and
 * listeners on each call. Quit choices go to the IDialogClick given at construction, custom-dialog
 * choices go to the IDialogClick passed with each call, and slider results go to an IReceiver
 * tagged with the AMMO_SLIDER code. Only the exit show and hide methods post to the UI thread; the
 * others act on the caller's thread.
 */
package com.LorvoLin.TurtleLeap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.LorvoLin.Ads.GlobalAdListener;
import com.LorvoLin.BaseInterfaces.IDialogClick;
import com.LorvoLin.BaseInterfaces.IExitInterface;
import com.LorvoLin.BaseInterfaces.IReceiver;
import com.LorvoLin.Constants.PowerConstants;
import com.LorvoLin.Core.SliderData;
import com.badlogic.gdx.math.MathUtils;

public class DialogListener implements IExitInterface{

	/**
	 * Stays null until ShowProgressDialog first runs, which is why the hide method checks for
	 * null.
	 */
	Dialog progressDialog;
	Dialog waitDialog;
	Dialog customDialog;
	Dialog exitDialog;	
	Dialog exitWODialog;
	Dialog sliderDialog;
	Activity activity;
	Context context;
	GlobalAdListener adListener;
	IDialogClick exitResult;
	boolean isExitCalled;
	/**
	 * The last ammo amount picked on the slider and its coin cost. ShowSliderDialog and the seek
	 * listener write them, and the confirm button reads them.
	 */
	long sliderAmmoValue;
	long sliderCoinsValue;
	
	
	/**
	 * Each Init call builds a separate dialog, so their order does not matter. Every dialog is
	 * owned by act rather than ctx, because a Dialog needs an activity window to show.
	 */
	public DialogListener(Context ctx,Activity act,GlobalAdListener adListener,IDialogClick exitResult)
	{
		this.activity = act;
		this.context = ctx;
		this.adListener = adListener;
		this.exitResult=exitResult;
		isExitCalled = false;
		InitCustomDialog();
		InitWaitDialog();
		InitExitDialog();
		InitExitWODialog();
		InitSliderDialog();
		
	}
	
	/**
	 * The transparent window background hides the default dialog frame, so only the layout's own
	 * drawing shows. Listeners are bound later, in ShowSliderDialog.
	 */
	private void InitSliderDialog()
	{
		sliderDialog=new  Dialog(activity);
		sliderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);		
		sliderDialog.setContentView(R.layout.seekbar);
		sliderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	}
	
	
	/**
	 * Listeners are set again on every call so they capture this call's min, max and receiver. The bar
	 * restarts at 0 and the labels show min ammo and its coin cost until the user drags.
	 */
	public void ShowSliderDialog(final long min,final long max,final IReceiver reciever)
	{
		// The isShowing guard skips a second show when the slider is reopened while it is still
		// visible.
		if(!sliderDialog.isShowing())
		sliderDialog.show();
		final SeekBar seekbar=(SeekBar)sliderDialog.findViewById(R.id.seekBar1);
		final TextView tvammo=(TextView)sliderDialog.findViewById(R.id.textViewAmmo);
		final TextView tvcoins=(TextView)sliderDialog.findViewById(R.id.textViewCoins);
		TextView tvmax=(TextView)sliderDialog.findViewById(R.id.textViewSeekBarMax);
		TextView tvmin=(TextView)sliderDialog.findViewById(R.id.textViewSeekBarMin);
		// The reset runs before the fields are set. If the bar was elsewhere, setProgress fires
		// the previous call's listener, which writes a value from the old min and max into the
		// fields, and the lines below then overwrite it with this call's min.
		seekbar.setProgress(0);
		tvmin.setText(""+min);
		tvmax.setText(""+max);
		sliderAmmoValue=min;
		sliderCoinsValue=min*PowerConstants.AMMO_COST;
		tvammo.setText(""+sliderAmmoValue);
		tvcoins.setText(""+sliderCoinsValue);
		
		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			// Worked example: min 0 and max 250 at progress 40 gives 100 ammo and 300 coins. Integer
			// division drops the remainder, and progress 0 gives min.
			@Override
			public void onProgressChanged(SeekBar seekbar, int progress,
					boolean fromUsers) {
				// progress is a percentage of the range from min to max; coins cost three per unit of ammo
				sliderAmmoValue=min+(max-min)*progress/100;
				sliderCoinsValue=sliderAmmoValue*PowerConstants.AMMO_COST;
				tvammo.setText(""+sliderAmmoValue);
				tvcoins.setText(""+sliderCoinsValue);
			}
		});
		
		ImageButton yesBtn=(ImageButton)sliderDialog.findViewById(R.id.imageButtonSliderYes);
		yesBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sliderDialog.dismiss();
				SliderData data=new SliderData();
				// These fields hold whatever the last drag set, or min when there was no drag.
				data.Ammo=sliderAmmoValue;
				data.Coins=sliderCoinsValue;
				
				// Confirm passes a filled SliderData, while the no button sends null with the same
				// code, so the receiver tells the two apart by whether the data is null.
				reciever.OnResult(data, DialogReturnTypes.AMMO_SLIDER.GetValue());
				sliderDialog.dismiss();
			}
		});
		
		ImageButton noBtn=(ImageButton)sliderDialog.findViewById(R.id.imageButtonSliderNo);
		noBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				reciever.OnResult(null, DialogReturnTypes.AMMO_SLIDER.GetValue());
				sliderDialog.dismiss();
			}
		});
	}
	
	/**
	 * Only the layout and window are set here; CreateCustomDialog fills in the text and the
	 * buttons on each use.
	 */
	private void InitCustomDialog()
	{
		customDialog=new  Dialog(activity);
		customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);		
		customDialog.setContentView(R.layout.customdialog);
		customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	}
	
	/**
	 * Builds the main quit confirmation, with yes and no buttons and six promo buttons. Each promo
	 * button opens a store page through an ACTION_VIEW intent. Any exception from startActivity,
	 * such as no app to handle the link, is swallowed, so the dialog stays open and usable.
	 */
	private void InitExitDialog()
	{
		exitDialog = new Dialog(activity);
		LayoutInflater li = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View main=li.inflate(com.LorvoLin.TurtleLeap.R.layout.newexitdialog,null);    
		exitDialog.setContentView(main);
		exitDialog.setTitle("Do you want to Quit?");			
		Button yes = (Button)exitDialog.findViewById(R.id.buttonExitYes);
		yes.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Dismiss is wrapped so that an exception from the window cannot stop the callback
				// below from running.
				try
				{
					exitDialog.dismiss();					
				}
				catch (Exception e)
				{
					
				}
				// The owner hears the yes answer only after the dialog has been told to close.
				exitResult.OnYesClick();
			}
		});
		
		Button no = (Button)exitDialog.findViewById(R.id.buttonExitNo);
		no.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					exitDialog.dismiss();				
				}
				catch (Exception e)
				{
					
				}
				exitResult.OnNoClick();
			}
		});
		
		final ImageButton bs = (ImageButton)exitDialog.findViewById(R.id.imageButtonExitIconBS);		
		bs.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
				    Intent intent = new Intent(Intent.ACTION_VIEW);
			        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+ "com.decisionTreeGames.BalloonShooter"
			        		+ "&utm_source=popuppackage&utm_medium=game&utm_campaign=Ingame"));
			        activity.startActivity(intent);
				}
				catch(Exception e)
				{
					
				}
			}
		});
		
		final ImageButton polar = (ImageButton)exitDialog.findViewById(R.id.imageButtonExitIconPolar);		
		polar.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
				    Intent intent = new Intent(Intent.ACTION_VIEW);
			        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+ "decisionTree.Polar"
			        		+ "&utm_source=popuppackage&utm_medium=game&utm_campaign=Ingame"));
			        activity.startActivity(intent);
			
				}
				catch(Exception e)
				{
					
				}
			}
		});
		
		final ImageButton choozak = (ImageButton)exitDialog.findViewById(R.id.imageButtonExitIconChoozak);
		
		choozak.setOnClickListener(new View.OnClickListener()
		
		{
		
		@Override
		
		public void onClick(View v)
		
		{
		
		try
		
		{
		
		Intent intent = new Intent(Intent.ACTION_VIEW);
		
		intent.setData(Uri.parse("http://play.google.com/store/apps/details?id="+"com.LorvoLin.ChoozakPuzzle"
		+ "&utm_source=popuppackage&utm_medium=game&utm_campaign=Ingame"));
		
		activity.startActivity(intent);
		
		}
		
		catch(Exception e)
		
		{
		
		}
		
		}
		
		});
		
		
		
		final ImageButton tsz = (ImageButton)exitDialog.findViewById(R.id.imageButtonExitIconTsz);
		tsz.setOnClickListener(new View.OnClickListener()
		{			
			@Override
			public void onClick(View v)
			{
				try
				{
				    Intent intent = new Intent(Intent.ACTION_VIEW);
			        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+ "com.LorvoLin.TapShootZombie"
			        		+ "&utm_source=popuppackage&utm_medium=game&utm_campaign=Ingame"));
			        activity.startActivity(intent);
			
				}
				catch(Exception e)
				{
					
				}
			}
		});
		
		final ImageButton rcr = (ImageButton)exitDialog.findViewById(R.id.imageButtonExitIconRcr);
		rcr.setOnClickListener(new View.OnClickListener()
		{			
			@Override
			public void onClick(View v)
			{
				try
				{
				    Intent intent = new Intent(Intent.ACTION_VIEW);
			        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+ "com.LorvoLin.RapidCarRush"
			        		+ "&utm_source=popuppackage&utm_medium=game&utm_campaign=Ingame"));
			        activity.startActivity(intent);
			
				}
				catch(Exception e)
				{
					
				}
			}
		});
		
		
		final ImageButton santa = (ImageButton)exitDialog.findViewById(R.id.imageButtonExitIconSanta);
		santa.setOnClickListener(new View.OnClickListener()
		{			
			@Override
			public void onClick(View v)
			{
				try
				{
				    Intent intent = new Intent(Intent.ACTION_VIEW);
			        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+ "com.LorvoLin.SpeedboatSanta"
			        		+ "&utm_source=popuppackage&utm_medium=game&utm_campaign=Ingame"));
			        activity.startActivity(intent);
			
				}
				catch(Exception e)
				{					
				}
			}
		});
		
		// show only one of the two rows of promoted games, picked at random
		if(MathUtils.randomBoolean())
		{
			// The row is picked once, when the dialog is built, so the same row stays hidden each
			// time it is shown for the life of this object.
			LinearLayout ll=(LinearLayout)exitDialog.findViewById(R.id.llExitGames1);
			ll.setVisibility (View.GONE);
		}
		else
		{
			LinearLayout ll=(LinearLayout)exitDialog.findViewById(R.id.llExitGames2);
			ll.setVisibility (View.GONE);
		}
		
	}
	
	/**
	 * A plain quit confirmation with no promo rows. Its buttons report to the same exitResult
	 * callbacks as the main exit dialog.
	 */
	private void InitExitWODialog()
	{
		exitWODialog = new Dialog(activity);
		LayoutInflater li = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View main=li.inflate(com.LorvoLin.TurtleLeap.R.layout.exitdialog_woad,null);    
		exitWODialog.setContentView(main);
		
		exitWODialog.setTitle("Are you sure you want to Quit?");			
		Button yes = (Button)exitWODialog.findViewById(R.id.buttonExitWOYes);
		yes.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				try
				{
					exitWODialog.dismiss();				
				}
				catch (Exception e)
				{
					
				}
				exitResult.OnYesClick();
			}
		});

		Button no = (Button)exitWODialog.findViewById(R.id.buttonExitWONo);
		no.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					exitWODialog.dismiss();
				}
				catch (Exception e)
				{
					
				}
				exitResult.OnNoClick();
			}
		});
	}
	
	/**
	 * Package-private so that ShowWaitDialog can rebuild the dialog when the field is null.
	 */
	void InitWaitDialog()
	{
		waitDialog = new Dialog(activity);
		waitDialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
		waitDialog.setContentView (R.layout.waitdialog);
		waitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	}
	
	/**
	 * setCancelable(false) means back presses and outside taps do not close it. Only
	 * HideProgressDialog or HideDialogs does.
	 */
	void InitProgressDialog()
	{
		progressDialog = new Dialog(activity);
		progressDialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
		progressDialog.setCancelable (false);
		progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	}
	
	/**
	 * The null check rebuilds the dialog if needed, and the isShowing check means repeated calls
	 * leave a single overlay. Exceptions from show are swallowed, so a failed show leaves nothing
	 * on screen and no error for the caller.
	 */
	public void ShowWaitDialog()
	{
		if (waitDialog==null) InitWaitDialog ();
		try
		{
			if (!waitDialog.isShowing()) waitDialog.show ();
		}
		catch (Exception e)
		{
			
		}
	}
	
	/**
	 * A null field or a dialog that is not showing both make this a no-op, so it can be called at
	 * any point.
	 */
	public void HideWaitDialog()
	{
		try
		{
			if (waitDialog!=null && waitDialog.isShowing ()) waitDialog.dismiss ();
		}
		catch (Exception e)
		{
			
		}
	}
	
	
	public void ShowProgressDialog()
	{
		if (progressDialog==null) InitProgressDialog ();
		try
		{
			if (!progressDialog.isShowing()) progressDialog.show ();
		}
		catch (Exception e)
		{
			
		}
	}
	
	public void HideProgressDialog()
	{
		try
		{
			if (progressDialog!=null && progressDialog.isShowing ()) progressDialog.dismiss ();
		}
		catch (Exception e)
		{
			
		}
	}
	
	/**
	 * Closes only the progress and wait overlays. HideAllDialogs instead covers the exit and wait
	 * dialogs.
	 */
	public void HideDialogs()
	{
		HideProgressDialog ();
		HideWaitDialog ();
	}
	
	public void SetProgress(int progress)
	{
		if (progressDialog.isShowing ())
		{
			
		}
	}
	
	/**
	 * Posting to the UI thread lets game-thread code call this. The isFinishing check stops a show
	 * on a closing activity, and once the exit dialog is up, any wait overlay is dismissed so it
	 * does not sit over it.
	 */
	@Override
	public void ShowExitDialog()
	{
		activity.runOnUiThread( new Runnable()
		{					
			@Override
			public void run()
			{
				
				if (exitDialog!=null && !exitDialog.isShowing () && !activity.isFinishing())
				{
					exitDialog.show();	
					HideWaitDialog ();
				}
				
			}
		});
	}
	
	/**
	 * Closing the dialog from code counts as a no answer: OnNoClick fires before the dismiss. This
	 * happens only when the dialog is showing, so hiding an already hidden dialog produces no
	 * callback.
	 */
	@Override
	public void HideExitDialog()
	{
		activity.runOnUiThread(new Runnable()
		{
			
			@Override
			public void run()
			{
				if (exitDialog!=null && exitDialog.isShowing ())
				{
					exitResult.OnNoClick();
					try
					{
						exitDialog.dismiss();
					}
					catch (Exception e)
					{
						
					}
				}
				
			}
		});
	}
	
	
	
	/**
	 * Reads isShowing directly without posting to the UI thread. A show still queued by
	 * ShowExitDialog therefore reads as false until it runs.
	 */
	@Override
	public boolean IsExitDialogShowing()
	{
		return (exitDialog!=null ? exitDialog.isShowing () : false);
	}
	
	/**
	 * Unlike HideExitDialog, this dismisses the exit dialog without calling OnNoClick, and it runs
	 * on the caller's thread.
	 */
	public void HideAllDialogs()
	{
		if (exitDialog!=null && exitDialog.isShowing ())  exitDialog.dismiss();
		if (waitDialog!=null && waitDialog.isShowing()) waitDialog.dismiss();
	}
	
	/**
	 * One dialog is reused: text, the cancelable flag and the listeners are replaced on each call,
	 * and each button's visibility follows its flag. The title is set but its view stays hidden.
	 * Ok reports through OnNoClick, the same as no. For example, yes=false, no=false, ok=true
	 * shows only ok, and tapping it calls feedback.OnNoClick(result, objType) and then dismisses.
	 */
	public void CreateCustomDialog(String title,String Msg,boolean yes,boolean no,boolean ok,boolean isCancelable,final IDialogClick feedback,final Object result,final int objType)
	{
		if (customDialog==null) InitCustomDialog ();
		
		TextView header=(TextView)customDialog.findViewById (R.id.textViewHeading);
		header.setText (title);
		header.setVisibility (View.GONE);
		TextView message=(TextView)customDialog.findViewById (R.id.textViewBody);
		message.setText (Msg);
		customDialog.setCancelable (isCancelable);
		ImageButton yesBtn=(ImageButton) customDialog.findViewById (R.id.imageButtonYes);
		if (!yes) yesBtn.setVisibility (View.GONE);
		else
		{
			yesBtn.setVisibility (View.VISIBLE);
			yesBtn.setOnClickListener (new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					feedback.OnYesClick (result,objType);
					customDialog.dismiss ();
				}
			});
		}
		ImageButton noBtn=(ImageButton)customDialog.findViewById (R.id.imageButtonNo);
		if (!no) noBtn.setVisibility (View.GONE);
		else
		{
			noBtn.setVisibility (View.VISIBLE);
			noBtn.setOnClickListener (new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					feedback.OnNoClick (result,objType);
					customDialog.dismiss ();
				}
			});
		}
		
		ImageButton okBtn=(ImageButton)customDialog.findViewById (R.id.imageButtonOk);
		if (!ok) okBtn.setVisibility (View.GONE);
		else
		{
			okBtn.setVisibility (View.VISIBLE);
			okBtn.setOnClickListener (new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					feedback.OnNoClick (result,objType);
					customDialog.dismiss ();
				}
			});
		}
		
		// When isCancelable is false, no new cancel listener is set, and one from an earlier call
		// stays attached. Back presses and outside taps cannot cancel the dialog then, so that
		// listener does not fire from them.
		if (isCancelable)
		{
			customDialog.setOnCancelListener (new DialogInterface.OnCancelListener()
			{
				
				@Override
				public void onCancel(DialogInterface arg0)
				{
					feedback.OnCancel (result, objType);
				}
			});
		}
		try
		{
			// If the dialog is already up, the new text and listeners apply to it in place, with
			// no second show.
			if (!customDialog.isShowing ()) customDialog.show ();
		}
		catch (Exception e)
		{
			
		}
		
	}
	

}
