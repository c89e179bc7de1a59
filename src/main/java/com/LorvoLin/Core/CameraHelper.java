/*
 * Builds an orthographic camera that keeps the whole virtual area visible on any screen shape. It
 * widens whichever world dimension the screen has spare room for, then centres the camera on the
 * virtual area.
 */
package com.LorvoLin.Core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;

public class CameraHelper {
	public static OrthographicCamera GetCamera(float virtualWidth, float virtualHeight){
		
		float physicalWidth = Gdx.graphics.getWidth();
	    float physicalHeight = Gdx.graphics.getHeight();

	    float aspectRatio = virtualWidth/virtualHeight;

	    //these viewport below refer to world width and height, not screen 
	    float viewportWidth;
	    float viewportHeight;
	    // Example: virtual 800x480 on a 2000x1000 screen. 2.0 is at least 1.67, so height stays
	    // 480 and width becomes 960.
	    if(physicalWidth/physicalHeight >= aspectRatio) {
	    	viewportHeight = virtualHeight;
	        viewportWidth = viewportHeight * physicalWidth/physicalHeight;
	    }
	    else {
	    	viewportWidth = virtualWidth;
	        viewportHeight = viewportWidth * physicalHeight/physicalWidth;
	    }
	    

		OrthographicCamera camera = new OrthographicCamera(viewportWidth,viewportHeight);
		camera.position.set(virtualWidth/2,virtualHeight/2,0);
		camera.update();
		
		return camera;
	}
}
