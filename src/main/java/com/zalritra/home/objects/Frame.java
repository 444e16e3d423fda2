package com.zalritra.home.objects;

import com.zalritra.home.anim.Action;

/**
 * Class which represents animation component
 */
public class Frame {

	/**
	 * One image in animation
	 */
	private int mPictureId;
	/**
	 * Id of sound (if exists)
	 */
	private int mAudioId;
	/**
	 * Animation component action
	 */
	private Action mAction;
	
	/**
	 * @param aPictureId of animation image
	 * @param aAction value
	 */
	public Frame(int aPictureId, Action aAction) {
		this.mPictureId = aPictureId;
		this.mAction = aAction;
	}
	
	/**
	 * @param aPictureId of animation image
	 * @param aAudioId of sound
	 * @param aAction value
	 */
	public Frame(int aPictureId, int aAudioId, Action aAction) {
		this.mPictureId = aPictureId;
		this.mAudioId = aAudioId;
		this.mAction = aAction;
	}
	
	/**
	 * @return Id of animation image
	 */
	public int getPictureId() {
		return mPictureId;
	}
	public void setPictureId(int aPictureId) {
		this.mPictureId = aPictureId;
	}
	
	/**
	 * @return Animation component action
	 */
	public Action getAction() {
		return mAction;
	}
	public void setAction(Action aAction) {
		this.mAction = aAction;
	}
	
	/**
	 * @return Id of sound
	 */
	public int getAudioId() {
		return mAudioId;
	}
	/**
	 * @param aAudioId of sound
	 */
	public void setAudioId(int aAudioId) {
		this.mAudioId = aAudioId;
	}
}
