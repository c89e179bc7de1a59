/*
 * Builds three borderless Android dialogs once, at construction, for rating the game, liking its
 * social page and sharing a score. Each button press and checkbox change is reported to an
 * IReminderReciever. SetReminderReciever must be called before the user can press anything,
 * because every listener calls the receiver without a null check. ShowReminderDialog and the
 * outbound links are both posted to the shared Handler, so dialogs are shown and external pages
 * opened on that handler's thread, not the caller's.
 */
package com.LorvoLin.Reminders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Toast;

import com.LorvoLin.Constants.GameConstants;
import com.LorvoLin.CoreInterfaces.IReminderDialog;
import com.LorvoLin.CoreInterfaces.IReminderReciever;
import com.LorvoLin.Enums.HostType;
import com.LorvoLin.Enums.ReminderDialogType;
import com.LorvoLin.TurtleLeap.AndroidSettings;
import com.LorvoLin.TurtleLeap.R;

public class ReminderDialogs implements IReminderDialog{

	Dialog rateDialog;
	Dialog fbLikeDialog;
	Dialog scoreShareDialog;

	Activity activity;
	Handler handler;

	IReminderReciever reciever;
	/**
	 * Used only for the SLIDEME host, to choose between the store app's search link and the
	 * fallback market link.
	 */
	boolean isSlidemePresent;

	public ReminderDialogs(Activity activity,Handler handler,boolean isSlidemePresent)
	{
		this.activity = activity;
		this.handler  = handler;
		this.isSlidemePresent = isSlidemePresent;

		// All three dialogs are inflated here, before a receiver can be set; their listeners read
		// reciever only when pressed.
		InitScoreShareDialog();
		InitFacebookLikeDialog();
		InitRateDialog();
	}

	private void InitRateDialog() {
		rateDialog = new Dialog(activity);
		rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		rateDialog.setContentView(R.layout.rategame);
		// Replaces the default window background with transparency so only the layout's own views
		// are visible.
		rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        ImageButton yesBtn = (ImageButton)rateDialog.findViewById(R.id.imageButtonRateYes);
        yesBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Opening the store is posted to the handler instead of run inline, so the click
				// goes straight on to notify the receiver and dismiss the dialog without waiting
				// for the launch.
				Runnable r = new Runnable() {

					@Override
					public void run() {
						try{

                            // The link depends on the build's host. A host other than GOOGLE,
                            // SLIDEME or AMAZON starts no activity, yet the receiver is still told
                            // the answer was yes.
                            if(GameConstants.HOST == HostType.GOOGLE)
                            {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("market://details?id=com.LorvoLin.TurtleLeap"));
                                activity.startActivity(intent);
                            }
                            else if(GameConstants.HOST == HostType.SLIDEME)
                            {
                                if(isSlidemePresent)
                                {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("sam://search?q=pub:examplepublisher"));
                                    activity.startActivity(intent);
                                }
                                else
                                {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("market://details?id=com.LorvoLin.TurtleLeap"));
                                    activity.startActivity(intent);
                                }
                            }
                            else if(GameConstants.HOST == HostType.AMAZON)
                            {
                                Intent intent = new Intent (Intent.ACTION_VIEW );
                                intent.setData(Uri.parse ("http://www.amazon.com/gp/mas/dl/android?p=com.LorvoLin.TurtleLeap") );
                                activity.startActivity(intent);
                            }

						}catch(Exception e){
							// Any failure to start the viewer, such as no installed app able to
							// handle the link, is reported only as a short toast.
							Toast.makeText(activity,	AndroidSettings.ERROR_STRING,Toast.LENGTH_SHORT).show();
						}

					}};

				handler.post(r);
				// The second argument is null in every receiver call these dialogs make.
				reciever.OnYesClick(ReminderDialogType.RATE,null);
				rateDialog.dismiss();

			}});

        ImageButton noBtn = (ImageButton)rateDialog.findViewById(R.id.imageButtonRateNo);
        noBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				reciever.OnNoClick(ReminderDialogType.RATE,null);
				rateDialog.dismiss();
			}});

        CheckBox  checkbox = (CheckBox) rateDialog.findViewById(R.id.checkBoxRate);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

        	@Override
        	public void onCheckedChanged(CompoundButton buttonView,
        			boolean isChecked) {

        		// Forwards every toggle with its new state, both checking and unchecking; the
        		// dialog keeps no copy of it.
        		reciever.OnCheckBoxClick(ReminderDialogType.RATE,isChecked);

        	}
        });
	}

	private void InitFacebookLikeDialog() {
		fbLikeDialog = new Dialog(activity);
        fbLikeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fbLikeDialog.setContentView(R.layout.likegame);
        fbLikeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ImageButton yesBtn = (ImageButton)fbLikeDialog.findViewById(R.id.imageButtonLikeYes);
        yesBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same posted-launch pattern as the rate dialog, with one fixed page link and the
				// same toast on failure.
				Runnable r = new Runnable() {

					@Override
					public void run() {

						try{

							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse("http://www.facebook.com/pages/Example-Studio/000000000000000"));
							activity.startActivity(intent);
						}catch(Exception e)
						{
							Toast.makeText(activity,	AndroidSettings.ERROR_STRING,Toast.LENGTH_SHORT).show();
						}

					}};

				handler.post(r);

				reciever.OnYesClick(ReminderDialogType.FACEBOOK_LIKE,null);
				fbLikeDialog.dismiss();

			}});

		ImageButton noBtn = (ImageButton)fbLikeDialog.findViewById(R.id.imageButtonLikeNo);
        noBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				reciever.OnNoClick(ReminderDialogType.FACEBOOK_LIKE,null);

				fbLikeDialog.dismiss();
			}});

		CheckBox  checkbox = (CheckBox) fbLikeDialog.findViewById(R.id.checkBoxLike);
		checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				reciever.OnCheckBoxClick(ReminderDialogType.FACEBOOK_LIKE,isChecked);

			}
		});
	}

	private void InitScoreShareDialog() {
		scoreShareDialog = new Dialog(activity);
		scoreShareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		scoreShareDialog.setContentView(R.layout.sharegame);
		scoreShareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // The share dialog wires only a yes button and a checkbox, so OnNoClick is never called
        // with SCORE_SHARE from here.
        ImageButton yesBtn = (ImageButton)scoreShareDialog.findViewById(R.id.imageButtonShareGameSocialYes);
        yesBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				reciever.OnYesClick(ReminderDialogType.SCORE_SHARE,null);
				scoreShareDialog.dismiss();

			}});

        CheckBox  checkbox = (CheckBox) scoreShareDialog.findViewById(R.id.checkBoxShareGameSocial);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

        	@Override
			public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {

				reciever.OnCheckBoxClick(ReminderDialogType.SCORE_SHARE,isChecked);
			}
        });
	}

	@Override
	public void SetReminderReciever(IReminderReciever reciever) {
		this.reciever = reciever;

	}

	@Override
	public void ShowReminderDialog(ReminderDialogType type) {

		// Showing happens later on the handler's thread, not during this call, so the dialog is
		// not yet visible when ShowReminderDialog returns.
		handler.post(new Runnable() {

			@Override
			public void run() {

				// type is captured by the anonymous Runnable, so it must stay effectively final;
				// any type without a case is ignored.
				switch(type)
				{
				case FACEBOOK_LIKE:
					fbLikeDialog.show();
					break;

				case RATE:
					rateDialog.show();
					break;

				case SCORE_SHARE:
					scoreShareDialog.show();
					break;

				default:
					break;
				}

			}
		});
	}
}
