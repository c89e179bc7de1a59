/*
 * Draws a string as a row of glyph textures, one TextureObject per character slot, picking each
 * glyph from an array indexed by character code. The slot count is fixed at construction, so a
 * value may not be longer than it; SetValue recomputes the total width and each glyph's horizontal
 * offset, and Draw renders only as many slots as the value has characters.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Enums.AlignToDirection;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class TextureString extends AbstractTexture{
	ITextureInfo[] alphaTex;
	TextureObject[] texString;
	String value;
	int valueSize;
	float clearance;
	float totalWidth, totalHeight;
	public TextureString(ITextureInfo[] alphas, float x, float y, int size, float clearance, AlignToDirection alignDir){
		this(alphas, x, y, size, clearance, null, alignDir);
	}
	public TextureString(ITextureInfo[] alphas, float x, float y, int size, float clearance){
		this(alphas, x, y, size, clearance, null, AlignToDirection.Left);
	}
	public TextureString(ITextureInfo[] alphas, float x, float y, int size, float clearance, String val, AlignToDirection alignDir){
		PreInit();
		this.alphaTex = alphas;
		this.currentPosition = new Vector2(x, y);
		this.clearance = clearance;
		selfAlignDirection = alignDir;
		texString = new TextureObject[size];
		this.InitTextures();
		totalWidth = 0;
		if(val != null){
			SetValue(val);
		}
	}
	/**
	 * Slots are created up front with glyph 0 as a placeholder; SetValue only swaps their
	 * textures.
	 */
	private void InitTextures(){
		for(int i=0;i<texString.length;i++){
			texString[i] = new TextureObject(alphaTex[0], new Vector2(this.currentPosition));
		}
	}
	public void SetValue(String val){
		this.value = val;
		valueSize = value.length();
		this.CalculateTextures();
	}
	/**
	 * Each glyph's centre is the previous centre plus half of both widths and the clearance.
	 * Example, widths 10 and 20 with clearance 2: total 32, centred start -16, centres -11 and 6;
	 * with Left alignment the start is 0 and the centres are 5 and 22.
	 */
	private void CalculateTextures(){
		totalWidth = GetEstimatedWith();
		float start = -totalWidth/2;
		if(this.selfAlignDirection == AlignToDirection.Left){
			start = 0;
		}
		for(int i=0;i<valueSize;i++){
			// Refreshes the slot's position, scale and colour before its scaled width is read
			// below.
			UpdateAlphabets(i);
			if(i>0){
				start += (texString[i-1].GetScaledWidth()/2 + clearance);
			}
				
			texString[i].SetTexture(alphaTex[GetAscii(i)]);
			start += texString[i].GetScaledWidth()/2;
			
			texString[i].SetDeltaPosition(start, 0);
		}
	}
	protected int GetAscii(int index){
		return (int) value.charAt(index);
	}
	private float GetEstimatedWith(){
		float w = 0;
		for(int i=0;i<valueSize;i++){
			// Character codes index alphaTex directly, so the array must cover every code in the
			// value.
			w += (alphaTex[value.charAt(i)].GetWidth()*this.GetScale());
			if(i > 0){
				w += clearance;
			}
		}
		return w;
	}
	@Override
	public void Draw(SpriteBatch sp){
		for(int i=0;i<valueSize;i++){
			texString[i].Draw(sp, currentDeltaPosition);
		}
	}
	public void UpdateAlphabets(){
		for(int i=0;i<texString.length;i++){
			UpdateAlphabets(i);
		}
	}
	public void UpdateAlphabets(int index){
		texString[index].SetPosition(this.currentPosition);
		texString[index].SetVelocity(this.velocity);
		texString[index].SetScale(this.GetScale());
		texString[index].SetColor(this.GetColor());
		texString[index].SetActive(true);
	}

	@Override
	public ITextureInfo GetInfo() {
		return null;
	}
	@Override
	public void SetTexture(ITextureInfo tex) {
	}
	@Override
	public void SetFlip(boolean x, boolean y) {		
	}
	@Override
	public void SetInitialDeltaAngle(float a) {	
	}
	@Override
	public float GetInitialDeltaAngle() {
		return 0;
	}
	@Override
	public ITextureInfo GetBaseTexture() {
		return null;
	}
	@Override
	public boolean IsOutsideLeft(OrthographicCamera cam) {
		// The string is off the left edge once its last glyph is; needs a non-empty value.
		return texString[valueSize-1].IsOutsideLeft(cam);
	}
	@Override
	public float GetWidth() {
		return totalWidth;
	}
	@Override
	public float GetHeight() {
		return 0;
	}
	@Override
	public void Reset() {		
	}
	@Override
	public void RotateBy(float delta) {
	}
	@Override
	public boolean CheckClicked(float x, float y) {
		return false;
	}
	@Override
	public boolean CheckClicked(float x, float y, int touchState) {
		return false;
	}
	@Override
	public AbstractTexture Clone() {
		return null;
	}
}
