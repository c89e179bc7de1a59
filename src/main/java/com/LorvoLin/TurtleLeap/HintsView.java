/*
 * Builds a title-less dialog on a transparent background that pages through HintConstants.HINTS
 * with wrap-around arrow buttons and stores the always-show checkbox through an
 * AbstractSaveManager. The constructor builds the views. InitHintDialog must then supply the save
 * manager before the checkbox changes or IsHintAlwaysShowOnStart is called. Show and hide are
 * posted through the given Handler, so the dialog is only touched on that handler's thread.
 */
package com.LorvoLin.TurtleLeap;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import com.LorvoLin.Constants.HintConstants;
import com.LorvoLin.Core.AbstractSaveManager;

// this class creates a hint dialog with page buttons and saves the always-show option

public class HintsView {
	
	Dialog hintDialog;
	CheckBox alwaysShowCheck;
	static final String ALWAYS_SHOW = "hintshowalways";
	/**
	 * Index into HintConstants.HINTS; it starts at 0 and the arrow buttons keep it within 0 to 4.
	 */
	int currentPage;
	AbstractSaveManager saveManager;
	Activity activity;
	Handler handler ;
	
	public HintsView(Activity activity,Handler handler){
		this.activity = activity;
		this.handler = handler;
        CreateDialog();
	}
	
	private void CreateDialog(){
        hintDialog = new Dialog(this.activity);
		hintDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		hintDialog.setContentView(R.layout.hintscreen);
		hintDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));		
		final TextView hintText = (TextView)  hintDialog.findViewById(R.id.textViewHint); 
		hintText.setText(HintConstants.HINTS[currentPage]); 
		ImageButton leftButton = (ImageButton)  hintDialog.findViewById(R.id.imageButtonHintLeft); 
		leftButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				currentPage--;
				// Wraps backwards: from page 0 the left button goes to page 4.
				if(currentPage<0) currentPage = 4;
				hintText.setText(HintConstants.HINTS[currentPage]); 
			}
		});
		
		ImageButton rightButton = (ImageButton)  hintDialog.findViewById(R.id.imageButtonHintRight); 
		rightButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				currentPage++;
				// Wraps forwards: from page 4, 5 % 5 gives page 0. Both buttons rely on at least
				// five hints existing.
				currentPage%=5;
				hintText.setText(HintConstants.HINTS[currentPage]); 
			}
		});
		 
		alwaysShowCheck = (CheckBox)  hintDialog.findViewById(R.id.checkBoxAlwaysShow); 
		alwaysShowCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Saves on every toggle, including the one that setChecked in InitHintDialog
				// causes when the stored value differs from the box's current state.
				saveManager.Save(ALWAYS_SHOW, isChecked); 
			}
		});      	
		
		ImageButton tick = (ImageButton)  hintDialog.findViewById(R.id.imageButtonHintTick); 
		tick.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hintDialog.dismiss();
			}
		});		
	}
	
	public void InitHintDialog(AbstractSaveManager saveManager){
		this.saveManager = saveManager;
		// A missing key defaults to true, so hints are shown on start until the user unchecks the
		// box.
		alwaysShowCheck.setChecked(saveManager.Get(ALWAYS_SHOW, true));
	}
	
	public boolean IsHintAlwaysShowOnStart(){
		return saveManager.Get(ALWAYS_SHOW, true);
	}
	
	
	public void ShowHintDialog() {
		handler.post(new Runnable() {			
			@Override
			public void run() {
				hintDialog.show();
			}
		});
	}

	public void HideHintDialog() {
		handler.post(new Runnable() {			
			@Override
			public void run() {
				// The check lets a hide call be made while the dialog is already closed.
				if(hintDialog.isShowing()){
					hintDialog.dismiss();
				}				
			}
		});
	}

}
