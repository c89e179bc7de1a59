/*
 * Lets a physics object take a texture and report its texture type and whether one is attached.
 */
package com.LorvoLin.BaseInterfaces;

import com.LorvoLin.Enums.TextureType;
import com.LorvoLin.Texture.AbstractTexture;

public interface IPhysicsTexture {

	void AttachTexture(AbstractTexture texture);

	TextureType GetTextureType();

	 void SetTextureType(TextureType type);

	boolean IsTextureAttached();
	
	void SetIsTextureAttached(boolean isAttached);

}
